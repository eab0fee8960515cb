/*
 * Volley string request carrying an optional form-parameter map. HttpApiClient.send passes the map
 * for POST calls and null for GET, and Volley reads it through getParams when building the body.
 */
package com.tools.weather.channelapi;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ApiStringRequest extends StringRequest {


    final HttpApiClient client;
    final Map params;

    ApiStringRequest (final HttpApiClient client, final int method, final String url, final Response.Listener
            listener, final Response.ErrorListener errorListener, final Map params) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.params = params;
    }

    /*
    * Sends the given form parameters, if any
    *
    * */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null map falls back to Volley's default getParams, which returns null, so no form body
        // is built from parameters.
        return (this.params == null ? super.getParams():params);
    }
}
