/*
 * Lists the user's saved cities (WeatherPager) with a name, a delete button and a divider.
 * Deleting removes the entry from the list the caller passed in, updates the RecyclerView, logs
 * the event and reports the entry to OnOptListener. Tapping a row reports its entry to
 * OnClickListener.
 */
package com.tools.weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.utils.EventLogger;

import java.util.List;

public class CityEditAdapter extends RecyclerView.Adapter<CityEditAdapter.CityHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private OnOptListener listener;
    private OnClickListener clickListener;
    private List<WeatherPager> weatherPagers;

    public CityEditAdapter(Context context, List<WeatherPager> weatherPagers) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.weatherPagers = weatherPagers;
    }

    @Override
    public int getItemCount() {
        return weatherPagers != null ? weatherPagers.size() : 0;
    }

    public void remove(int position) {
        // Ignores a null list and any position outside 0..size-1, so a stale or repeated delete
        // tap changes nothing.
        if (position < 0 || weatherPagers == null || position > weatherPagers.size() - 1) return;
        weatherPagers.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up, but their click lambdas captured their old
        // positions, so a full refresh rebinds them. Example: deleting index 1 of 3 leaves size 2,
        // and 1 != 2 triggers the refresh; deleting index 2 of 3 does not.
        if (position != weatherPagers.size()) {
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setListener(OnOptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CityHolder viewHolder, final int position) {
        final WeatherPager weatherPager = weatherPagers.get(position);
        viewHolder.tvCity.setText(weatherPager.getCity());
        viewHolder.btnView.setOnClickListener(v -> {
            // Uses the position captured at bind time. The logging and callback run only when a
            // listener is set, and getItemCount there already gives the count after removal.
            remove(position);
            if (listener != null) {
                EventLogger.logEvent("用户删除城市");
                EventLogger.logEventValue("用户添加城市数量", "城市数量", getItemCount());
                listener.onDeleteItem(weatherPager);
            }
        });
        // Hides the divider under the last row only; other rows show it.
        if (position == weatherPagers.size() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClickItem(weatherPager);
            }
        });
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.item_city_edit,
                viewGroup, false);
        return new CityHolder(itemView);
    }

    public interface OnClickListener {
        void onClickItem(WeatherPager weatherPager);
    }

    public interface OnOptListener {
        void onDeleteItem(WeatherPager weatherPager);
    }

    public class CityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.btn_delete)
        View btnView;
        @BindView(R.id.line)
        View line;


        public CityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
