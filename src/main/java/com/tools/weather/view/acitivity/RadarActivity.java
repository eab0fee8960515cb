/*
 * Screen that shows a radar page inside a ViewPager, sliding in from the right on start and back
 * out on finish. onCreate inflates the layout, binds the pager, then installs an adapter built
 * with a page count of one. Because getCount returns that count, the pager only requests position
 * 0, which yields one RadarFragmentWindyTV.
 */
package com.tools.weather.view.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.weather.R;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.view.fragment.RadarFragmentWindyTV;

public class RadarActivity extends BaseActivity {

    @BindView(R.id.activity_main_viewPager)
    ViewPager viewPager;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RadarActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    @Override
    protected void afterCreate() {
        createComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_radar);
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // Page count 1 means only position 0 is ever shown.
        final RadarPagerAdapter adapter = new RadarPagerAdapter(getSupportFragmentManager(),1);
        viewPager.setAdapter(adapter);
    }

    /**
     * getItem builds a new fragment on each call; position 1 also keeps it in radarFragment, and
     * any other position returns the previous currentFragment, or null if none was made.
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem normally
     * runs once per position.
     */
    static class RadarPagerAdapter extends FragmentPagerAdapter {

        public static final String ADAPTER_TAG = "MainAdapter";
        private RadarFragmentWindyTV radarFragment;
        private Fragment currentFragment;
        private int pageCount = 0;

        RadarPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;

        }



        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    currentFragment = new RadarFragmentWindyTV();
                    break;
                case 1:
                    radarFragment = new RadarFragmentWindyTV();
                    currentFragment = radarFragment;
                    break;
            }
            return currentFragment;
        }
    }
}
