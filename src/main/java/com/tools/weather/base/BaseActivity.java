/*
 * Base activity tied to RxLifecycle. On creation it injects itself from the app component when one
 * exists, then runs the afterCreate hook. It also finishes on the home button, reports start and
 * stop to EventLogger, and keeps destroyed and resumed flags for subclasses. createComponent
 * builds a per-activity component from the same app component.
 */
package com.tools.weather.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.tools.weather.App;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.inject.components.ActivityComponent;
import com.tools.weather.inject.components.ActivityComponentBuilder;
import com.tools.weather.inject.components.AppComponent;
import com.tools.weather.di.modules.ActivityModule;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {

  private boolean destroyed = false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppComponent appComponent = getAppComponent();
    // When App or its component is null, injection is skipped, but afterCreate still runs.
    if (appComponent != null) {
      appComponent.inject(this);
    }
    afterCreate();
  }

  private AppComponent getAppComponent() {
    return App.getInstance() != null ? App.getInstance().getAppComponent() : null;
  }

  protected void afterCreate() {

  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Home finishes the activity and still falls through to super, whose result is returned.
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  protected ActivityComponent createComponent() {
    // getAppComponent can hand a null component to the builder here when App is not available.
    return ActivityComponentBuilder.builder()
        .appComponent(getAppComponent())
        .activityModule(createActivityModule())
        .build();
  }

  private ActivityModule createActivityModule() {
    return new ActivityModule(this);
  }

  @Override protected void onDestroy() {
    // An exception from super.onDestroy is printed and swallowed, so the destroyed flag below is
    // still set.
    try {
      super.onDestroy();
    } catch (Exception e) {
      e.printStackTrace();
    }
    destroyed = true;
  }

  protected boolean isActivityDestroyed() {
    // isDestroyed() is only available from API 17 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return isDestroyed();
    }
    // Below API 17, the flag set at the end of onDestroy answers in place of isDestroyed.
    return destroyed;
  }

  private boolean resumed = false;

  @Override protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override protected void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override protected void onStart() {
    super.onStart();
    EventLogger.onActivityStart(this);
    // onStart sets the flag before onResume does, so it already reads true while the activity is
    // started but not yet resumed.
    resumed = true;
  }

  @Override protected void onStop() {
    super.onStop();
    EventLogger.onActivityStop(this);
    resumed = false;
  }

  /**
   * True from onStart or onResume until onPause or onStop. Named apart from Activity.isResumed(),
   * which the platform declares final.
   */
  public boolean isActivityResumed() {
    return resumed;
  }

  @Override public void startActivity(Intent intent) {
    super.startActivity(intent);
  }
}
