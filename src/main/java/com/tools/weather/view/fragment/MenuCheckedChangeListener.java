package com.tools.weather.view.fragment;

import android.widget.RadioGroup;

import com.tools.weather.base.utils.EventLogger;

/**
 * A layer chosen in rg_menu (buttons in the order of overlayNames) is shown through the page's
 * setOverLays function, and the menu closes.
 */
class MenuCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RadarFragmentWindyTV fragment;

    MenuCheckedChangeListener(RadarFragmentWindyTV fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among the group's children picks the layer, so the buttons
        // must stay in overlayNames order.
        int index = group.indexOfChild(group.findViewById(checkedId));
        // When the check is cleared, checkedId is -1, findViewById yields null and indexOfChild
        // returns -1.
        if (index < 0 || index >= fragment.overlayNames.length) {
            return;
        }
        String layer = fragment.overlayNames[index];
        // refreshMap checks the button of the layer it has just set; that is no new choice.
        if (layer.equals(fragment.overlayName)) {
            return;
        }
        fragment.overlayName = layer;
        EventLogger.logEvent("雷达图层", "选择", layer);
        if (fragment.webView != null) {
            fragment.webView.loadUrl("javascript:setOverLays('" + layer + "');");
        }
        fragment.animateMenu(false);
    }
}
