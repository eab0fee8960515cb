/*
 * Daily forecast row holder. It shows up to nine days in a nested, non-scrolling RecyclerView and
 * opens DailyDetailActivity when the row or a single day is tapped. bindData copies the forecast
 * list into the inner adapter when the model instance or the temperature unit has changed since
 * the last bind. The adapter builds each day row, choosing Celsius or Fahrenheit values from
 * AppSettings at bind time. onDestory releases the adapter before the base holder's own teardown.
 */
package com.tools.weather.view.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.view.acitivity.DailyDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DailyWeatherHolder extends AbsWeatherItemHolder {

    RecyclerView recyclerView;
    private DailyItemAdapter adapter;
    private WeatherDailyModel weatherDailyModel;
    /**
     * Starts at -1, which is not a unit value, so the first bindData call with a non-null item
     * always proceeds.
     */
    private int lastestTempUnit = -1;
    private List<WeatherDailyModel.WeatherDailyInfo> list;

    public DailyWeatherHolder(View itemView) {
        super(itemView);
        hindViews();
        initHolder(itemView);
    }

    public void bindData(WeatherDailyModel item){
        // Rebinds when a different model instance arrives or the unit has changed since the last
        // bind. Passing the same instance with the same unit does nothing.
        if(item != null && (weatherDailyModel != item || lastestTempUnit!=AppSettings.getTempUnit())){
            lastestTempUnit = AppSettings.getTempUnit();
            // A null or empty weather list keeps the previous list and adapter contents, but the
            // row is still shown below.
            if(item.getWeathers() != null && !item.getWeathers().isEmpty()) {
                weatherDailyModel = item;
                // Caps the list at nine days: 15 entries give the first 9, and 4 entries give all
                // 4. The copy is an ArrayList, which the click handlers' casts rely on.
                list = new ArrayList<>(item.getWeathers().subList(0, Math.min(9,item.getWeathers().size())));
                adapter.setData(list);
                recyclerView.setVisibility(View.VISIBLE);
            }
            showViews();
        }
    }

    /**
     * Called from the constructor after hindViews. It wires the nested list and the whole-row
     * click handler once per holder.
     */
    protected void initHolder(View itemView){
        final Context context = itemView.getContext();
        recyclerView = (RecyclerView) itemView.findViewById(R.id.daily_recycler_view);
        adapter = new DailyItemAdapter(context);
        // Disabling nested scrolling lets the inner list scroll with the outer page instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Setting all animator durations to zero makes data swaps appear instantly, without add,
        // move, change or remove animations.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Hidden until bindData receives a non-empty forecast list.
        recyclerView.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen at day 0 with the current list. The cast requires the
                // item view's context to be an Activity.
                DailyDetailActivity.start((Activity) context, 0, (ArrayList<WeatherDailyModel.WeatherDailyInfo>) list,"daily");
            }
        });
    }

    @Override
    public void onDestory() {
        // The adapter is destroyed and dropped before the base teardown runs, so later calls to
        // onDestory skip this block.
        if(adapter != null){
            adapter.destory();
            adapter = null;
        }
        super.onDestory();
    }

    public class DailyItemAdapter extends RecyclerView.Adapter<DailyItemAdapter.DailyItemHolder>{

        private List<WeatherDailyModel.WeatherDailyInfo> data;
        private LayoutInflater inflater;
        private Context context;

        public DailyItemAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        /**
         * Clears the data and notifies first, so the list empties while the inflater and context
         * are still set, then drops both references.
         */
        public void destory(){
            data = null;
            notifyDataSetChanged();
            inflater = null;
            context = null;
        }

        @Override
        public int getItemCount() {
            // A null list, before setData or after destory, reports zero rows.
            return data == null?0:data.size();
        }

        public void setData(List<WeatherDailyModel.WeatherDailyInfo> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(DailyItemHolder holder, final int position) {
            // Assumes data is non-null whenever rows are bound, which holds while getItemCount is
            // positive.
            WeatherDailyModel.WeatherDailyInfo item = data.get(position);
            TimeZoneModel timeZoneModel = item.getTimeZoneModel();
            // The first entry is labelled with the today string instead of a weekday name, since
            // the list starts from the current day.
            if(position == 0){
                holder.tvWeekday.setText(R.string.today);
            }else {
                holder.tvWeekday.setText(DateUtils.formatWeekDay(item.getDt(), 1, timeZoneModel));
            }
            holder.tvDate.setText(DateUtils.formatDate(item.getDt()));
            Glide.with(context)
                    .load(item.getWeatherNewIcon())
                    .centerCrop().into(holder.imgWeatherIcon);
            // Unit 0 uses the plain max/min values; any other unit uses the Fah values. The int
            // casts truncate, so max 23.7 and min 15.2 show as "23°/15°". Locale.ENGLISH keeps the
            // digits ASCII.
            if(AppSettings.getTempUnit() == 0){
                holder.tvMinMaxTemp.setText(String.format(Locale.ENGLISH,"%d°/%d°",(int)item.getTempMax(),(int)item.getTempMin()));
            }else {
                holder.tvMinMaxTemp.setText(String.format(Locale.ENGLISH,"%d°/%d°",(int)item.getTempMaxFah(),(int)item.getTempMinFah()));
            }
            holder.tvDesc.setText(item.getWeatherDesc());
            // Hides the divider only under the last row: with 9 rows, position 8 has no line.
            holder.line.setVisibility(data.size()-1 == position?View.GONE:View.VISIBLE);
            // Opens the detail screen at the tapped day. Casting data to ArrayList holds because
            // bindData always passes an ArrayList copy.
            holder.itemView.setOnClickListener(v -> DailyDetailActivity.start((Activity) context, position, (ArrayList<WeatherDailyModel.WeatherDailyInfo>) data,"daily"));
        }

        @Override
        public DailyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent; the RecyclerView attaches the row itself.
            return new DailyItemHolder(inflater.inflate(R.layout.item_daily_weather1,parent,false));
        }

        public class DailyItemHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.tv_daily_week_day)
            TextView tvWeekday;
            @BindView(R.id.tv_daily_date)
            TextView tvDate;
            @BindView(R.id.img_daily_item_icon)
            ImageView imgWeatherIcon;
            @BindView(R.id.tv_daily_min_max_temp)
            TextView tvMinMaxTemp;
            @BindView(R.id.tv_daily_weather_desc)
            TextView tvDesc;
            @BindView(R.id.line)
            View line;

            public DailyItemHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from the row view through the matching view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
