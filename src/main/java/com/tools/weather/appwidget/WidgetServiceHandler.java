/*
 * Handler that clears WeatherWidgetService.isUpdating on any message it receives, whatever its
 * what or payload.
 */
package com.tools.weather.appwidget;

import android.os.Handler;
import android.os.Message;

class WidgetServiceHandler
    extends Handler
{

    WidgetServiceHandler(WeatherWidgetService weatherWidgetService)
    {
        service = weatherWidgetService;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        service.isUpdating = false;
    }

    final WeatherWidgetService service;
}
