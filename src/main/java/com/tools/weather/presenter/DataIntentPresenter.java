/*
 * Shows WeatherSetModel items delivered in an Intent, or exits the view when there is nothing to
 * show.
 */
package com.tools.weather.presenter;

import android.content.Intent;

import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.view.WeatherListView;

import java.util.List;

import javax.inject.Inject;

public class DataIntentPresenter extends BasePresenter<WeatherListView> {

    @Inject
    public DataIntentPresenter(){
    }

    public void handleIntent(Intent intent){
        if (intent == null){
            view.exit();
            return;
        }
        // getParcelableArrayListExtra yields null when the extra is absent, which the next check
        // treats the same as an empty list.
        final List<WeatherSetModel> models = intent.getParcelableArrayListExtra("INTENT_KEY_DATA");
        if (models == null || models.isEmpty()){
            view.exit();
            return;
        }
        view.showItems(models);
    }

}
