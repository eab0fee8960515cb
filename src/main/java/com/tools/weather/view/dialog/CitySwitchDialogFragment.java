/*
 * Shows a dialog listing WeatherPager cities, marks the tapped row with a check icon and reports
 * the choice, or a cancel tap, to a CitySelectListener. The inner adapter reads the outer cities
 * field directly, so setCities swaps the list and refreshes the rows. onItemClick records
 * selectedPosition, and getView compares each row's position with it to decide whether to show the
 * check. The first row always carries the current-location label.
 */
package com.tools.weather.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;

import java.util.ArrayList;

public class CitySwitchDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * setCities replaces this reference without copying the list. A null list is tolerated and
     * shown as empty.
     */
    private ArrayList<WeatherPager> cities = new ArrayList<>(10);
    private ListView cityListView;

    private CityListAdapter adapter = new CityListAdapter();
    /**
     * -1 means no row shows the check. setCities does not reset it, so the check stays on the same
     * index in a new list.
     */
    private int selectedPosition = -1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancelClick(view);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before the window receives content, so these
        // window calls have to stay ahead of the dialog getting its view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_switch_city, container, false);
        cityListView = rootView.findViewById(R.id.city_list_view);
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);
        btnCancel.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the item before the check moves. position indexes cities directly, the
        // same way getItem does.
        if (listener != null) {
            listener.onCitySelected(cities.get(position));
        }
        selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    public void setCities(ArrayList<WeatherPager> cities) {
        this.cities = cities;
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("WeakerAccess")
    public interface CitySelectListener {
        void onCitySelected(WeatherPager cityId);

        void onCancelClick(View view);
    }

    private CitySelectListener listener;

    public void setOnCitySelectListener(CitySelectListener listener) {
        this.listener = listener;
    }

    private class CityListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView never asks getView for a row when
            // cities is null.
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities == null ? null : cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View contentView = convertView;
            WeatherPager item = (WeatherPager) getItem(position);
            // Rows are recycled: a non-null convertView is reused, and only its text and check
            // visibility are set again.
            if (contentView == null) {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_choice_city, parent, false);
            }
            TextView tvCity = contentView.findViewById(R.id.tv_city);
            ImageView btnChecked = contentView.findViewById(R.id.btn_checked);
            tvCity.setText(item.getCity());
            // Row 0 is the current location. With city "Oslo" it reads "Oslo(", then the
            // current_loaction string, then ")". With an empty city name it shows only that
            // string.
            final boolean isCurrentCity = position == 0;
            if (isCurrentCity) {
                tvCity.setText(!TextUtils.isEmpty(item.getCity()) ? item.getCity() + "(" + getString(R.string.current_loaction) + ")" : getString(R.string.current_loaction));
            }
            // INVISIBLE rather than GONE keeps the icon's space reserved, so a row's layout does
            // not shift when the check moves.
            btnChecked.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            return contentView;
        }
    }
}
