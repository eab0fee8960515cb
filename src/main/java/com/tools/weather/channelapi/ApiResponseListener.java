/*
 * HttpApiClient.send pairs this listener with ApiErrorListener over the same URL and callback, and
 * Volley calls one of the two per request. This one delivers the body string to onSuccess
 * unchanged.
 */
package com.tools.weather.channelapi;

import android.util.Log;

import com.android.volley.Response;

/*
* Logs the response and passes it to the request callback
* */

class ApiResponseListener implements Response.Listener<String> {
    final HttpApiClient client;
    final String url;
    final HttpApiClient.ResponseCallback callback;

    ApiResponseListener(HttpApiClient client, String url, HttpApiClient.ResponseCallback callback) {
        this.client = client;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.e(HttpApiClient.class.getName(), "==========url===" + url);
        Log.e(HttpApiClient.class.getName(), "==========onResponse===" + response);
        // Without a callback the response is only logged.
        if (callback != null) {
            callback.onSuccess(response);
        }

    }
}
