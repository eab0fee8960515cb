/*
 * Pager adapter that builds the main weather fragment for page 0 and the radar fragment for page
 * 1. The page count comes from the constructor.
 */
package com.tools.weather.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tools.weather.view.fragment.MainFragment;
import com.tools.weather.view.fragment.RadarFragmentWindyTV;

public class MainAdapter extends FragmentPagerAdapter {

	public static final String DATA_KEY = "MainAdapter";

	private Fragment mFragment;

	/**
	 * Static, so each new adapter's max replaces the page count for every instance.
	 */
	private static int MAX_INDEX;

	public MainAdapter(FragmentManager fragmentManager, int max) {
		super(fragmentManager);
		MAX_INDEX = max;
	}

	@Override
	public int getCount()
	{
		return MAX_INDEX;
	}

	@Override
	public Fragment getItem(int position)
	{
		switch (position)
		{
			case 0:
				mFragment = new MainFragment();
				break;
			case 1:
				mFragment = new RadarFragmentWindyTV();
				break;
			// Any other position returns the fragment this adapter built most recently, or null if
			// it has built none.
			default:break;
		}

		return mFragment;
	}
}
