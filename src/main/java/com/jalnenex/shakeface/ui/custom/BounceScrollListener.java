package com.jalnenex.shakeface.ui.custom;

/**
 * Listener that the bounce views hold while they overscroll.
 */
public interface BounceScrollListener {
}
