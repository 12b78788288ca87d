package com.jalnenex.shakeface.ui;

public interface GalleryPickListener {
	/**
	 * Called with the folder index and the file index inside that folder.
	 */
	void onPick(int folderIndex, int fileIndex);
	
}
