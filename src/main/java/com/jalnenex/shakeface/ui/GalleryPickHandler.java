package com.jalnenex.shakeface.ui;

import com.jalnenex.shakefacer.R;

/**
 * Opens the picked file in the viewer and closes the gallery.
 */
final class GalleryPickHandler implements GalleryPickListener {
	final GalleryActivity activity;
	
	GalleryPickHandler(GalleryActivity activity) {this.activity = activity;}
	
	@Override
	public final void onPick(final int faceKey, final int position) {
		// Both values pass through unchecked; the viewer receives them exactly as given.
		GalleryViewActivity_.intent(activity.context).setFaceKey(faceKey).setInitPosition(position).start();
		// Called right after starting the viewer so the fade applies to that switch.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		activity.finish();
	}
}
