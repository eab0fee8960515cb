/*
 * Callback that reports whether a view has become visible or hidden.
 */
package com.tools.weather.input;

/**
 * @className OnVisibilityChangedListener
 */

public interface OnVisibilityChangedListener {
	void onVisibilityChanged(boolean visible);
}
