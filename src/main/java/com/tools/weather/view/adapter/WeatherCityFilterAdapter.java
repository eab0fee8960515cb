/*
 * Shows city search results in a list view, with city, country and an optional state per row, and
 * provides a Filter as used by auto-complete views. The filter does not match the typed text.
 * performFiltering copies the whole current list, and publishResults installs that copy as the
 * data, signalling a change when it has items and invalidation when it is empty.
 * reLoadWeatherLocations replaces the list directly, so suggestions are whatever list was loaded
 * last.
 */
package com.tools.weather.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherSearchResult;

import java.util.ArrayList;
import java.util.List;

public class WeatherCityFilterAdapter extends BaseAdapter implements Filterable {

    private List<WeatherSearchResult.SearchCityModel> data;

    private Context context;

    public WeatherCityFilterAdapter(Context context, List<WeatherSearchResult.SearchCityModel> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public WeatherSearchResult.SearchCityModel getItem(int position) {
        // Assumes the list is set and the position is in range.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are recycled: a new row is inflated and its three TextViews are cached in a
        // ViewHolder stored as the tag, and a reused row takes that holder back from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_city_county, null);
            holder = new ViewHolder();
            holder.txtCity = (TextView) convertView.findViewById(R.id.txt_city);
            holder.txtCountry = (TextView) convertView.findViewById(R.id.txt_county);
            holder.textState = (TextView) convertView.findViewById(R.id.txt_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WeatherSearchResult.SearchCityModel cityModel = data.get(position);
        if(cityModel != null) {
            String state = cityModel.getState();
            // A null or empty state hides its line; otherwise the line is made visible again,
            // because a recycled row may have been hidden before.
            if(TextUtils.isEmpty(state)){
                holder.textState.setVisibility(View.GONE);
            }else{
                holder.textState.setVisibility(View.VISIBLE);
                holder.textState.setText(state);
            }

            holder.txtCity.setText(cityModel.getCity());
            holder.txtCountry.setText(cityModel.getCountry());
        }
        return convertView;
    }

    public void reLoadWeatherLocations(List<WeatherSearchResult.SearchCityModel> weatherLocations){
        data = weatherLocations;
        notifyDataSetChanged();
    }

    private ArrayFilter mFilter;

    @Override
    public Filter getFilter() {
        // The filter is built once and reused.
        if(mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            try {
                // Ignores the query and returns a snapshot copy of all current items, so the count
                // always equals the list size; a missing list becomes an empty one first.
                if (data == null) {
                    data = new ArrayList<>();
                }
                ArrayList<WeatherSearchResult.SearchCityModel> list = new ArrayList<>(data);
                result.values = list;
                result.count = list.size();
            }catch(Exception ex){
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            try {
                // The snapshot replaces the data; a zero count invalidates the list instead of
                // just refreshing it.
                data = (ArrayList<WeatherSearchResult.SearchCityModel>) filterResults.values;
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    static class ViewHolder {
        public TextView txtCity;
        public TextView txtCountry;
        public TextView textState;
    }
}
