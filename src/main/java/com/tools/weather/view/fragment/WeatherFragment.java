/*
 * Shows one city of MainFragment's pager as a scrolling list of weather cards. newInstance puts
 * the pager into the arguments and onCreate reads it back. onViewCreated builds the adapter,
 * listens on the event bus and starts a WeatherPresenter, which then drives the view through the
 * WeatherView callbacks below. onDestroyView detaches the presenter and drops it and the adapter,
 * so each callback checks for null before it touches views.
 */
package com.tools.weather.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.weather.R;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.base.BaseFragment;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.inject.components.AppComponent;
import com.tools.weather.log.LocationProvider;
import com.tools.weather.presenter.WeatherPresenter;
import com.tools.weather.view.WeatherView;
import com.tools.weather.view.adapter.WeatherListAdapterManagerForMain;
import com.tools.weather.view.adapter.WeatherPagerAdapter;
import com.trello.rxlifecycle.FragmentEvent;

import ui.widget.toast.compat.Toaster;

/**
 * One city page of MainFragment's pager: a list of weather cards (WeatherPagerAdapter) that
 * WeatherPresenter fills for the pager passed to newInstance.
 */
public class WeatherFragment extends BaseFragment implements WeatherView {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PAGER = "pager";

    private WeatherPager pager;
    private WeatherPresenter presenter;
    private WeatherPagerAdapter adapter;
    private RecyclerView recyclerView;
    private View progressView;
    private View emptyView;

    /**
     * The framework keeps arguments when it recreates the fragment, so the page comes back with
     * the same pager.
     */
    public static WeatherFragment newInstance(WeatherPager pager) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAGER, pager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing pager fall back to getInvaildWeatherPager, so pager is
        // never null after this.
        pager = getArguments() != null ? getArguments().getParcelable(ARG_PAGER) : null;
        if (pager == null) {
            pager = WeatherPager.getInvaildWeatherPager();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressView = view.findViewById(R.id.progress);
        emptyView = view.findViewById(R.id.tv_empty);

        // The adapter gets the page number and the current visibility before it is attached, so a
        // page built off screen starts inactive.
        adapter = new WeatherPagerAdapter(getContext(), new WeatherListAdapterManagerForMain());
        adapter.setPageNo(pager.getPageNo());
        adapter.setActive(isUserVisible());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The cards pause their dial animations while the list scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (adapter != null) {
                    // Dragging and settling both count as scrolling; only the idle state lets the
                    // animations resume.
                    adapter.onScroll(newState != RecyclerView.SCROLL_STATE_IDLE);
                }
            }
        });

        // A unit change in the settings redraws the cards with the new units; bought pro access
        // (event 75) closes the ad cards.
        AppComponent component = getComponent();
        // The subscription lasts until DESTROY, which comes after onDestroyView has nulled the
        // adapter, hence the null checks; the empty error handler keeps a bus error from being
        // rethrown.
        component.eventBus().toObservable(BusEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    if (event.code == 19 && adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (event.code == 75 && adapter != null) {
                        adapter.closeAd();
                    }
                }, throwable -> {
                });

        // The view and the pager must be set before refresh, which is told whether the location
        // permission is granted at this moment.
        presenter = new WeatherPresenter(component.weatherRepository(), component.eventBus(), component.appStore());
        presenter.attachView(this);
        presenter.setPager(pager);
        presenter.refresh(LocationProvider.hasLocationPermission(getContext()), false);
    }

    @Override
    protected void onUserVisibleChanged() {
        // Keeps the adapter's active flag equal to isUserVisible; the adapter is null before the
        // view exists and after it is destroyed.
        if (adapter != null) {
            adapter.setActive(isUserVisible());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only from onViewCreated until onDestroyView.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks from reaching the views; both fields are
        // nulled so late callbacks and bus events fall through their null checks.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (adapter != null) {
            adapter.destory();
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showWarning(String msg) {
        // getContext is null once the fragment is detached, and the message is then dropped.
        if (getContext() != null) {
            Toaster.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * A refresh shows the same progress view as the first load.
     */
    @Override
    public void showRefreshing() {
        showLoading();
    }

    @Override
    public void showEnglishName(String englishName) {
        if (adapter != null) {
            adapter.onGetLocationEnglishName(englishName);
        }
    }

    @Override
    public void showLocalizedNames(String adminArea, String city) {
        if (adapter != null) {
            adapter.setJapanCityInfo(adminArea, city);
        }
    }

    @Override
    public void showEmptyPager() {
        // Null before onViewCreated; emptyView is looked up in the same step.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void showWeather(WeatherSetModel setModel) {
        // A null model is ignored, and the cards keep what they already show.
        if (adapter == null || setModel == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The pager comes from the presenter while one exists, otherwise from the arguments, and
        // it is set before the weather data.
        adapter.setMapModel(presenter != null ? presenter.getPager() : pager);
        adapter.setWeatherData(setModel);
        hideLoading();
    }

    @Override
    public void showUvIndex(UvIndexModel uvIndexModel) {
        if (adapter != null) {
            adapter.setUvIndex(uvIndexModel);
        }
    }

    @Override
    public void showAqi(AqiModel aqiModel) {
        if (adapter != null) {
            adapter.setAqiModel(aqiModel);
        }
    }
}
