/*
 * A ListView with no added behaviour; its two constructors let layout XML inflate it, with or
 * without a default style.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExtendedListView extends ListView {

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
