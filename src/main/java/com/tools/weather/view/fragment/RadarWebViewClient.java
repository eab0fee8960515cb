package com.tools.weather.view.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the progress wheel while the radar page loads, reveals the WebView (created invisible)
 * when it has finished, and shows the failure view when the page itself cannot be loaded.
 */
class RadarWebViewClient extends WebViewClient {
    final RadarFragmentWindyTV fragment;

    RadarWebViewClient(RadarFragmentWindyTV fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The views are gone once the fragment's view is destroyed; the callbacks may still come.
        if (fragment.mProgress != null) {
            fragment.mProgress.setVisibility(View.VISIBLE);
            fragment.mProgress.spin();
        }
        // Hidden on every new start, so a reload after a failure clears the earlier error view.
        if (fragment.view_fail != null) {
            fragment.view_fail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.mProgress != null) {
            fragment.mProgress.stopSpinning();
            fragment.mProgress.setVisibility(View.GONE);
        }
        // Set on every finished load, so it records the last load attempt, not only the last
        // successful one.
        fragment.lastLoadTime = System.currentTimeMillis();
        // The WebView stays hidden until a page has finished, so no blank page shows first.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failure of the page itself counts, not of a resource inside it.
        if (request != null && request.isForMainFrame() && fragment.view_fail != null) {
            fragment.view_fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every address stays in the radar's WebView.
        return false;
    }
}
