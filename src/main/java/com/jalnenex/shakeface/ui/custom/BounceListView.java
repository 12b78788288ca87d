/*
 * Lets an ExtendedListView scroll past its top and bottom by up to bounceDistance pixels, the
 * value DpUtils.dpToPx returns for 50. Only the vertical over-scroll limit is changed.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnenex.shakeface.util.DpUtils;

public class BounceListView extends ExtendedListView{

	private BounceScrollListener scrollListener;
	private int bounceDistance = DpUtils.dpToPx(50);
	
	public BounceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BounceListView(Context context, AttributeSet attrs, int defStyle) {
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
		
		
	    // The caller's maxOverScrollY is ignored and bounceDistance is used instead. If
	    // bounceDistance is 150, a drag above the first row can take scrollY down to -150 before
	    // super.overScrollBy clamps it; horizontal limits pass through unchanged.
	    return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, bounceDistance, isTouchEvent);
	}	
	
	
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,  boolean clampedY) {
		
	    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}
	

}
