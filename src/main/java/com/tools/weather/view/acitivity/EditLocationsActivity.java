package com.tools.weather.view.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.view.adapter.CityEditAdapter;

import java.util.List;

/**
 * The saved cities, each with a delete button. Opened from the settings screen ("settings") it
 * returns the tapped city as its result; opened elsewhere ("top", "menu") a tap shows that city's
 * page on the main screen.
 */
public class EditLocationsActivity extends BaseActivity implements CityEditAdapter.OnOptListener, CityEditAdapter.OnClickListener {

    /** Request code of the settings screen's city choice. */
    public static final int REQUEST_CODE_SELECT_CITY = 17;
    /** Result extra holding the chosen WeatherPager. */
    public static final String INTENT_KEY_DATA = "INTENT_KEY_DATA";
    /**
     * Only this source is started for a result; every other source is shown without one.
     */
    public static final String SOURCE_SETTINGS = "settings";

    private WeatherRepository weatherRepository;
    private List<WeatherPager> cities;
    private TextView tvEmpty;

    /**
     * From an Activity the screen slides in. From any other context it needs NEW_TASK, gets no
     * transition and can return no result, even for the settings source.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, EditLocationsActivity.class);
        EventLogger.logEvent("编辑城市", "来源", source);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (SOURCE_SETTINGS.equals(source)) {
                activity.startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
            } else {
                activity.startActivity(intent);
            }
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_locations);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.edit_locations_title);

        weatherRepository = App.getInstance().getAppComponent().weatherRepository();
        // The adapter gets this same list, and updateEmpty reads it after each delete.
        cities = weatherRepository.getPagerList();
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CityEditAdapter adapter = new CityEditAdapter(this, cities);
        adapter.setListener(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        updateEmpty();
    }

    /**
     * The adapter has already dropped the row; the city leaves the saved list, and event 18 takes
     * its page off the main screen.
     */
    @Override
    public void onDeleteItem(WeatherPager weatherPager) {
        weatherRepository.removePager(weatherPager);
        EventBus.getInstance().post(new BusEvent(18, weatherPager));
        updateEmpty();
    }

    @Override
    public void onClickItem(WeatherPager weatherPager) {
        // A calling activity exists only when the screen was started for a result, which means the
        // settings source opened from an Activity.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra(INTENT_KEY_DATA, weatherPager);
            setResult(RESULT_OK, data);
        } else {
            // Event 9 moves the main screen to this city's page.
            EventBus.getInstance().post(new BusEvent(9, weatherPager));
        }
        finish();
    }

    private void updateEmpty() {
        tvEmpty.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Overriding finish gives every path that closes the screen the slide-out that matches the
     * slide-in in start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }
}
