/*
 * Click handler that sends any click to the gallery activity's gallery handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
	final GalleryActivity_ activity;
	
	GalleryClickListener(GalleryActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onGalleryClick();
	}
}
