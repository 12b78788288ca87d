/*
 * Draws the image and then, unless turned off, a 2-pixel light-gray frame along the inside of all
 * four edges. The flag comes from a drawborder layout attribute, read once by the two inflating
 * constructors, or from setDrawBorder; onDraw checks it on every pass.
 */
package com.jalnenex.shakeface.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalnenex.shakeface.util.EqualsUtils;

public class BorderImageView extends ImageView {
	private int borderColor = Color.LTGRAY;
	private boolean drawBorder = true;

	public BorderImageView(Context context) {
		super(context);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setAttributeSet(attrs);
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAttributeSet(attrs);
	}

	/**
	 * Attributes are matched by name alone, so drawborder in any namespace counts. Any value other
	 * than exactly "true", null included, turns the border off.
	 */
	private void setAttributeSet(AttributeSet attrs) {
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			String attrName = attrs.getAttributeName(i);
			String attrValue = attrs.getAttributeValue(i);
			if (EqualsUtils.equalsNullSafe(attrName, "drawborder")) {
				drawBorder = EqualsUtils.equalsNullSafe(attrValue, "true");
			}
		}
	}

	public void setDrawBorder(boolean drawBorder) {
		this.drawBorder = drawBorder;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (drawBorder) {
			Paint paint = new Paint();
			paint.setColor(borderColor);
			paint.setStrokeWidth(2);
			// Each band is a filled strip 2 pixels deep across a whole side, so the corners are
			// painted twice. On a 100x50 view the bottom strip covers y 48 to 50.
			canvas.drawRect(0, 0, getWidth(), 2, paint); // top
			canvas.drawRect(0, 0, 2, getHeight(), paint); // left
			canvas.drawRect(0, getHeight() - 2, getWidth(), getHeight(), paint); // bottom
			canvas.drawRect(getWidth() - 2, 0, getWidth(), getHeight(), paint); // right
		}
	}
}
