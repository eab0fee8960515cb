/*
 * Embeds a web map page in a card. The constructor binds the container and title, creates a
 * WebView inside the container, configures it and starts loading the page at once. The WebView
 * stays invisible until the page finishes loading. At that point a script removes one page element
 * and the view fades in. A main-page error hides the container and title, and any exception during
 * setup hides the whole card instead.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.base.utils.CommonUtils;

public class OpenWeatherMapHolderBak extends AbsWeatherItemHolder {

    @BindView(R.id.web_container)
    ViewGroup container;
    @BindView(R.id.tv_map_title)
    View tvTitle;
    WebView webView;

    public OpenWeatherMapHolderBak(View itemView) {
        super(itemView);
        try {
            // A bind failure is only logged; setup continues in the next block, whose own catch
            // hides the card if that setup then fails.
            ButterKnife.bind(this, itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Created with the application instance as its context rather than the item view's
            // context.
            webView = new WebView(App.getInstance());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The negative 80dp top margin shifts the page up inside the container, so its top
            // 80dp sit above the container's top edge.
            layoutParams.topMargin = -CommonUtils.dpToPx(itemView.getContext(), 80f);
            // Index 0 places the WebView behind any children already in the container.
            container.addView(webView, 0, layoutParams);
            // Kept invisible so the page is not seen until onPageFinished calls animShowMap.
            webView.setVisibility(View.INVISIBLE);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(false);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setAllowFileAccess(false);
            settings.setSavePassword(true);
            settings.setSaveFormData(true);
            webView.setSaveEnabled(false);
            // This later call overrides the earlier setSupportZoom(true), so zoom support ends up
            // off.
            settings.setSupportZoom(false);
            webView.setSaveFromParentEnabled(false);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Strip the page's sticky header before showing the map
                    webView.loadUrl("javascript:document.getElementById('undefined-sticky-wrapper').parentNode.removeChild(document.getElementById('undefined-sticky-wrapper'));");
                    animShowMap();

                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // A main-page load error hides the map area and its title together.
                    if (request == null || !request.isForMainFrame()) {
                        return;
                    }
                    // Container and title are hidden together so no title remains above an empty
                    // map area.
                    container.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                }
            });
            // Loading starts in the constructor, so the page is fetched when the holder is
            // created, whether or not the card is on screen yet.
            webView.loadUrl("https://openweathermap.org/weathermap");
        } catch (Exception e) {
            itemView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void animShowMap() {
        // Visibility and zero alpha are set in the same pass before the next frame, so the map
        // never draws fully opaque before the 150 ms fade from 0 to 1; every call restarts from
        // transparent.
        webView.setVisibility(View.VISIBLE);
        webView.setAlpha(0);
        ViewCompat.animate(webView).alpha(1f).setDuration(150L).start();
    }

}
