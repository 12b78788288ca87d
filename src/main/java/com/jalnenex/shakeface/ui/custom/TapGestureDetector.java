/*
 * Remembers where and when the finger went down, and when it lifts calls the listener's onTap if
 * the press was short and the finger stayed still.
 */
package com.jalnenex.shakeface.ui.custom;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Reports a down and up within the tap timeout and the touch slop as a tap.
 */
final class TapGestureDetector {
	final ScalableGestureListener listener;
	private final int touchSlop;
	private float downX;
	private float downY;
	private long downTime;

	TapGestureDetector(ScalableGestureListener listener) {
		this.listener = listener;
		this.touchSlop = ViewConfiguration.getTouchSlop();
	}

	boolean onTouchEvent(MotionEvent ev) {
		// Masking removes the pointer index, and a second finger's down arrives as
		// ACTION_POINTER_DOWN, so only the first finger starts a press.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downTime = ev.getEventTime();
			break;
		case MotionEvent.ACTION_UP:
			// For example, an up 80 ms and 3 px from its down counts only if both stay within the
			// tap timeout and the touch slop; only a tap returns true.
			if (ev.getEventTime() - downTime <= ViewConfiguration.getTapTimeout()
					&& Math.abs(ev.getX() - downX) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
				listener.onTap();
				return true;
			}
			break;
		}
		return false;
	}
}
