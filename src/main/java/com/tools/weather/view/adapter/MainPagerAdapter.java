/*
 * Feeds a fragment pager with one weather page per WeatherPager, followed by one extra page for
 * adding a location. The list is taken by reference in setPagers, which ignores null or empty
 * input, so addPager does nothing until a non-empty list has been set. Every change to the list
 * calls notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, each change makes the
 * pager rebuild its pages, and getItem stamps each pager with its current position before wrapping
 * it in a WeatherFragment.
 */
package com.tools.weather.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.BaseFragment;
import com.tools.weather.view.fragment.AddLocationFragment;
import com.tools.weather.view.fragment.WeatherFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private List<WeatherPager> pagers;

    private AddLocationFragment addLocationFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addPager(WeatherPager pager) {
        if(pagers != null && !pagers.contains(pager)) {
            pagers.add(pager);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        if(pagers != null){
            pagers.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is the list size plus one for the trailing add-location page, so 3 pagers give
        // 4 pages; with no list there is only that page.
        return pagers != null ? pagers.size() + 1 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // The index equal to the list size is the last page; a single AddLocationFragment is
        // created once and returned every time.
        if(pagers == null || position == pagers.size()){
            if(addLocationFragment == null) {
                addLocationFragment = new AddLocationFragment();
            }
            fragment = addLocationFragment;
        }else{
            WeatherPager pager = pagers.get(position);
            // The page number is rewritten on every build, so after a removal the remaining pagers
            // take their new indexes.
            pager.setPageNo(position);
            fragment = WeatherFragment.newInstance(pager);
        }
        return fragment;
    }

    public WeatherPager getWeatherPager(int pageNo){
        // Returns null when no list is set or when pageNo is at or past the list size.
        if(pagers != null && pagers.size() > pageNo) {
            return pagers.get(pageNo);
        }
        return null;
    }

    public int indexLists(WeatherPager pager){
        if(pagers == null) {
            return -1;
        }
        return pagers.indexOf(pager);
    }

    public void removePager(WeatherPager pager) {
        if(pagers != null && !pagers.isEmpty()) {
            if (pagers.remove(pager)) {
                notifyDataSetChanged();
            }
        }
    }

    public void setPagers(List<WeatherPager> weatherPagers){
        if(weatherPagers != null && !weatherPagers.isEmpty()){
            // The caller's list is kept itself, so addPager, removePager and clear change the
            // caller's list as well.
            pagers = weatherPagers;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as gone, so after each notifyDataSetChanged all
        // fragments are rebuilt through getItem.
        return POSITION_NONE;
    }

    @Override
    public String getPageTitle(int position) {
        String pageTitle;
        if(pagers == null || position == pagers.size()){
            pageTitle = "Add Location";
        }else{
            // The title is the pager's city name, which may be null.
            pageTitle = pagers.get(position).getCity() != null ? pagers.get(position).getCity() : null;
        }
        return pageTitle;
    }

}
