package com.jalnenex.shakeface.ui;

public interface GalleryPickListener {
	/**
	 * Called with the picked face's faceKey and its flat index in the list.
	 */
	void onPick(int faceKey, int position);
	
}
