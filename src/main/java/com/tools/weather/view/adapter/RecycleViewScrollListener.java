/*
 * Callback that reports a scroll with a single boolean direction flag.
 */
package com.tools.weather.view.adapter;

public interface RecycleViewScrollListener {
    void onScroll(boolean direction);
}
