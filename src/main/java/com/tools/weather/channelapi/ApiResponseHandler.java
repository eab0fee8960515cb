/*
 * Bridges the raw-text request callback and the typed load callback. A success body goes through
 * the parser, and the resulting list reaches onLoad. A parse failure or a transport error reaches
 * onError as a message string.
 */
package com.tools.weather.channelapi;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/*
* Parses the raw response and forwards the result to the load callback
* */
class ApiResponseHandler implements HttpApiClient.ResponseCallback {

    final ChannelDataManager manager;
    final ChannelDataManager.ResponseParser parser;
    final ChannelDataManager.LoadCallback callback;


    /**
     * @param parser may be null, then an empty list is delivered
     * @param callback
     * */
    ApiResponseHandler(ChannelDataManager manager, ChannelDataManager.ResponseParser parser, ChannelDataManager.LoadCallback callback) {
        this.manager = manager;
        this.parser = parser;
        this.callback = callback;
    }


    @Override
    public void onSuccess(String response) {
        Log.d("===onResponse==", response);

        // Anything thrown in this block turns into onError with the exception's message, which can
        // be null. That covers the parser, a parse result that is not a Collection, and the
        // callback's own onLoad.
        try {
            List list = new ArrayList();
            if(parser != null) {
                list.clear();
                // A null parse result makes addAll throw NullPointerException, so the caller gets
                // onError rather than an empty list.
                list.addAll((Collection)this.parser.parse(response));
            }

            if(callback != null) {
                this.callback.onLoad(list);
            }
        } catch (Exception e) {
            if(callback != null) {
                this.callback.onError(e.getMessage());
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = "error is null!";
        if(error != null) {
            message = error.getMessage();
        }

        // Covers a null error and an error whose message is null or empty, so onError is handed a
        // non-empty text.
        if(TextUtils.isEmpty(message)) {
            message = "error is null!";
        }

        Log.d("===onErrorResponse==", message);
        if(callback != null) {
            this.callback.onError(message);
        }

    }

}
