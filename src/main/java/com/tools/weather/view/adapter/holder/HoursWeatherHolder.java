/*
 * Shows the hourly forecast card as a horizontal list of hour rows plus a chart drawn from the
 * same hour list. The constructor wires the list to the private HourWeatherAdapter. bindData
 * pushes one model's hour list into both the adapter and the chart, and skips that work when
 * neither the model instance nor the temperature-unit setting changed since the last draw.
 * onDestory empties the adapter and drops its context. Setup and binding catch their exceptions,
 * so a failure leaves the card partly filled instead of propagating.
 */
package com.tools.weather.view.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.view.widget.WeatherHoursChartView;

import java.util.List;

public class HoursWeatherHolder extends AbsWeatherItemHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_hours_chart)
    WeatherHoursChartView chartView;
    HourWeatherAdapter hourWeatherAdapter;
    /**
     * Last model drawn, compared by reference, so a new object with identical contents still
     * triggers a redraw.
     */
    private WeatherHoursModel hoursModel;
    /**
     * Unit setting used for the last draw; together with hoursModel it decides whether bindData
     * redraws.
     */
    private int lastestTempUnit = -1;

    public HoursWeatherHolder(View itemView) {
        super(itemView);
        try {
            invisibleViews();
            hourWeatherAdapter = new HourWeatherAdapter(itemView.getContext());
            // Horizontal and not reversed, so index 0 of the hour list is the leftmost row.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setLayoutFrozen(false);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each row gets 16dp below it and no spacing on the sides, so rows sit
                    // directly next to each other horizontally.
                    outRect.set(0, 0, 0, CommonUtils.dpToPx((view).getContext(), 16f));
                }
            });
            recyclerView.setAdapter(hourWeatherAdapter);
        } catch (Exception ignored) {

        }
    }

    /**
     * Pixel width for size rows at 58dp each; if 58dp converts to 116 px, 24 hours give 116 * 24 =
     * 2784 px, and zero rows give 0.
     */
    private int counterRecyclerWidth(int size) {
        if (size == 0)
            return 0;
        float itemWidthDp = 58f;
        // The dp value is converted once and then multiplied, so rounding happens per item rather
        // than on the total.
        return CommonUtils.dpToPx(itemView.getContext(), itemWidthDp) * size;
    }

    public void bindData(WeatherHoursModel hoursModel) {
        try {
            showViews();
            // Redraw only when the unit setting or the model instance changed; showViews still
            // runs on every call.
            if (lastestTempUnit != AppSettings.getTempUnit() || this.hoursModel != hoursModel) {
                // A null model changes nothing and keeps whatever was drawn before.
                if (hoursModel != null) {
                    lastestTempUnit = AppSettings.getTempUnit();
                    // On API 24 and later the list gets an exact width from the row count; on
                    // older versions it keeps the width from its layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        int newWidth = counterRecyclerWidth(hoursModel.getHourWeatherList().size());
                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        layoutParams.width = newWidth;
                        recyclerView.setLayoutParams(layoutParams);
                    }
                    hourWeatherAdapter.setData(hoursModel.getHourWeatherList());
                    // Any unit setting other than 1 becomes 0, so the chart only ever receives 0
                    // or 1.
                    final int tempUnit = AppSettings.getTempUnit() != 1 ? 0 : 1;
                    chartView.setTempUnit(tempUnit);
                    chartView.setData(hoursModel.getHourWeatherList());

                    // Stored last, so if an earlier step throws, the next call with the same model
                    // fails the reference check and retries the draw.
                    this.hoursModel = hoursModel;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttached() {
        super.onAttached();

    }

    @Override
    protected void onDeatched() {
        super.onDeatched();
    }

    @Override
    public void onDestory() {
        // Clears the adapter's data and drops its context and inflater; after this it must not be
        // asked to create rows, since inflation needs the inflater.
        if (hourWeatherAdapter != null) {
            hourWeatherAdapter.destory();
        }
        super.onDestory();
    }

    /**
     * Turns the hourly WeatherModel list into rows; setData keeps the passed list reference rather
     * than copying it.
     */
    private static class HourWeatherAdapter extends RecyclerView.Adapter<HourItemWeatherHolder> {
        private LayoutInflater layoutInflater;
        private List<WeatherModel> data;
        private Context context;

        private HourWeatherAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }

        public void destory() {
            // Data is cleared before the notify so the list sees zero rows; context and inflater
            // are dropped only afterwards.
            data = null;
            notifyDataSetChanged();
            context = null;
            layoutInflater = null;
        }

        @Override
        public int getItemCount() {
            // A null list, before setData or after destory, yields zero rows.
            return data == null ? 0 : data.size();
        }

        public void setData(List<WeatherModel> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(HourItemWeatherHolder holder, int position) {
            WeatherModel model = data.get(position);
            String timeFormat = "h:mm";
            boolean use12Format = DateUtils.is12HourFormat();
            // dateNow always uses the 24-hour HH:mm pattern in the model's time zone, whatever the
            // user's 12/24-hour choice, so the midnight check below works in both modes.
            String dateNow = DateUtils.formatTime(model.getDt(), "HH:mm", model.getTimeZoneModel());

            // In 12-hour mode the time uses h:mm and tvA shows the text for pattern a; in 24-hour
            // mode the time uses HH:mm and tvA is hidden.
            if (use12Format) {
                holder.tvA.setVisibility(View.VISIBLE);
                holder.tvA.setText(DateUtils.formatTime(model.getDt(), "a", model.getTimeZoneModel()));
            } else {
                timeFormat = "HH:mm";
                holder.tvA.setVisibility(View.GONE);
            }
            // Any row after the first whose local time is 00:00 shows the tomorrow string instead
            // of a time and hides tvA. Midnight at position 5 reads as tomorrow, but midnight at
            // position 0 shows 12:00 or 00:00.
            if (position > 0 && "00:00".equalsIgnoreCase(dateNow)) {
                holder.tvTime.setText(R.string.tomorrow);
                holder.tvA.setVisibility(View.GONE);
            } else {
                holder.tvTime.setText(DateUtils.formatTime(model.getDt(), timeFormat, model.getTimeZoneModel()));
            }
            // The weather icon is loaded through Glide with the adapter's context and scaled with
            // fitCenter into the row's image view.
            Glide.with(context).load(model.getWeatherIcon()).fitCenter().into(holder.imgWeather);
        }

        @Override
        public HourItemWeatherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HourItemWeatherHolder(layoutInflater.inflate(R.layout.item_hour_weather, parent, false));
        }
    }

    private static class PrecipAdapter extends RecyclerView.Adapter<PrecipAdapter.PrecipHolder> {
        @Override
        public PrecipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(PrecipHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }

        static class PrecipHolder extends RecyclerView.ViewHolder {

            public PrecipHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
