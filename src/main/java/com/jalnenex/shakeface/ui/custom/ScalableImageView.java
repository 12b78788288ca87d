/*
 * Hosts one center-cropped ImageView that the user can pan with one finger and resize through a
 * ScaleGestureDetector, and that a caller can rotate. imageRect mirrors the image view's bounds.
 * setImageBitmap and onLayout reset it from the view, while panning and scaleImage shift it and
 * lay the view out there. Each event goes first to the scale and tap detectors, whose listeners
 * receive this view. dragDisabled and lastClickTime are package-visible and only read in this
 * class.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

public class ScalableImageView extends FrameLayout {
    private ImageView imageView;
    private Rect imageRect = new Rect();
    boolean dragDisabled = false;

    private ScaleGestureDetector scaleDetector;
    private TapGestureDetector gestureDetector;

    private int lastX;
    private int lastY;

    private int downX;
    private int downY;

    long lastClickTime;

    private Context context;

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initView(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Sets the image bitmap and resets the image rect to the image view's drawing rect.
     */
    public void setImageBitmap(Bitmap bm) {
        imageView.setImageBitmap(bm);
        // Before the image view is laid out, this rect is empty; onLayout takes it again then.
        imageView.getDrawingRect(imageRect);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super.onLayout puts the child back at its frame position, so any layout pass discards
        // earlier pans and scaling. getDrawingRect is relative to the image view itself and starts
        // at its scroll offset.
        imageView.getDrawingRect(imageRect);
    }

    private void initView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ScaleType.CENTER_CROP);
        addView(imageView);
        ScalableScaleListener scaleListener = new ScalableScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        ScalableGestureListener gestureListener = new ScalableGestureListener(this);
        gestureDetector = new TapGestureDetector(gestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The time is taken before the detectors run, so a lastClickTime they set during this
        // event is already newer than now.
        long now = System.currentTimeMillis();
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);

        if (!dragDisabled) {
            // Panning pauses for 200 ms after lastClickTime. With lastClickTime 1000 and now 1150,
            // this event is skipped.
            if (now - lastClickTime > 200) {
                int action = ev.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    lastX = downX;
                    lastY = downY;
                    break;

                case MotionEvent.ACTION_MOVE:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    // Shifts the whole rect by the finger's move. Going from (50,50) to (58,44)
                    // moves it 8 right and 6 up, keeping its size.
                    int dx = downX - lastX;
                    int dy = downY - lastY;
                    imageRect.left = imageRect.left + dx;
                    imageRect.top = imageRect.top + dy;
                    imageRect.right = imageRect.right + dx;
                    imageRect.bottom = imageRect.bottom + dy;
                    imageView.layout(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
                    lastX = downX;
                    lastY = downY;
                    break;
                }

                lastX = downX;
                lastY = downY;
            }
        }
        return true;
    }

    public final void scaleImage(float scale) {
        int w = imageRect.right - imageRect.left;
        int h = imageRect.bottom - imageRect.top;
        int width = (int) (w * scale);
        int height = (int) (h * scale);
        // Grows the rect about its centre. A 100x200 rect at 0,0 scaled by 1.5 becomes -25,-50 to
        // 125,250. Because right is computed from the new left plus the full width, odd growth
        // lands on the right or bottom: 101 wide at scale 2 gives left -50 and right 152.
        int growX = (width - w) / 2;
        int growY = (height - h) / 2;
        imageRect.left = imageRect.left - growX;
        imageRect.top = imageRect.top - growY;
        imageRect.right = imageRect.left + width;
        imageRect.bottom = imageRect.top + height;
        imageView.layout(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
    }

    public final void rotateImage(float degree) {
        // The angle is negated before View.setRotation, whose positive values turn clockwise about
        // the view's pivot. Rotation leaves imageRect unchanged.
        imageView.setRotation(-degree);
    }

}
