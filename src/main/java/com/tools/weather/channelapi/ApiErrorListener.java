/*
 * Receives Volley's failure for one request built by HttpApiClient.send, logs the request URL and
 * the error message, then hands the raw VolleyError to the caller's ResponseCallback, usually an
 * ApiResponseHandler.
 */
package com.tools.weather.channelapi;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ApiErrorListener implements Response.ErrorListener {
	
	 final HttpApiClient client;
	    final String url;
	    final HttpApiClient.ResponseCallback callback;

	    ApiErrorListener(HttpApiClient client, String url, HttpApiClient.ResponseCallback callback) {
	        this.client = client;
	        this.url = url;
	        this.callback = callback;
	    }

	    /*
	    * Logs the error and passes it to the request callback
	    * */
	    @Override
	    public void onErrorResponse(VolleyError error) {
	        Log.e(HttpApiClient.class.getName(), "==========url===" + url);
	        Log.e(HttpApiClient.class.getName(), "==========onErrorResponse===" + error.getMessage());
	        // With a null callback the failure is only logged and nothing else is notified.
	        if(callback != null) {
	            callback.onErrorResponse(error);
	        }

	    }
}
