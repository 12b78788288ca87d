/*
 * Gives a ScrollView a vertical over-scroll allowance of bounceDistance pixels, the value
 * DpUtils.dpToPx returns for 50.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jalnenex.shakeface.util.DpUtils;

public class BounceScrollView extends ScrollView {
	
	private BounceScrollListener scrollListener;
	private int bounceDistance = DpUtils.dpToPx(50);

	public BounceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BounceScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setBounceScrollViewListener(BounceScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY,
		        int scrollX, int scrollY,
		        int scrollRangeX, int scrollRangeY,
		        int maxOverScrollX, int maxOverScrollY,
		        boolean isTouchEvent) {
		
	    // Only maxOverScrollY is replaced. With bounceDistance 150, scrollY may run from -150 to
	    // scrollRangeY + 150 before it is clamped.
	    return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, bounceDistance, isTouchEvent);

	}
}
