/*
 * Exercises WidgetCategoryPresenter, WallpaperCategoryPresenter and DataIntentPresenter directly,
 * each given a view that the test supplies. The first two take the WeatherRepository and EventBus
 * from the App component. The tests record what reaches the view through lambdas, a method
 * reference or a local WeatherListView. Installed packages are faked through the shadow
 * PackageManager. Intents pass through a Parcel round trip, so the presenter reads them the way
 * another component receiving them would.
 */
package com.tools.weather.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.api.model.WidgetCategory;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.view.WeatherListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The presenters that no screen of the first commit uses, each driven with a view the test hands
 * in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenlessPresentersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Repository and bus are fetched from App's component for each test instance and passed to the
     * presenters' constructors.
     */
    private final WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
    private final EventBus eventBus = App.getInstance().getAppComponent().eventBus();

    /**
     * Registers a minimal PackageInfo, with only the package name set on it and on its
     * ApplicationInfo, so the package manager lists the package as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void widgetCategoryListsTheInstalledWidgetPackages() {
        // Of the four packages, only the two with "widget" in their names are expected back; the
        // plain clock package and the notes package must be left out.
        install("com.weather.widget.clock");
        install("com.tools.weather.widget.sense");
        install("com.weather.clock");
        install("com.example.notes");
        WidgetCategoryPresenter presenter = new WidgetCategoryPresenter(repository, eventBus);
        List<String> refreshes = new ArrayList<>();
        presenter.attachView(() -> refreshes.add("refresh"));

        // Compared as sets, so the order in which getInstalledWidgets returns them does not
        // matter.
        assertEquals(Set.of("com.weather.widget.clock", "com.tools.weather.widget.sense"),
                new HashSet<>(presenter.getInstalledWidgets()));
        presenter.onRefresh();
        assertEquals(1, refreshes.size());
        // After detachView, onRefresh must no longer reach the view, so the count stays at 1.
        presenter.detachView();
        presenter.onRefresh();
        assertEquals(1, refreshes.size());
    }

    @Test
    public void wallpaperCategoriesShowWhenAViewAttaches() {
        List<List<WidgetCategory>> shown = new ArrayList<>();
        // The view is a method reference that records each list it is shown; attaching alone must
        // produce exactly one show.
        new WallpaperCategoryPresenter(repository, eventBus).attachView(shown::add);

        assertEquals(1, shown.size());
        List<String> names = new ArrayList<>();
        for (WidgetCategory category : shown.get(0)) {
            names.add(category.getName());
        }
        // The names must come in this order: widgets, lock screen, notifications, each read from
        // string resources.
        assertEquals(List.of(app.getString(R.string.tab_widgets), app.getString(R.string.guide_title_lock_screen),
                app.getString(R.string.guide_title_notifications)), names);
    }

    /** The intent as another component receives it: written to a parcel and read back. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without a class loader that can find WeatherSetModel, the parcelable list in the extras
        // could not be read back.
        copy.setExtrasClassLoader(WeatherSetModel.class.getClassLoader());
        return copy;
    }

    @Test
    public void dataIntentShowsTheSetsItCarriesAndExitsWithoutThem() {
        // A local view that counts exit calls and keeps the last list it was shown.
        class ListView implements WeatherListView {
            int exits;
            List<WeatherSetModel> items;

            @Override
            public void exit() {
                exits++;
            }

            @Override
            public void showItems(List<WeatherSetModel> items) {
                this.items = items;
            }
        }
        ListView view = new ListView();
        DataIntentPresenter presenter = new DataIntentPresenter();
        presenter.attachView(view);

        ArrayList<WeatherSetModel> sets = new ArrayList<>(List.of(new WeatherSetModel(), new WeatherSetModel()));
        // Two sets under the INTENT_KEY_DATA extra: the presenter must show both and must not
        // exit.
        presenter.handleIntent(delivered(new Intent().putParcelableArrayListExtra("INTENT_KEY_DATA", sets)));
        assertEquals(2, view.items.size());
        assertEquals(0, view.exits);

        // Cleared so that the check below proves none of the next three intents showed anything.
        view.items = null;
        // A null intent, an intent without the extra and an intent with an empty list each cause
        // one exit, three in total.
        presenter.handleIntent(null);
        presenter.handleIntent(delivered(new Intent()));
        presenter.handleIntent(delivered(new Intent().putParcelableArrayListExtra("INTENT_KEY_DATA", new ArrayList<WeatherSetModel>())));
        assertEquals(3, view.exits);
        assertNull(view.items);
    }
}
