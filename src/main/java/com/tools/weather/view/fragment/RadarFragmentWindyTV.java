/*
 * Hosts a WebView that shows a bundled HTML weather map from app assets, centred on a coordinate
 * and drawing one overlay layer named in overlayNames. The saved location or a WeatherPager
 * supplies the coordinate. Events from the injected EventBus change the pager, overlay or
 * background and set shouldReLoad. refreshMap then either builds the WebView the first time
 * through initMap, or reloads the page and calls its setOverLays script. The WebView is reattached
 * to each new view in onViewCreated and destroyed in onDestroy. A side menu slides in and out
 * through animateMenu, guarded by menuAnimating.
 */
package com.tools.weather.view.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.BaseFragment;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.inject.components.FragmentComponentBuilder;
import com.tools.weather.di.modules.ActivityModule;
import com.trello.rxlifecycle.FragmentEvent;

import app.settings.AppSettings;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class RadarFragmentWindyTV extends BaseFragment {
    @Inject
    EventBus eventBus;

    @BindView(R.id.fragment_radar_load)
    ProgressWheel mProgress;
    @BindView(R.id.map_container)
    FrameLayout mContainer;
    @BindView(R.id.view_fail)
    View view_fail;
    
    @BindView(R.id.left_menu)
    ImageView left_menu;
    @BindView(R.id.menu_container)
    FrameLayout menu_container;
    @BindView(R.id.touch_overlay)
    FrameLayout touch_overlay;
    @BindView(R.id.rg_menu)
    RadioGroup rg_menu;
    private static final int DEFAULT_TAB = 3;
    private static final int CITY_TAB = 1;
    private String title;
    private WeatherPager pager;
    private Location location;
    /**
     * Fallback map centre, used until a pager supplies coordinates.
     */
    private static final double  DEFAULT_LAT = 30.7155549;
    private static final double  DEFAULT_LON = 113.1810783;
    private double lat = DEFAULT_LAT;
    private double lon = DEFAULT_LON;
    /**
     * Starts at DEFAULT_TAB and becomes CITY_TAB whenever the pager has a non-empty city name.
     */
    private int tabIndex = DEFAULT_TAB;
    /**
     * Overlay named in the page URL and in the setOverLays call. It starts as wind and is expected
     * to be one of overlayNames.
     */
    String overlayName;
    
    @ColorRes
    private int bgColorRes = R.color.blue500;
    /**
     * Set whenever an event changes what the map should show. refreshMap clears it before
     * reloading, so each change triggers one reload.
     */
    boolean shouldReLoad;
    long lastLoadTime;
    /**
     * Becomes true only after initMap has loaded the page and attached the WebView; until then
     * refreshMap keeps calling initMap.
     */
    boolean isLoaded = false;
    boolean shouldShow = false;
    private Handler handler;
    WebView webView;

    /**
     * The order must match the order of rg_menu's children, because refreshMap checks the radio
     * button at the same index as the matched name. Index 3 is the overlay several events fall
     * back to.
     */
    String[] overlayNames = new String[]{"wind", "temp", "pressure", "rain", "snow", "clouds", "gust", "lclouds", "waves", "swell",  "wwaves",  "currents"};

    /**
     * shouldReLoad starts true, so the first refreshMap after the initial load also reloads the
     * page.
     */
    public RadarFragmentWindyTV() {
        this.overlayName = "wind";
        this.shouldReLoad = true;
        this.handler = new Handler();
    }

    /**
     * 初始化地图
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initMap() {
        // A pager built from the saved location uses the location's provider string as its city
        // name.
        if (pager == null && location != null) {
            pager = new WeatherPager(location);
            pager.setCity(location.getProvider());
        }
        // Example: a pager with a non-empty city at 30.7155549, 113.1810783 sets tabIndex to
        // CITY_TAB and copies both coordinates, which feed the URL below.
        if (pager != null) {
            if (pager.getCity() != null && !pager.getCity().isEmpty()) {
                tabIndex = CITY_TAB;
            }
            lat = pager.getLat();
            lon = pager.getLon();
        }

        try {
            // The WebView is built only once. Later calls only update the coordinates and load
            // nothing, leaving reloads to refreshMap.
            if (webView == null) {
                // Using the application context means the WebView holds no reference to this
                // fragment's activity, so it can be moved between view instances.
                webView = new WebView(getContext().getApplicationContext());
                webView.setVisibility(View.INVISIBLE);
                // Hardware layers are used above KITKAT, software layers on KITKAT and older.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setAppCacheEnabled(true);
                // Cache and database files go into private app directories named cache and
                // database. The app cache is capped at 1024 * 1024 * 10 = 10,485,760 bytes.
                String appCacheDir = getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
                webSettings.setAppCachePath(appCacheDir);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
                webSettings.setAllowFileAccess(true);
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                webSettings.setDatabaseEnabled(true);
                String databaseDir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
                webSettings.setDatabasePath(databaseDir);
                webSettings.setGeolocationEnabled(false);
                webSettings.setGeolocationDatabasePath(databaseDir);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);

                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new RadarWebViewClient(this));

                // With the defaults this gives
                // index.html?lat=30.7155549&lon=113.1810783&overlay=wind.
                String url = "file:///android_asset/windytv/index.html?lat=" + lat + "&lon=" + lon + "&overlay=" + overlayName;
                webView.loadUrl(url);
                mContainer.removeAllViews();
                mContainer.addView(webView);
                // Set only after the WebView is attached. Any exception above skips it, so the
                // next refreshMap calls initMap again.
                isLoaded = true;
            }
        } catch (Exception ex) {
        }

    }

    /**
     * 刷新数据
     */
    final void refreshMap() {
        // The first call builds the map. Later calls do work only while shouldReLoad is set, and
        // clear it first, so repeated calls do not reload again.
        if (!isLoaded) {
            Log.e(RadarFragmentWindyTV.class.getName(), "=====initMapView()===");
            this.initMap();
        } else if (this.shouldReLoad) {
            Log.e(RadarFragmentWindyTV.class.getName(), "=====shouldReLoad===");

            shouldReLoad = false;
            // Coordinates are re-read from the pager because events may have replaced it since the
            // last load.
            if (pager != null) {
                if (pager.getCity() != null && !pager.getCity().isEmpty()) {
                    tabIndex = CITY_TAB;
                }
                lat = pager.getLat();
                lon = pager.getLon();
            }

            // The page is reloaded with the new URL, and setOverLays is then also called on the
            // page with the same overlay name.
            loadOverlayUrl(lat, lon, overlayName);

            if (webView != null) {
                webView.loadUrl("javascript:setOverLays('" + overlayName + "');");

                //设置默认图层对应的menu的选中状态
                try {
                    // Example: for clouds the loop below finds index 5 and checks child 5; an
                    // unknown name leaves index 0. Cast or null failures from a mismatched rg_menu
                    // are caught and printed.
                    if (overlayName.equals(overlayNames[3])) {
                        ((RadioButton) rg_menu.getChildAt(3)).setChecked(true);
                    } else {
                        int index = 0;
                        // The loop does not stop at a match, so if a name appeared twice the last
                        // matching index would win.
                        for (int i = 0; i < overlayNames.length; i++) {
                            if (overlayName.equalsIgnoreCase(overlayNames[i])) {
                                index = i;
                            }
                        }
                        ((RadioButton) rg_menu.getChildAt(index)).setChecked(true);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }

    }

    /**
     * Must run before observeEvents, which reads the injected eventBus. onCreate calls it, and
     * onViewCreated subscribes later.
     */
    private void injectDependencies() {
        FragmentComponentBuilder.builder()
                .appComponent(getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Subscribes to BusEvent until the fragment is destroyed. Each branch updates state and, on
     * LOLLIPOP or newer, calls refreshMap at once; older versions keep shouldReLoad set for a
     * later refresh. Exceptions inside a handler, such as a payload of the wrong type, are caught
     * and printed, and stream errors are ignored.
     */
    private void observeEvents() {
        this.eventBus.toObservable(BusEvent.class).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(event -> {
            try {
                switch (event.code) {
                    // The payload is a color resource id. It is applied right away and also kept,
                    // so onViewCreated can apply it to a new container.
                    case 528:
                        if (event.payload != null) {
                            this.bgColorRes = (int) event.payload;
                            //设置背景颜色
                            try {
                                mContainer.setBackgroundColor(getResources().getColor(bgColorRes));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 553://通知雷达切换地图类型
                        // A null payload selects overlayNames[3]; a non-null payload must be a
                        // String.
                        if (event.payload != null) {
                            overlayName = (String) event.payload;
                        } else {
                            overlayName = overlayNames[3];
                        }
                        shouldReLoad = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            refreshMap();
                        }
                        break;
                    case 513://未定位时使用天气数据中的城市
                        if (event.payload == null) {
                            break;
                        }
                        // Weather data sets the pager only when no saved location was found, so a
                        // known device location takes precedence.
                        if (this.location != null) {
                            break;
                        }
                        WeatherModel weatherModel = (WeatherModel) event.payload;
                        pager = new WeatherPager(weatherModel.getCity(), weatherModel.getCountry(), weatherModel.getLat(), weatherModel.getLon());
                        this.shouldReLoad = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            refreshMap();
                        }
                        break;
                    case 520://城市发生变化
                        if (event.payload == null) {
                            break;
                        }
                        // The payload replaces the pager outright and must be a WeatherPager.
                        this.pager = (WeatherPager) event.payload;
                        this.shouldReLoad = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            refreshMap();
                        }
                        break;
                    case 535://重置为默认图层
                        if (event.payload == null) {
                            this.pendingOverlay = "";
                        } else {
                            this.pendingOverlay = overlayNames[3];
                        }

                        this.shouldReLoad = true;
                        // The overlay always resets to overlayNames[3], whatever the payload.
                        this.overlayName = overlayNames[3];
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            refreshMap();
                        }
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }, error -> {

        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here, before any view exists, means eventBus is ready when onViewCreated
        // subscribes.
        this.injectDependencies();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_radar_windtytv, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read on every view creation. initMap uses it only if no pager exists yet.
        this.location = AppSettings.getSavedLocation();
        this.observeEvents();
        try {
            mContainer.setBackgroundColor(getResources().getColor(bgColorRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A WebView kept from an earlier view is moved into the new container. It must first leave
        // its old parent, because a view that already has a parent cannot be added to another.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            mContainer.removeAllViews();
            mContainer.addView(webView);
        }
        left_menu.setOnClickListener(new LeftMenuClickListener(this));
        // The menu starts shifted left by its own width, which is the hidden position animateMenu
        // starts from when showing.
        menu_container.setTranslationX(-getContext().getResources().getDimensionPixelSize(R.dimen.radar_left_menu_width));
        touch_overlay.setVisibility(View.GONE);
        touch_overlay.setOnClickListener(new TouchOverlayClickListener(this));

        rg_menu.setOnCheckedChangeListener(new MenuCheckedChangeListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The reflective window manager reset runs before the WebView is destroyed. Any
            // exception during this teardown is swallowed.
            patchWindowManager(null);
            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                mContainer.removeAllViews();
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventLogger.logEvent("新版雷达页面显示统计");
        }
        // Until rootView is set there is no container to attach to. The map is built only when the
        // page becomes visible with a view present and no loaded WebView.
        if (rootView != null) {
            if (isVisibleToUser && (webView == null || !isLoaded)) {
                refreshMap();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is unhidden the side menu slides in; being hidden does not close
        // it.
        if (!hidden){
            animateMenu(true);
        }
    }


    boolean menuAnimating = false;

    /**
     * 显示或隐藏菜单
     */
    public final void animateMenu(boolean show) {
        if (menu_container == null) {
            return;
        }

        // Calls made while an animation is running are dropped, not queued. This method only sets
        // the flag and never clears it.
        if (menuAnimating){
            return;
        }
        menuAnimating = true;

        final int metricsWidth = getContext().getResources().getDimensionPixelSize(R.dimen.radar_left_menu_width);

        // Example with a 240 px menu: showing animates from -240 to 0 and hiding from 0 to -240,
        // matching the initial offset set in onViewCreated.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(show ? -metricsWidth : 0, show ? 0 : -metricsWidth);
        valueAnimator.addUpdateListener(new MenuTranslationUpdateListener(this));
        valueAnimator.addListener(new MenuAnimatorListener(this, show));
        valueAnimator.start();
    }

    /**
     * 重新加载url
     */
    private void loadOverlayUrl(double lat, double lon, String layer) {
        // Does nothing until initMap has created the WebView.
        if (webView != null) {
            String url = "file:///android_asset/windytv/index.html?lat=" + lat + "&lon=" + lon + "&overlay=" + layer;
            webView.loadUrl(url);
        }
    }

    private String pendingOverlay = "";

    /**
     * Walks private fields by reflection from WebView through mWebViewCore and mBrowserFrame to
     * the static sConfigCallback, then sets its mWindowManager to newWm. If any field is absent or
     * inaccessible, the exception is swallowed and nothing changes. A null callback also returns
     * early.
     */
    public void patchWindowManager(WindowManager newWm) {
        try {
            Field f1 = WebView.class.getDeclaredField("mWebViewCore");
            Class t1 = f1.getType();
            Field f2 = t1.getDeclaredField("mBrowserFrame");
            Class t2 = f2.getType();
            Field f3 = t2.getDeclaredField("sConfigCallback");
            f3.setAccessible(true);
            Object configCallback = f3.get(null);
            if (null == configCallback) return;

            Field f4 = f3.getType().getDeclaredField("mWindowManager");
            f4.setAccessible(true);
            f4.set(configCallback, newWm);
        } catch (Exception e) {

        }
    }

}
