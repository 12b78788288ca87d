/*
 * Horizontal scroll strip with no scroll bar. Touches go to a GestureDetector with a
 * MenuSlideGestureListener rather than to HorizontalScrollView's own handling. scrollToPage and
 * scrollToItem compute targetX from the screen width, and resetScroll sets it to 0. Each then
 * posts a task that runs after the current message, and targetX is package-visible.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class MenuSlideView extends HorizontalScrollView {

	private int lastTargetX = 0;
	int targetX = -1;
	private Context context;
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener = new MenuSlideGestureListener(this);
	private int screenWidth;

	public MenuSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public MenuSlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		gestureDetector = new GestureDetector(context, gestureListener);
		setHorizontalScrollBarEnabled(false);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = wm.getDefaultDisplay();
		// The width of the whole default display, not of this view, read once at construction.
		screenWidth = display.getWidth();
	}

	public final void resetScroll() {
		targetX = 0;
		post(new MenuSlideResetTask(this));
		lastTargetX = targetX;
	}

	public final void scrollToPage(int prevPage, int numberOfPages) {
		// Uses integer division, so pages 4 and 5 give the same target. With screenWidth 1080,
		// prevPage 4 and 3 pages: 2*6+2 = 14, plus 360*2 = 720, minus 540, gives 194.
		if (prevPage != 0)
			targetX = (prevPage / 2 * 6 + 2) + (screenWidth / numberOfPages) * (prevPage / 2) - (screenWidth / 2);
		else
			targetX = 0;
		post(new MenuSlideScrollTask(this));
		lastTargetX = targetX;
	}

	/**
	 * Assumes six items per screen width. With screenWidth 1080 and item 3: 3*6+2 = 20, plus 180*3
	 * = 540, minus 540, gives 20. Item 0 pins to 0.
	 */
	public final void scrollToItem(int itemIndex) {
		if (itemIndex != 0)
			targetX = (itemIndex * 6 + 2) + (screenWidth / 6) * itemIndex - (screenWidth / 2);
		else
			targetX = 0;
		post(new MenuSlideItemTask(this));
		lastTargetX = targetX;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Read before the detector handles the event, so on ACTION_UP the smooth scroll targets
		// the offset held before this event was processed.
		final int scrollX = getScrollX();
		gestureDetector.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			smoothScrollTo(scrollX, 0);
			break;
		}
		// super.onTouchEvent is never called, so all scrolling comes from the gesture listener and
		// these methods.
		return true;
	}

	public final void scrollToX(int targetX) {
		smoothScrollTo(targetX, 0);
	}

}
