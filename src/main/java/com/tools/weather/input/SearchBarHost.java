/*
 * Contract a search bar exposes: its view, query, keyboard hiding, reset and visibility listener.
 */
package com.tools.weather.input;

import android.view.View;

public interface SearchBarHost {
    View getSearchView();

    void hideKeyboard();

    void reset();

    String getQuery();

    void setVisibilityListener(OnVisibilityChangedListener listener);
}
