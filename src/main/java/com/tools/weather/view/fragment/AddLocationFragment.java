package com.tools.weather.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSearchResult;
import com.tools.weather.base.BaseFragment;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.inject.components.AppComponent;
import com.tools.weather.input.KeyboardUtils;
import com.tools.weather.presenter.WidgetPresenter;
import com.tools.weather.view.LocationView;
import com.tools.weather.view.adapter.WeatherCityFilterAdapter;

import java.util.List;

import ui.widget.toast.compat.Toaster;

/**
 * The last page of MainFragment's pager. Typing a city name lists matching cities; picking one, or
 * pressing search for the best match, adds it as a page. The locate button puts the device location
 * on page 0.
 */
public class AddLocationFragment extends BaseFragment implements LocationView {

    /** Names shorter than this are not searched while typing. */
    private static final int MIN_QUERY_LENGTH = 2;

    private WidgetPresenter presenter;
    private EventBus eventBus;
    private AutoCompleteTextView searchView;
    private View progressView;
    private TextView messageView;
    private WeatherCityFilterAdapter adapter;
    /** True from a tap on the locate button until its result arrives. */
    private boolean locating = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_location, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.et_search);
        progressView = view.findViewById(R.id.progress);
        messageView = view.findViewById(R.id.tv_message);

        adapter = new WeatherCityFilterAdapter(getContext(), null);
        searchView.setAdapter(adapter);
        // The dropdown filters only from two characters on, the same minimum the text watcher
        // checks before searching.
        searchView.setThreshold(MIN_QUERY_LENGTH);
        searchView.setOnItemClickListener((parent, itemView, position, id) ->
                addCity(new WeatherPager(adapter.getItem(position))));
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                // The query is trimmed, so " a " counts as one character and is not searched.
                // isPerformingCompletion is true while a picked suggestion is written into the
                // box, so the pick does not start a search for its own text.
                if (query.length() >= MIN_QUERY_LENGTH && !searchView.isPerformingCompletion()) {
                    presenter.searchCity(query);
                }
            }
        });
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            // Enter on a hardware keyboard counts as search too. Either way the action is
            // consumed, even when the box is empty and nothing is searched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String query = searchView.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    presenter.loadSearchResult(query);
                }
                return true;
            }
            return false;
        });
        view.findViewById(R.id.btn_locate).setOnClickListener(v -> {
            // Set before asking, so showPager can tell this answer apart from the location sent on
            // attach.
            locating = true;
            presenter.onLocateClick();
        });

        // The listeners above use presenter only on user input, which cannot arrive before this
        // method returns.
        AppComponent component = getComponent();
        eventBus = component.eventBus();
        presenter = new WidgetPresenter(component.weatherRepository(), eventBus);
        // Attaching can already call showPager with the last known location; locating is still
        // false then, so that pager is ignored.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Detached before the views go, so later results no longer reach this fragment.
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Saves the city and posts event 16, on which MainFragment adds its page (or shows it when it is
     * already listed).
     */
    private void addCity(WeatherPager pager) {
        // An invalid or null pager is dropped: nothing is saved or posted, and the box keeps its
        // text.
        if (pager == null || pager.getType() == WeatherPager.TYPE_INVAILD) {
            return;
        }
        presenter.addPager(pager);
        // Clearing the text fires afterTextChanged with an empty query, which is below the minimum
        // and starts no search.
        searchView.setText("");
        searchView.dismissDropDown();
        KeyboardUtils.hideKeyboard(searchView, getContext());
        hideProgress();
        // Last: adding the page rebuilds this view from its saved state, search text included.
        eventBus.post(new BusEvent(16, pager));
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void showMessage(String msg) {
        if (messageView == null) {
            return;
        }
        messageView.setText(msg);
        // Null or empty text hides the message line; showMessage(null) is how the other methods
        // clear it.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        showMessage(null);
    }

    /**
     * Called on attach with the last known location too; only a located pager that the locate
     * button asked for replaces page 0 (event 23) and is shown (event 25).
     */
    @Override
    public void showPager(WeatherPager pager) {
        hideProgress();
        if (!locating || pager == null) {
            return;
        }
        // Cleared first, so a second located pager does not post the events again.
        locating = false;
        eventBus.post(new BusEvent(23, pager));
        eventBus.post(new BusEvent(25));
    }

    @Override
    public void showPagers(List<WeatherPager> pagers) {
    }

    @Override
    public void showError(String msg) {
        // An error also ends a locate request, so a later pager is not taken as its answer.
        locating = false;
        hideProgress();
        if (getContext() != null) {
            Toaster.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (!granted) {
            // A refusal goes through showError, which also resets locating and hides the progress.
            showError(getString(R.string.wearing_have_no_locate_permission));
        }
    }

    @Override
    public void showSearchResult(WeatherSearchResult result) {
        if (adapter == null) {
            return;
        }
        showMessage(null);
        adapter.reLoadWeatherLocations(result.getList());
        // The list drops down only while the box has focus, so a result that arrives after leaving
        // the field does not pop it open.
        if (searchView.hasFocus()) {
            searchView.showDropDown();
        }
    }

    @Override
    public void showSearchError(String msg) {
        if (adapter == null) {
            return;
        }
        // Stale suggestions from the last search are cleared; an empty message falls back to the
        // no-result text.
        adapter.reLoadWeatherLocations(null);
        showMessage(TextUtils.isEmpty(msg) ? getString(R.string.search_no_result) : msg);
    }

    /**
     * The pager comes from the name search; it is marked as a searched city, which its constructor
     * does not do.
     */
    @Override
    public void showSearchedPager(WeatherPager pager) {
        pager.setType(WeatherPager.TYPE_USER_SEARCH_CITY);
        addCity(pager);
    }
}
