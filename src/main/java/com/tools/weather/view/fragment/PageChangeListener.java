/*
 * Reacts to page selection in the fragment's ViewPager. When fragment.subscriptions exists, every
 * page except the last forwards its position to it. The last page hides the radar panel and
 * refresh button, and any other page shows them again. Scroll callbacks are ignored.
 */
package com.tools.weather.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainFragment fragment;

    PageChangeListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.subscriptions != null) {
            // With a count of 4, positions 0 to 2 are forwarded and position 3, the last page, is
            // not.
            if (position < fragment.pagerAdapter.getCount() - 1) {
                fragment.subscriptions.setPosition(position);
            }
        }
        if (position == fragment.pagerAdapter.getCount() - 1) {//最后一页，不显示雷达面板和刷新按钮
            fragment.rl_radar_panel.setVisibility(View.GONE);
            fragment.tv_refresh.setVisibility(View.GONE);
        } else {
            fragment.rl_radar_panel.setVisibility(View.VISIBLE);
            fragment.tv_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
