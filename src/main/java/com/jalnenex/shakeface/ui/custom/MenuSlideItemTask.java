/*
 * Runnable that passes the view's targetX, as read at run time, to scrollToX.
 */
package com.jalnenex.shakeface.ui.custom;

/**
 * Scrolls the menu smoothly to its targetX.
 */
final class MenuSlideItemTask implements Runnable {
	final MenuSlideView view;

	MenuSlideItemTask(MenuSlideView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.scrollToX(view.targetX);
	}
}
