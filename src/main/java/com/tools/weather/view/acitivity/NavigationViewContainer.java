/*
 * Builds and drives the MainActivity navigation drawer. The constructor runs setupNavigation,
 * which moves the drawer menu into a scroll view with a remove-ad banner, fills the header with a
 * city list and the pro diamond, and installs the menu item handler. Most menu actions post
 * BusEvents or start activities, and the public methods let the owner push state back in: switch
 * states, the pro look, the price text and the city list. CityAdapter shows the cities from
 * setCities, hides lists longer than three behind a toggle row, and passes taps to the
 * CityClickListener. release drops the held references and stops the diamond animation.
 */
package com.tools.weather.view.acitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import app.common.utils.rate.RateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.tools.weather.AnalyticsLogger;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.notification.NotificationService;
import com.tools.weather.receiver.PeriodicRefreshReceiver;

import java.util.List;

/**
 * 侧边栏添加了城市或者城市编辑列表
 * 升级pro后，更新图片icon;
 */
public class NavigationViewContainer {

    /**
     * Shared bus that several menu items post BusEvents to instead of changing state themselves.
     */
    EventBus eventBus = EventBus.getInstance();

    private static final int defaultPadding = 17;
    private MainActivity activity;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private SwitchCompat autoSwitch;
    private SwitchCompat temperatureSwitch;
    private SwitchCompat windSwitch;
    private SwitchCompat chargeProtectionSwitch;//充电保护开关
    private SwitchCompat alarmSwitch;
    private SwitchCompat notificationSwitch;
    private SwitchCompat periodicRefreshSwitch;


    private RecyclerView cityRecycler;
    private CityAdapter cityAdapter;
    private TextView cityCountView;

    private ImageView diamondImage;
    private View proIconView;
    private View removeAdBanner;
    /**
     * Created only when the user has no pro access and null otherwise, so every stop call checks
     * it first.
     */
    private AnimationDrawable diamondAnimation;

    private TextView removeAdView;
    private TextView subtitleView;

    /**
     * Receives the adapter position of a tapped city. While it is null, a tap only closes the
     * drawer.
     */
    private CityClickListener cityClickListener;

    /**
     * All drawer views are built right away. The NavigationView must already hold its menu view as
     * child 0 and have the menu ids used below.
     */
    public NavigationViewContainer(MainActivity activity, NavigationView navigationView, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.navigationView = navigationView;
        this.drawerLayout = drawerLayout;
        setupNavigation();
    }


    private void setupNavigation() {
        navigationView.inflateHeaderView(R.layout.header_drawer_menu);
        View headerLayout = navigationView.getHeaderView(0);


        // Child 0 is the NavigationView menu view. It is detached and put into a vertical
        // LinearLayout inside a NestedScrollView, so the menu and the remove-ad banner scroll as
        // one column.
        View mainMenu = navigationView.getChildAt(0);
        navigationView.removeView(mainMenu);
        NestedScrollView scrollView = new NestedScrollView(navigationView.getContext());
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        scrollView.setVerticalScrollBarEnabled(true);

        LinearLayout layout = new LinearLayout(navigationView.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // With wrap-content height the menu takes only the height of its items, and the banner
        // sits directly under the last item.
        mainMenu.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.addView(mainMenu);

        // Inflating against the LinearLayout without attaching gives LinearLayout.LayoutParams.
        // That makes the cast below valid and lets gravity center the banner.
        removeAdBanner = LayoutInflater.from(navigationView.getContext()).inflate(R.layout.slide_menu_remove_ad, layout, false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) removeAdBanner.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(removeAdBanner);
        scrollView.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        navigationView.addView(scrollView);


        cityRecycler = ButterKnife.findById(headerLayout, R.id.recycler_view);
        cityRecycler.setLayoutManager(new LinearLayoutManager(activity));
        cityAdapter = new CityAdapter(activity);
        cityRecycler.setAdapter(cityAdapter);


        // One listener serves both the diamond icon and the banner, so both taps lead to the same
        // pro flow.
        ProClickListener proClickListener = new ProClickListener(this);
        diamondImage = (ImageView) headerLayout.findViewById(R.id.pro_diamond_iv);
        proIconView = headerLayout.findViewById(R.id.pro_iv);
        diamondImage.setOnClickListener(proClickListener);

        removeAdBanner.setOnClickListener(proClickListener);


        // Pro users see the static pro icon with no diamond and no banner. Everyone else gets the
        // animated diamond, which hideDiamondAnimation can later switch to the pro look.
        if (AppSettings.hasProAccess()) {
            diamondImage.setVisibility(View.GONE);
            proIconView.setVisibility(View.VISIBLE);
            removeAdBanner.setVisibility(View.GONE);
        } else {
            // The cast assumes vip_diamond_anim is a frame animation. The drawable is kept so
            // hideDiamondAnimation and release can stop it.
            diamondAnimation = (AnimationDrawable) navigationView.getResources().getDrawable(R.drawable.vip_diamond_anim);
            diamondImage.setImageDrawable(diamondAnimation);
            diamondAnimation.start();
        }


        // Opens location editing with the "menu" source tag and closes the drawer.
        ButterKnife.findById(headerLayout, R.id.btn_edit_location).setOnClickListener(v -> {
            EditLocationsActivity.start((Context) activity, "menu");
            drawerLayout.closeDrawers();
        });

        Menu menu = navigationView.getMenu();

        final MenuItem notificationMenuItem = menu.findItem(R.id.item_notification);
        // The item and its action view may both be absent. The null checks leave
        // notificationSwitch null, and later sync calls skip it.
        if (notificationMenuItem != null) {
            notificationSwitch = (SwitchCompat) notificationMenuItem.getActionView();


            if (notificationSwitch != null) {
                notificationSwitch.setChecked(AppSettings.NotificationSettings.isWeatherNotificationEnabled());
            }
        }


        final MenuItem removeAdItem = menu.findItem(R.id.item_remove_ad);
        if (removeAdItem != null) {
            removeAdView = (TextView) removeAdItem.getActionView();
        }

        // Returns true for every item, including ids that no case matches, so NavigationView
        // treats each tap as handled.
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {

                case R.id.item_rate_us:
                    // Records that the rate prompt was shown before launching the rate target and
                    // logging.
                    AppSettings.ReminderSettings.setFiveRateShown();
                    RateUtils.launchRate(RateUtils.getRateTarget(activity), activity);
                    EventLogger.logEvent("侧边栏去评分");
                    drawerLayout.closeDrawers();
                    break;

                case R.id.item_notification:
                    // Posts code 276 with the opposite of the stored notification flag. Neither
                    // the setting nor the switch is changed here.
                    eventBus.post(new BusEvent(276, !AppSettings.NotificationSettings.isWeatherNotificationEnabled()));
                    break;
                case R.id.item_privacy_policy:
                    // Any exception from parsing or starting the viewer, such as no app handling
                    // the link, is swallowed. The drawer closes either way.
                    try {
                        String url = "https://app-info.example/policy";
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }

                    drawerLayout.closeDrawers();
                    break;

                case R.id.item_other_setting:
                    OtherSettingActivity.start(activity, false);
                    EventLogger.logEvent("打开其他设置");
                    break;

                case R.id.item_remove_ad:
                    // Posts code 74 with the negated pro flag, then logs the purchase tap.
                    eventBus.post(new BusEvent(74, !AppSettings.hasProAccess()));
                    AnalyticsLogger.getInstance().logEvent("IAP_Buy_CT");
                    break;
                case R.id.item_restore_ad:
                    // Posts code 90 with no payload, then logs the restore tap.
                    final Object source = new BusEvent(90);
                    eventBus.post((BusEvent) source);
                    AnalyticsLogger.getInstance().logEvent("IAP_Restore_CT");
                    break;
            }
            return true;
        });


    }


    /**
     * Copies the lock-screen setting into the switch. It does nothing while the switch field is
     * null, and the same holds for the two refresh methods below.
     */
    public void refreshTemperatureSwitch() {
        if (temperatureSwitch != null) {
            temperatureSwitch.setChecked(AppSettings.isLockScreenEnabled());
        }
    }


    public void refreshWindSwitch() {
        if (windSwitch != null) {
            windSwitch.setChecked(AppSettings.isQuickToolsEnabled());
        }
    }


    public void refreshNotificationSwitch() {
        if (alarmSwitch != null) {
            alarmSwitch.setChecked(AppSettings.isWeatherBallEnabled());
        }
    }

    /**
     * Can only turn the switch on, never off.
     */
    public void checkAutoSwitch() {
        if (autoSwitch != null) {
            autoSwitch.setChecked(true);
        }
    }


    /**
     * Shows the alarm clock count, or a blank for zero or less. For example, 2 shows "2" and 0 or
     * -1 show "".
     */
    public void updateCityCount() {
        if (cityCountView != null) {
            int num = AppSettings.ReminderSettings.getAlarmClockNum();
            cityCountView.setText(num <= 0 ? "" : String.valueOf(num));
        }
    }

    public void refreshCityHeader() {//刷新当前城市
        if (cityAdapter != null) {
            // Rebinds only position 0 and leaves the other rows untouched.
            cityAdapter.refreshFirstCity();
        }
    }

    /**
     * Persists the flag first and then syncs the switch, so the setting and the switch agree even
     * if the service call fails.
     */
    public void setNotificationEnabled(boolean enable) {//开启关闭通知栏
        AppSettings.NotificationSettings.setWeatherNotificationEnabled(enable);
        if (notificationSwitch != null) {
            notificationSwitch.setChecked(enable);
        }
        if (enable) {
            // Enabling sends the open action and also schedules the notification alarm. Disabling
            // sends only the close action and schedules nothing.
            NotificationService.startAction(activity, "com.tools.weather.notification.ACTION_OPEN_NOTIFICATION");
            //开启更新
            PeriodicRefreshReceiver.scheduleNotificationAlarm(activity);
        } else {
            NotificationService.startAction(activity, "com.tools.weather.notification.ACTION_CLOSE_NOTIFICATION");

        }

    }

    /**
     * Changes only the switch. The stored setting is left as it is.
     */
    public void setNotificationChecked(boolean checked) {
        if (notificationSwitch != null) {
            notificationSwitch.setChecked(checked);
        }

    }

    /**
     * Persists the flag, syncs the switch, then schedules the daily push alarms when enabled or
     * cancels them when disabled.
     */
    public void setPeriodicRefreshEnabled(boolean enabled) {
        AppSettings.setInfoPushEnabled(enabled);
        if (periodicRefreshSwitch != null) {
            periodicRefreshSwitch.setChecked(enabled);
        }
        if (enabled) {
            PeriodicRefreshReceiver.scheduleDailyPushAlarms(activity, false);
        } else {
            PeriodicRefreshReceiver.cancelPushWeatherAlarms(activity);
        }
    }

    public void notifyCityDataChanged() {
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Flips the stored charging lock-screen flag and mirrors the new value in the switch. It logs
     * only when the feature is turned on.
     */
    public void toggleChargeProtection() {//开启关闭充电保护作用
        boolean isEnabled = AppSettings.isChargingLockScreenEnabled();
        AppSettings.setChargingLockScreenEnabled(!isEnabled);
        if (chargeProtectionSwitch != null) {
            chargeProtectionSwitch.setChecked(!isEnabled);
        }
        if (!isEnabled) {
            EventLogger.logEvent("添加充电保护");
        }
    }


    /**
     * Applies the same pro look that setupNavigation uses for pro users, then stops the diamond
     * animation if one was started.
     */
    public void hideDiamondAnimation() {
        diamondImage.setVisibility(View.GONE);
        proIconView.setVisibility(View.VISIBLE);
        removeAdBanner.setVisibility(View.GONE);

        if (diamondAnimation != null) {
            diamondAnimation.stop();
        }
    }

    public void onProStateChanged(boolean isPro) {
    }

    /**
     * The adapter keeps this list reference without copying it. Later changes to the list show
     * only after notifyCityDataChanged or another setCities call.
     */
    public void setCities(List<WeatherPager> cities) {
        cityAdapter.setData(cities);
    }

    /**
     * Call this last. After it, city taps and any method that reaches activity or drawerLayout
     * would find null.
     */
    public void release() {
        navigationView = null;
        drawerLayout = null;
        activity = null;
        cityClickListener = null;
        if (diamondAnimation != null) {
            diamondAnimation.stop();
        }
    }

    /**
     * A null or empty price clears the text. Without a remove-ad action view the call does
     * nothing.
     */
    public void setRemoveAdPrice(String price) {
        if (removeAdView == null) {
            return;
        }
        if (TextUtils.isEmpty(price)) {
            removeAdView.setText(null);
            return;
        }
        removeAdView.setText(price);
    }

    public void setCityClickListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }


    /**
     * Shows the cities in the drawer header. Up to three cities appear directly; longer lists show
     * three cities plus a toggle row, or all cities plus the toggle row when expanded.
     */
    class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CITY = 0;
        private static final int TYPE_MORE = 1;
        private LayoutInflater inflater;
        private List<WeatherPager> cities;
        /**
         * Shared by getItemCount, getItemViewType and the toggle row. Flipping it changes both the
         * count and the position of the toggle row.
         */
        private boolean expanded = false;

        public CityAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list gives zero rows, so getItemViewType is never called before setData.
         */
        @Override
        public int getItemCount() {
            if (cities == null) {
                return 0;
            }
            if (cities.size() <= 3) {
                return cities.size();
            }
            // For example, with 5 cities the collapsed list gives 4 rows, cities 0 to 2 plus the
            // toggle row at position 3. Expanded, it gives 6 rows with the toggle row at position
            // 5.
            return expanded ? cities.size() + 1 : 4;
        }

        @Override
        public int getItemViewType(int position) {
            if (cities.size() <= 3) {
                return TYPE_CITY;
            }
            // When there are more than three cities, the last row is always the toggle row,
            // whether the list is collapsed or expanded.
            if (position == getItemCount() - 1) {
                return TYPE_MORE;
            }
            return TYPE_CITY;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_CITY:
                    ((CityMenuHolder) holder).bindCityItem(position);
                    break;
                case TYPE_MORE:
                    ((MoreMenuHolder) holder).bindMoreItem(position);
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_CITY:
                    holder = new CityMenuHolder(inflater.inflate(R.layout.item_menu_city, parent, false));
                    break;
                case TYPE_MORE:
                    holder = new MoreMenuHolder(inflater.inflate(R.layout.item_menu_city_more, parent, false));
                    break;
                // Unknown view types fall back to a city row.
                default:
                    holder = new CityMenuHolder(inflater.inflate(R.layout.item_menu_city, parent, false));
                    break;
            }
            return holder;
        }

        /**
         * Notifies a full change because both the count and the toggle row may move.
         */
        public void setData(List<WeatherPager> data) {
            cities = data;
            notifyDataSetChanged();
        }

        public void refreshFirstCity() {
            notifyItemChanged(0);
        }

        class MoreMenuHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_more)
            TextView tvMore;
            @BindView(R.id.img_arraw)
            ImageView tvArrow;

            public MoreMenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Expanded shows the collapse label with the arrow turned 180 degrees. Collapsed shows
             * how many cities are hidden with the arrow at 0.
             */
            public void bindMoreItem(final int position) {
                if (expanded) {
                    tvMore.setText(R.string.collapse);
                    tvArrow.setRotation(180);
                } else {
                    // The hidden count is the list size minus the three cities shown. For example,
                    // 5 cities shows 2.
                    tvMore.setText(activity.getString(R.string.show_more_format, cities.size() - 3));
                    tvArrow.setRotation(0);
                }
                itemView.setOnClickListener(v -> {
                    expanded = !expanded;
                    // A full refresh is needed because the toggle changes the item count and the
                    // toggle row position.
                    notifyDataSetChanged();
                });
            }

        }


        class CityMenuHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_city_name)
            TextView tvCityName;
            @BindView(R.id.line)
            View line;

            public CityMenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindCityItem(final int position) {
                // Positions map straight onto list indexes, which holds because the toggle row
                // always comes after every city row shown.
                WeatherPager weatherPager = cities.get(position);
                // Every type other than 1 is labelled as the device location, with the city name
                // in parentheses when it is known. Type 1 shows the bare city name.
                if (weatherPager.getType() != 1) {
                    String name = activity.getString(R.string.my_location);
                    if (!TextUtils.isEmpty(weatherPager.getCity())) {
                        name += " (" + weatherPager.getCity() + ")";
                    }
                    tvCityName.setText(name);
                } else {
                    tvCityName.setText(weatherPager.getCity());
                }
                // Hides the divider only on the last row overall. For 3 or fewer cities that is
                // the last city; otherwise the toggle row is last, so every city keeps its
                // divider.
                line.setVisibility(getItemCount() - 1 == position ? View.GONE : View.VISIBLE);
                // The click reports the position captured at bind time and closes the drawer even
                // when no listener is set.
                itemView.setOnClickListener(v -> {
                    if (cityClickListener != null) {
                        cityClickListener.onCityClick(position);
                    }
                    drawerLayout.closeDrawers();
                });
            }
        }
    }

    /**
     * Implemented by the owner to react to a city tap with its adapter position, which is also its
     * index in the list given to setCities.
     */
    public interface CityClickListener {
        public void onCityClick(int position);
    }

}
