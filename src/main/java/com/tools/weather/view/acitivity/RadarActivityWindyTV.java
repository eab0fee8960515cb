package com.tools.weather.view.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.view.fragment.RadarFragmentWindyTV;

/**
 * Full-screen radar for one place: a title bar with back, the city name and a layers button, over
 * the Windy radar fragment that the layout declares.
 */
public class RadarActivityWindyTV extends BaseActivity {

    /**
     * Every extra is optional: missing coordinates read as 0, and a missing city falls back to the
     * radar title.
     */
    public static final String EXTRA_LAT = "EXTRA_LAT";
    public static final String EXTRA_LON = "EXTRA_LON";
    public static final String EXTRA_CITY = "EXTRA_CITY";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    /**
     * The fragment's slide-in layers menu; hidden while its translation is negative.
     */
    @BindView(R.id.menu_container)
    View menu_container;
    @BindView(R.id.tv_radar_city)
    TextView tvCity;
    @BindView(R.id.btn_radar_layers)
    View btnLayers;
    @BindView(R.id.radar_title_bar)
    View titleBar;

    private RadarFragmentWindyTV radarFragment;

    /**
     * Coordinates 0, 0 (no page to take them from) leave the fragment on the saved location.
     */
    public static void start(Activity activity, float lat, float lon, String city, String source) {
        Intent intent = new Intent(activity, RadarActivityWindyTV.class);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LON, lon);
        intent.putExtra(EXTRA_CITY, city);
        intent.putExtra(EXTRA_SOURCE, source);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is declared in the layout, so its views (the menu among them) exist once
        // setContentView returns and can be bound here.
        setContentView(R.layout.activity_radar_windytv);
        // Binding must follow setContentView, because before it the views do not exist and the
        // required lookups throw.
        ButterKnife.bind(this);
        radarFragment = (RadarFragmentWindyTV) getSupportFragmentManager().findFragmentById(R.id.radar_fragment);

        Intent intent = getIntent();
        float lat = intent.getFloatExtra(EXTRA_LAT, 0);
        float lon = intent.getFloatExtra(EXTRA_LON, 0);
        String city = intent.getStringExtra(EXTRA_CITY);
        // String.valueOf logs a missing source as the text "null" instead of passing null to the
        // logger.
        EventLogger.logEvent("雷达页面", "来源", String.valueOf(intent.getStringExtra(EXTRA_SOURCE)));
        // An empty or missing city shows the radar title instead.
        tvCity.setText(TextUtils.isEmpty(city) ? getString(R.string.radar_title) : city);

        btnLayers.setOnClickListener(new MenuToggleClickListener(this));
        // A tap on the title bar, outside the map's own touch overlay, also closes the menu.
        titleBar.setOnClickListener(new MenuCloseClickListener(this));

        // Event 520 moves the radar to this place; the fragment is already subscribed.
        if (WindDirectionUtils.isCoordinate(lat, lon)) {
            // The page is sent only for coordinates that isCoordinate accepts; its second field is
            // left empty.
            EventBus.getInstance().post(new BusEvent(520, new WeatherPager(city, "", lat, lon)));
        }
        // Outside a pager nothing else gives the visibility hint that loads the map.
        if (radarFragment != null) {
            radarFragment.setUserVisibleHint(true);
        }
    }

    /**
     * Slides the layers menu in or out.
     */
    void showMenu(boolean show) {
        // The fragment is null when the layout has no radar_fragment, and then the menu does not
        // move.
        if (radarFragment != null) {
            radarFragment.animateMenu(show);
        }
    }

    @OnClick(R.id.btn_radar_back)
    void OnBackClick(View view) {
        // The overridden finish plays the slide-out that matches the slide-in in start.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }
}
