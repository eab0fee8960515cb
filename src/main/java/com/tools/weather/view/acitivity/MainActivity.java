package com.tools.weather.view.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.view.fragment.MainFragment;

import java.util.List;

import app.settings.AppSettings;
import base.core.billing.BillingManager;
import rx.Subscription;

/**
 * The launcher screen: MainFragment with the city pages, and the drawer that NavigationViewContainer
 * fills. It carries the bus events between the two: the page list and its changes go to the drawer,
 * a tap on a drawer city selects its page, and the home button opens the drawer. It also handles
 * the drawer's notification toggle (event 276) and the purchase requests: remove ads (event 74)
 * and restore purchase (event 90) go to the store through BillingManager.
 */
public class MainActivity extends BaseActivity implements NavigationViewContainer.CityClickListener {

    public static final String EXTRA_SOURCE = "source";
    /** The store's product that removes the ads. */
    static final String PRODUCT_REMOVE_ADS = "remove_ads";

    private final EventBus eventBus = EventBus.getInstance();
    private DrawerLayout drawerLayout;
    private NavigationViewContainer navigationViewContainer;
    private Subscription eventSubscription;

    /**
     * The source tells where the screen is opened from, e.g. "ACTION_FROM_NOTIFICATION".
     */
    public static Intent createIntent(Context context, String source) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationViewContainer = new NavigationViewContainer(this, navigationView, drawerLayout);
        navigationViewContainer.setCityClickListener(this);
        // Subscribed before the fragment exists, so the first page list (event 514) reaches the drawer.
        subscribeEvents();
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores MainFragment, and adding it again would
            // stack a second copy.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new MainFragment())
                    .commit();
        }
    }

    @SuppressWarnings("unchecked")
    private void subscribeEvents() {
        // A single subscription handles every code; codes not listed are ignored.
        eventSubscription = eventBus.toObservable(BusEvent.class).subscribe(event -> {
            // A bad payload only prints a stack trace, so the subscription stays alive.
            try {
                switch (event.code) {
                    case 518:
                        drawerLayout.openDrawer(GravityCompat.START);
                        break;
                    case 514:
                        // The payload must be a List of WeatherPager, and this cast does not check
                        // the elements.
                        navigationViewContainer.setCities((List<WeatherPager>) event.payload);
                        break;
                    case 512:
                        navigationViewContainer.notifyCityDataChanged();
                        break;
                    case 513:
                        navigationViewContainer.refreshCityHeader();
                        break;
                    case 276:
                        // A null payload throws on unboxing and is caught below, like the other
                        // Boolean cases.
                        navigationViewContainer.setNotificationEnabled((Boolean) event.payload);
                        break;
                    case 74:
                        // The payload is !hasProAccess(): only a user without pro access buys.
                        if ((Boolean) event.payload) {
                            // Purchase and restore both report back through onPurchaseResult.
                            BillingManager.getInstance().purchase(PRODUCT_REMOVE_ADS, this::onPurchaseResult);
                        }
                        break;
                    case 90:
                        BillingManager.getInstance().restore(PRODUCT_REMOVE_ADS, this::onPurchaseResult);
                        break;
                    case 20:
                        // The locker switch of MainFragment; event 22 re-syncs it.
                        AppSettings.setLockScreenEnabled((Boolean) event.payload);
                        eventBus.post(new BusEvent(22));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, throwable -> {
        });
    }

    /**
     * Only a paid answer from the store turns pro access on; it is stored, the drawer shows the
     * pro icon, and event 75 tells the city pages to drop the gift and the ad cards.
     */
    private void onPurchaseResult(String productId, boolean paid) {
        // The container is cleared in onDestroy, and this check keeps a later store answer from
        // touching it.
        if (!paid || navigationViewContainer == null) {
            return;
        }
        AppSettings.setWeatherRemoveAdsPro(true);
        navigationViewContainer.hideDiamondAnimation();
        eventBus.post(new BusEvent(75));
    }

    /**
     * The drawer lists the same pagers as MainFragment's pages, so a city's position is its page.
     */
    @Override
    public void onCityClick(int position) {
        eventBus.post(new BusEvent(515, position));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and the screen finishes only when the drawer is
        // already closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before release stops events from reaching a released container.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
        if (navigationViewContainer != null) {
            navigationViewContainer.release();
            navigationViewContainer = null;
        }
        super.onDestroy();
    }
}
