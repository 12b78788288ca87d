/*
 * Runnable that passes the view's targetX, as read at run time, to scrollToX.
 */
package com.jalnenex.shakeface.ui.custom;

/**
 * Scrolls the menu smoothly to its targetX.
 */
final class MenuSlideScrollTask implements Runnable {
	final MenuSlideView view;

	MenuSlideScrollTask(MenuSlideView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.scrollToX(view.targetX);
	}
}
