/*
 * Runnable that calls scrollTo with the view's targetX at run time and vertical offset 0.
 */
package com.jalnenex.shakeface.ui.custom;

/**
 * Jumps the menu to its targetX at once.
 */
final class MenuSlideResetTask implements Runnable {
	final MenuSlideView view;

	MenuSlideResetTask(MenuSlideView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.scrollTo(view.targetX, 0);
	}
}
