/*
 * Settings screen that shows and edits the temperature unit, wind-speed unit, location mode and
 * city, lock-screen unlock pattern and the system-lock weather switch. onCreate reads the entry
 * intent, inflates and binds the layout, then setupViews fills each row from AppSettings and the
 * injected WeatherRepository. Row taps open single-choice dialogs or the city dialog; each choice
 * writes AppSettings, posts BusEvent codes on the shared EventBus and calls
 * WeatherRemoteService.sendConfigChanged. A city pick returns through onCitySelected, which
 * updates location mode and closes the screen. Picking the trailing "other city" row instead opens
 * the location editor, and a returned city reaches onActivityResult.
 */
package com.tools.weather.view.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.appwidget.WeatherRemoteService;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.notification.NotificationService;
import com.tools.weather.receiver.PeriodicRefreshReceiver;
import com.tools.weather.view.dialog.CitySwitchDialogFragment;
import com.tools.weather.view.widget.RobotoTextView;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements CitySelectListener so the city dialog can hand selections and cancel taps back to
 * this activity.
 */
public class OtherSettingActivity extends BaseActivity implements CitySwitchDialogFragment.CitySelectListener {

    /**
     * Same singleton that EventBus.getInstance() returns, so posts through this field and through
     * getInstance() reach the same subscribers.
     */
    private EventBus eventBus = EventBus.getInstance();
	/**
	 * Boolean extra read by readEntrySource; when true on an action-less intent, the window is
	 * shown above the lock screen.
	 */
	public static final String EXTRA_IS_ON_LOCK = "KEY_IS_ON_LOCK";

    @BindView(R.id.other_btn_back)
    ImageView btnBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tem_unit)
    RobotoTextView temUnit;
    @BindView(R.id.setting_tem)
    LinearLayout settingTem;
    @BindView(R.id.wind_speed_unit)
    RobotoTextView windSpeedUnit;
    @BindView(R.id.setting_wind_speed)
    LinearLayout settingWindSpeed;
    @BindView(R.id.display_location)
    RobotoTextView displayLocation;
    @BindView(R.id.setting_display_location)
    LinearLayout settingDisplayLocation;
    @BindView(R.id.display_language)
    RobotoTextView displayLanguage;
    @BindView(R.id.other_Line)
    LinearLayout otherLine;
    @BindView(R.id.switch_sys_locker)
    SwitchCompat switchSysLocker;

    @BindView(R.id.tv_unlock_pattern)
    TextView tvUnlockPattern;
    @BindView(R.id.tv_current_pattern)
    TextView tvCurrentPattern;

    /**
     * Injected in afterCreate; setupViews and the location paths dereference it, so injection must
     * have run before them.
     */
    @Inject
    WeatherRepository weatherPagerStore;
	/**
	 * Compared with the launching intent's action in readEntrySource to choose which entry event
	 * is logged.
	 */
	public static final String ACTION_FROM_FLOAT_BALL = "FROM_FLOAT_BALL";
	public static final String ACTION_FROM_FLOAT_BALL_ALIAS = "FROM_FLOAT_BALL";
    /**
     * List last given to the city dialog: the current pager when present, then every stored pager,
     * then a synthetic "other city" row.
     */
    private ArrayList<WeatherPager> pagers;
    private CitySwitchDialogFragment locationDialog;
    /**
     * Each dialog is built on first use and reused afterwards, so its initially checked item is
     * read from AppSettings only at creation.
     */
    private AlertDialog windSpeedDialog;
    private AlertDialog tempUnitDialog;
    private AlertDialog unlockPatternDialog;

    public static void startWithTransition(Activity activity) {
        activity.startActivity(new Intent(activity, OtherSettingActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    /**
     * Accepts any Context, so FLAG_ACTIVITY_NEW_TASK is added, which Android requires when
     * starting an activity from a non-activity context; the flag is stored under EXTRA_IS_ON_LOCK.
     */
    public static void start(Context context,boolean isOnLock) {
        Intent intent = new Intent(context, OtherSettingActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_IS_ON_LOCK,isOnLock);
        context.startActivity(intent);
    }


	/**
	 * Logs how the screen was opened: intents with an action log a launcher-specific event;
	 * intents without one log the home-page event and may enable lock-screen display. Example:
	 * start(context, true) sets no action, so it takes the else branch and FLAG_SHOW_WHEN_LOCKED
	 * is added.
	 */
	private void readEntrySource() {
		Intent intent = getIntent();
		if (intent != null && intent.getAction() != null) {
			String action = intent.getAction();
			if (action.equals(ACTION_FROM_FLOAT_BALL)) {
				EventLogger.logEvent("天气球-->进入其他设置页面");
			} else if (action.equals(ACTION_FROM_FLOAT_BALL)) {
				EventLogger.logEvent("widget-->进入其他设置页面");
			}
		} else {
			EventLogger.logEvent("首页-->进入其他设置页面");
			if (intent!=null){
				boolean isLocked= intent.getBooleanExtra(EXTRA_IS_ON_LOCK,false);
				if (isLocked){
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
				}
			}
		}

	}

	@Override
    protected void afterCreate() {
        // Runs the component injection that fills weatherPagerStore.
        createComponent().inject(this);
    }

    private void openLocationEditor() {
        EditLocationsActivity.start(this, "settings");
    }

    /** The app follows the device's language, so the row opens the system's language settings. */
    private void openLanguageSettings() {
        startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		readEntrySource();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_other_setting);
        EventLogger.logEvent("进入其他设置页面");
        // Binding must follow setContentView so the ids exist, and setupViews must follow binding
        // because it dereferences the bound fields.
        ButterKnife.bind(this);
        setupViews();
	}

    private void setupViews() {
        toolbar.setTitle("");
        // If installing the toolbar as the action bar fails, the layout's own back button is made
        // visible and wired to finish instead.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(view -> finish());
        }

        // Stored unit 0 shows Celsius; any other value shows Fahrenheit.
        temUnit.setText(AppSettings.getTempUnit() == 0?R.string.celsius:R.string.fahrenheit);
        // Codes 0, 1 and 2 map to km/h, mph and m/s; any other code leaves the text from the
        // layout unchanged.
        switch (AppSettings.getWeedUnit()){
            case 0:
                windSpeedUnit.setText(R.string.kmh);
                break;
            case 1:
                windSpeedUnit.setText(R.string.mph);
                break;
            case 2:
                windSpeedUnit.setText(R.string.ms);
                break;
        }
        // Manual mode with no stored city falls back to mode 0, so the separate check below still
        // fills the label. Example: mode 1 and getCurrentCityPager() null → mode set to 0 → the
        // automatic branch runs.
        if (AppSettings.getLocationMode() == 1) { //手动定位
            WeatherPager currentPager = weatherPagerStore.getCurrentCityPager();
            if (currentPager != null) {
                displayLocation.setText(currentPager.getCity());
            } else {
                AppSettings.setLocationMode(0);
            }
        }

        // A separate if rather than an else, so it re-reads the mode after the possible reset
        // above.
        if (AppSettings.getLocationMode() == 0) { //自动定位
            WeatherPager currentPager = weatherPagerStore.getCurrentPager();
            if (currentPager != null) {
                displayLocation.setText(currentPager.getCity());

            }
        }
        tvUnlockPattern.setText(String.format("%s: ", getString(R.string.unlock_setting)));
        final int pattern = AppSettings.LockScreenSettings.getLockScreenPattern();
        // Pattern 0 means slide upward; any other value is shown as right slide, matching the
        // option order in onUnlockPatternClick.
        tvCurrentPattern.setText(getString(pattern == 0 ? R.string.slide_upward : R.string.right_slide));
        switchSysLocker.setChecked(AppSettings.isSystemLockWeatherEnabled());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both the platform home id and the app's own home id close the screen.
        if (itemId == android.R.id.home || itemId == R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every finish, including the ones in onCitySelected, plays the reverse of the slide-in used
     * by startWithTransition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    @OnClick({R.id.ly_select_temp_unit, R.id.ly_select_wind_unit
    , R.id.ly_select_language, R.id.ly_select_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_select_temp_unit:
                showTempUnitDialog();
                break;
            case R.id.ly_select_wind_unit:
                showWindSpeedDialog();
                break;
            case R.id.ly_select_language:
                openLanguageSettings();
                break;
            case R.id.ly_select_location:
                showLocationDialog();
                break;
        }
    }

    /**
     * Builds a fresh list for each show. Example: current pager A and stored pagers [B, C] give
     * [A, B, C, other city]. A show failure is printed and the dialog skipped, since
     * DialogFragment.show can throw once the activity state has been saved.
     */
    private void showLocationDialog() {
        if (isActivityDestroyed()) {
            return;
        }
        WeatherPager currentCity=weatherPagerStore.getCurrentPager();
        WeatherPager addCityRow = WeatherPager.getInvaildWeatherPager();
        addCityRow.setCity(getString(R.string.other_city));
        List<WeatherPager> weatherPagerList = weatherPagerStore.getPagerList();
        pagers = new ArrayList<>();
        if (currentCity!=null){
            pagers.add(currentCity);
        }
        pagers.addAll(weatherPagerList);
        pagers.add(addCityRow);
		try {
			locationDialog = new CitySwitchDialogFragment();
			locationDialog.setCities(pagers);
			locationDialog.setOnCitySelectListener(this);
			locationDialog.show(getSupportFragmentManager(), "123");
		}catch (Exception e){
			e.printStackTrace();
		}
    }

    /**
     * Option index maps to unit code as 0→0 (km/h), 1→1 (mph), anything else→2 (m/s), so
     * array_wind_unit must list units in that order. The label, the stored code and BusEvent(19)
     * are all updated before the service is notified.
     */
    private void showWindSpeedDialog() {
        if (windSpeedDialog == null) {
            windSpeedDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(R.string.wind_speed_unit)
                    .setSingleChoiceItems(R.array.array_wind_unit,
                            AppSettings.getWeedUnit(),
                            (DialogInterface dialog, int which) -> {
                                windSpeedUnit.setText(
                                        which == 0
                                                ? R.string.kmh
                                                : which == 1
                                                ? R.string.mph
                                                : R.string.ms);
                                AppSettings.setWeedUnit(which == 0
                                        ? 0
                                        : which == 1
                                        ? 1
                                        : 2);
                                eventBus.post(new BusEvent(19));
                                WeatherRemoteService.sendConfigChanged(this, 1);
                                dialog.dismiss();
                            }
                    )
                    .create();
        }
        windSpeedDialog.show();
    }

    /**
     * Index 0 stores Celsius (0) and any other index stores Fahrenheit (1). Unlike the wind
     * dialog, it also refreshes the notification and widget alarm through
     * notifyWeatherSettingsChanged.
     */
    private void showTempUnitDialog() {
        if (tempUnitDialog == null) {
            tempUnitDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(R.string.temperature_unit)
                    .setSingleChoiceItems(R.array.array_temp_unit, AppSettings.getTempUnit(),
                            (DialogInterface dialog, int which) -> {
                                temUnit.setText(
                                        which == 0
                                                ? R.string.celsius
                                                : R.string.fahrenheit);
                                AppSettings.setTempUnit(
                                        which == 0
                                                ? 0
                                                : 1);
                                eventBus.post(new BusEvent(19));
                                notifyWeatherSettingsChanged();
                                WeatherRemoteService.sendConfigChanged(this, 0);
                                dialog.dismiss();
                            }
                    )
                    .create();
        }
        tempUnitDialog.show();
    }

    /**
     * Acts only on RESULT_OK with data, request code 17, a WeatherPager under INTENT_KEY_DATA, and
     * a city dialog that still exists and is not hidden. The choice branch -1 in onCitySelected
     * leaves that dialog open for this check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            WeatherPager pager = data.getParcelableExtra("INTENT_KEY_DATA");
            if (requestCode == 17 && pager != null) {
                // Rebuilds the city list the same way showLocationDialog does, then routes the
                // returned pager through onCitySelected so a new city follows the normal selection
                // path.
                if (locationDialog != null && !locationDialog.isHidden()) {
					WeatherPager currentCity=weatherPagerStore.getCurrentPager();
					WeatherPager addCityRow =WeatherPager.getInvaildWeatherPager();
					addCityRow.setCity(getString(R.string.other_city));
					List<WeatherPager> weatherPagerList = weatherPagerStore.getPagerList();
					pagers = new ArrayList<>();
					if (currentCity!=null){
						pagers.add(currentCity);
					}
					pagers.addAll(weatherPagerList);
					pagers.add(addCityRow);
                    locationDialog.setCities(pagers);
                    // dismissAllowingStateLoss is used because this callback can arrive before the
                    // activity resumes, when a plain dismiss could throw for state loss.
                    locationDialog.dismissAllowingStateLoss();
                    onCitySelected(pager);
                }
            }
        }
    }

    @Override
    public void onCancelClick(View view) {
        // locationDialog is assigned before this activity is registered as its listener, so it is
        // set whenever the dialog calls back.
        locationDialog.dismiss();
    }

    /**
     * Type 0 switches to automatic location and clears the manual city; type 1 switches to manual
     * and stores the pager; type -1 opens the location editor and keeps the screen and dialog
     * open; other types do nothing. finish only schedules closing, so the notification refresh,
     * service update and BusEvent(773) after it still run.
     */
    @Override
    public void onCitySelected(WeatherPager pager) {
        // A null pick is ignored, leaving settings and the dialog unchanged.
        if (pager == null) {
            return;
        }
        int type = pager.getType();
        switch (type) {
            case 0:
                AppSettings.setLocationMode(0);
                weatherPagerStore.clearCurrentCity();
                locationDialog.dismiss();
                eventBus.post(new BusEvent(9, pager));
                finish();
                notifyWeatherSettingsChangedAgain();
                EventLogger.logEvent("选择天气定位方式--自动");
                WeatherRemoteService.sendConfigChanged(this, 2);
				EventBus.getInstance().post(new BusEvent(773));

                break;
            case 1:
                AppSettings.setLocationMode(1);
                weatherPagerStore.setCurrentCityPager(pager);
                locationDialog.dismiss();
                eventBus.post(new BusEvent(9, pager));
                EventLogger.logEvent("选择天气定位方式--手动");
                finish();
                notifyWeatherSettingsChangedAgain();
                WeatherRemoteService.sendConfigChanged(this, 2);
				EventBus.getInstance().post(new BusEvent(773));

                break;
            case -1:
                EventLogger.logEvent("选择天气定位方式--新城市");
                openLocationEditor();
                break;
        }
    }

    /**
     * 通知前台更该了一些会影响通知栏的显示的数据或设置，用于更新
     */
    private void notifyWeatherSettingsChanged() {
        // The notification is refreshed only when the weather notification is enabled.
        if (AppSettings.NotificationSettings.isWeatherNotificationEnabled()) {
            NotificationService.startAction(this, "com.tools.weather.notification.ACTION_SHOW_NOTIFICATION");
        }
        AppSettings.isWeatherBallEnabled();
        // The widget refresh alarm is rescheduled only when at least one widget is installed.
        if (AppSettings.hasAnyWidgetInstalled()) {
            PeriodicRefreshReceiver.scheduleWidgetAlarm(this);
        }
    }

    /**
     * 同上
     */
    private void notifyWeatherSettingsChangedAgain() {
        // Same steps as notifyWeatherSettingsChanged; the two location branches of onCitySelected
        // call this copy.
        if (AppSettings.NotificationSettings.isWeatherNotificationEnabled()) {
            NotificationService.startAction(this, "com.tools.weather.notification.ACTION_SHOW_NOTIFICATION");
        }
        AppSettings.isWeatherBallEnabled();
		//update widget
        if (AppSettings.hasAnyWidgetInstalled()) {
            PeriodicRefreshReceiver.scheduleWidgetAlarm(this);
        }
    }


	@OnClick(R.id.ly_sys_locker_setting)
    @Optional
    void onSysLockerSettingClick() {
        final boolean isSwitchChecked = AppSettings.isSystemLockWeatherEnabled();
        AppSettings.setSystemLockWeatherEnabled(!isSwitchChecked);
        switchSysLocker.setChecked(!isSwitchChecked);
    }
    @OnClick(R.id.ly_switch_unlock_pattern)
    @Optional
    void onUnlockPatternClick() {
        final String onSlideUpward = getString(R.string.slide_upward);
        final String onSlideRight = getString(R.string.right_slide);
        // Index 0 is slide upward and index 1 right slide, which matches the stored pattern values
        // read by setupViews.
        final String[] patterns = new String[]{onSlideUpward, onSlideRight};

        if (unlockPatternDialog == null) {
            unlockPatternDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
					.setTitle(R.string.unlock_setting)
                    .setSingleChoiceItems(patterns, AppSettings.LockScreenSettings.getLockScreenPattern(),
                            (dialogInterface, i) -> {
                                AppSettings.LockScreenSettings.setLockScreenPattern(i);
                                EventLogger.logEvent("锁屏", "选择方式",i==0?"上滑":"侧滑");
                                // An extra event is logged only for slide upward when the recorded
                                // install version is at most 42.
                                if (i == 0 && AppSettings.ReminderSettings.getInstallVersion() <= 42) {
                                    EventLogger.logEvent("老用户选择上滑");
                                }
                                tvCurrentPattern.setText(getString(i == 0 ? R.string.slide_upward : R.string.right_slide));
								dialogInterface.dismiss();
                            }
                    )
                    .create();
        }
        unlockPatternDialog.show();
    }


}
