/*
 * Shows four movable guide images for eyebrow, eye, nose and mouth, plus an arrow handle, and
 * keeps each guide's bounds in guideRects. Callers read those bounds back through getRectInfo.
 * initGuideViews must run before layout or touch handling, because it creates the children; after
 * that, onLayout places each guide at its rect. All touches are taken through both
 * onInterceptTouchEvent and onTouchEvent. A tap selects a guide and shows the arrow at its
 * top-right corner, dragging the selected guide moves it, and dragging the arrow moves the guide's
 * top and right edges, all written back into the same Rect objects.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.ui.FacePart;
import com.jalnenex.shakefacer.R;

import java.util.HashMap;

public class FaceGuideView extends FrameLayout {

	/**
	 * Maps each face part to its slot in guideRects. This is also the order in which
	 * initGuideViews adds the guide children.
	 */
	private static HashMap<FacePart, Integer> tagIndexMap = new HashMap<FacePart, Integer>();

	static {
		tagIndexMap.put(FacePart.EYEBROW, 0);
		tagIndexMap.put(FacePart.EYE, 1);
		tagIndexMap.put(FacePart.NOSE, 2);
		tagIndexMap.put(FacePart.MOUTH, 3);
	}

	/**
	 * Default pixel bounds, indexed as in tagIndexMap. initGuideViews replaces any slot whose
	 * argument is non-null.
	 */
	private Rect[] guideRects = { new Rect(100, 100, 440, 150), new Rect(100, 200, 400, 270), new Rect(300, 300, 420, 440), new Rect(250, 700, 450, 780) };

	private int lastX;
	private int lastY;
	private int moveX;
	private int moveY;

	private int downX;
	private int downY;

	private int prevMoveX;
	private int prevMoveY;

	private int arrowSize = 100;

	private ImageView eyebrowView;
	private ImageView eyeView;
	private ImageView noseView;
	private ImageView mouthView;

	private ImageView selectedView;
	private int selectedIndex;

	private ImageView arrowView;

	private Context context;

	public FaceGuideView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
	}

	public FaceGuideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Sets the guide rects (a null rect keeps the default one) and adds the
	 * guide views and the arrow view. The arrow size is scaled by screen density.
	 */
	public final void initGuideViews(Rect defaultEyeBrowRect, Rect defaultEyeRect,
			Rect defaultNoseRect, Rect defaultMouthRect) {
		
		// Side of the square arrow in pixels. For example, a dpiScale of 1.5 gives round(75) = 75.
		arrowSize = Math.round(50 * AppConfig.dpiScale);

		if (defaultEyeBrowRect != null)
			guideRects[0] = defaultEyeBrowRect;

		if (defaultEyeRect != null)
			guideRects[1] = defaultEyeRect;

		if (defaultNoseRect != null)
			guideRects[2] = defaultNoseRect;

		if (defaultMouthRect != null)
			guideRects[3] = defaultMouthRect;
		
		
		// The guides are added in tagIndexMap's index order, so for them the child index equals
		// the guideRects index. handleTouch relies on this when it stores a touched child index as
		// selectedIndex.
		eyebrowView = new ImageView(context);
		eyebrowView.setScaleType(ScaleType.FIT_XY);
		eyebrowView.setImageResource(R.drawable.custom_maskguide_eyebrow);
		eyebrowView.setTag(FacePart.EYEBROW);
		addView(eyebrowView);
		eyeView = new ImageView(context);
		eyeView.setScaleType(ScaleType.FIT_XY);
		eyeView.setImageResource(R.drawable.custom_maskguide_eye);
		eyeView.setTag(FacePart.EYE);
		addView(eyeView);
		noseView = new ImageView(context);
		noseView.setScaleType(ScaleType.FIT_XY);
		noseView.setImageResource(R.drawable.custom_maskguide_nose);
		noseView.setTag(FacePart.NOSE);
		addView(noseView);
		mouthView = new ImageView(context);
		mouthView.setScaleType(ScaleType.FIT_XY);
		mouthView.setImageResource(R.drawable.custom_maskguide_mouth);
		mouthView.setTag(FacePart.MOUTH);
		addView(mouthView);
		arrowView = new ImageView(context);
		arrowView.setScaleType(ScaleType.FIT_XY);
		arrowView.setImageResource(R.drawable.arrow100);
		// The arrow is added last, so it draws above the guides and wins in findViewIndexToTouch
		// where they overlap. Its null tag is how handleTouch and onLayout tell it apart from the
		// guides.
		addView(arrowView);
	}

	/**
	 * Clamps each rect to the view's current size in place, so the stored guide rects change as
	 * well. On a 480-wide view, a rect spanning -10 to 500 becomes 0 to 480. The map holds the
	 * same Rect objects as guideRects.
	 */
	public HashMap<FacePart, Rect> getRectInfo() {
		HashMap<FacePart, Rect> map = new HashMap<FacePart, Rect>();
		for (FacePart part : FacePart.values()) {
			if (tagIndexMap.get(part) != null) {
				Rect rect = guideRects[tagIndexMap.get(part)];
				if (rect != null) {
					rect.left = Math.max(0, rect.left);
					rect.top = Math.max(0, rect.top);
					rect.right = Math.min(getWidth(), rect.right);
					rect.bottom = Math.min(getHeight(), rect.bottom);
				}
				map.put(part, rect);
			}
		}
		return map;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			ImageView childView = (ImageView) getChildAt(i);
			FacePart facePart = (FacePart) childView.getTag();
			
			for (FacePart part : FacePart.values()) {
				// The arrow's null tag matches no part, so it is not placed here; only
				// setArrowVisible positions it.
				if (facePart == part) {
					Rect rect = guideRects[tagIndexMap.get(part)];
					getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom);
				}
			}
		}
	}

	private boolean dragging = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return handleTouch(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true intercepts every gesture, so the guide images never receive touch events
		// themselves.
		return handleTouch(event);
	}

	private boolean handleTouch(MotionEvent event) {
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		View touchedView = null;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			lastX = downX;
			lastY = downY;

			// find touched views
			int touchedIndex = findViewIndexToTouch(downX, downY);

			if (touchedIndex != -1) { // Case touching at a view
				touchedView = getChildAt(touchedIndex);

				// A press on the arrow starts a resize of the guide already selected, and the
				// selection is kept.
				if (touchedView.getTag() == null) // Case touching at arrow view

				{
					moveX = downX;
					moveY = downY;
					prevMoveX = downX;
					prevMoveY = downY;
					dragging = true;
					break;
				} else { // Case touching at Eyebrow, Eye, Nose or Mouth Guide View
					// A press on a guide selects it. Setting dragging to false means later moves
					// translate the guide rather than resize it.
					clearSelection();
					selectedView = (ImageView) getChildAt(touchedIndex);
					selectedView.invalidate();
					selectedIndex = touchedIndex;

					dragging = false;
					setArrowVisible(true);
				}
			} else { // Touched at empty space
				clearSelection();
			}
			break;

		case MotionEvent.ACTION_UP:
			dragging = false;
			break;

		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;

		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				moveX = (int) event.getX();
				moveY = (int) event.getY();

				// selectedIndex is -1 after clearSelection, so this check skips moves made with no
				// selection.
				if (selectedIndex >= 0 && selectedIndex < guideRects.length) {
					Rect rect = guideRects[selectedIndex];
					// Only the top and right edges follow the finger, so the bottom-left corner
					// stays fixed. A drag 10 right and 5 up widens the rect by 10 and raises its
					// top by 5.
					int dx = moveX - prevMoveX;
					int dy = moveY - prevMoveY;
					rect.top = rect.top + dy;

					rect.right = rect.right + dx;

					// The child is laid out directly so the change shows at once. onLayout later
					// reads the same Rect, so both agree.
					selectedView.layout(rect.left, rect.top, rect.right, rect.bottom);
					guideRects[selectedIndex] = rect;

					// Moves the arrow to the rect's new top-right corner.
					setArrowVisible(true);
				}

				prevMoveX = moveX;
				prevMoveY = moveY;
			} else {
				// With nothing selected, moves outside an arrow drag do nothing.
				if (selectedView != null) {
					downX = (int) event.getX();
					downY = (int) event.getY();

					if (selectedIndex >= 0 && selectedIndex < guideRects.length) {
						Rect rect = guideRects[selectedIndex];
						// Delta since the previous event. A finger going from (100,100) to
						// (112,95) shifts all four edges by +12 and -5.
						int dx = downX - lastX;
						int dy = downY - lastY;
						rect.left = rect.left + dx;
						rect.top = rect.top + dy;

						rect.right = rect.right + dx;
						rect.bottom = rect.bottom + dy;

						selectedView.layout(rect.left, rect.top, rect.right, rect.bottom);
						guideRects[selectedIndex] = rect;

						setArrowVisible(true);
					}

					lastX = downX;
					lastY = downY;
				}

			}
			break;
		}

		// After a translate move, downX is the point just handled, so the next move measures from
		// there. During an arrow drag, downX stays at the press point and prevMoveX tracks the
		// finger instead.
		lastX = downX;
		lastY = downY;

		return true;
	}

	/**
	 * Returns the highest child index whose hit rect contains the point, or -1 if none does. Later
	 * children draw on top, so the topmost view wins.
	 */
	private int findViewIndexToTouch(int touchedX, int touchedY) {
		int viewIndex = -1;
		Rect hitRect = new Rect();

		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			getChildAt(i).getHitRect(hitRect);
			if (hitRect.contains(touchedX, touchedY)) {
				viewIndex = i;
			}
		}
		return viewIndex;
	}

	/**
	 * Centres the arrow square on the selected rect's top-right corner. With right 400, top 200
	 * and arrowSize 100, it spans 350,150 to 450,250. Hiding it keeps its last position.
	 */
	public final void setArrowVisible(boolean visible) {
		if (visible) {
			if (selectedIndex != -1) {
				Rect rect = guideRects[selectedIndex];
				int left = rect.right - (arrowSize / 2);
				int top = rect.top - (arrowSize / 2);
				int right = left + arrowSize;
				int bottom = top + arrowSize;
				arrowView.layout(left, top, right, bottom);
				arrowView.setVisibility(View.VISIBLE);
			}
		}

		else {
			arrowView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Does nothing when no view is selected, so calling it again is harmless.
	 */
	private void clearSelection() {
		if (selectedView != null) {
			selectedIndex = -1;
			selectedView.invalidate();
			selectedView = null;
			setArrowVisible(false);
			dragging = false;
		}
	}

}
