/*
 * Subclasses supply both addresses and set toolbarTitleRes. The base inflates the shared WebView
 * layout, installs an error handler, then starts loading getUrl. The handler is installed before
 * loadUrl, so an error on the very first load is already caught.
 */
package com.renbetor.sendme.view.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;

/**
 * Info screen showing the page of getUrl in a WebView. If the page can't be loaded, the page of
 * getErrorPageUrl is shown instead.
 */
public abstract class InfoWebFragment extends BaseFragment {

    /**
     * Holds 0 unless a subclass assigns a string resource; getTitleId returns it as is.
     */
    @StringRes
    protected int toolbarTitleRes;

    @BindView(R.id.fr_card_redirect__web_view)
    protected WebView webView;

    protected abstract String getUrl();

    /**
     * Called each time an error arrives, so the value is read at error time, not at setup; a null
     * or empty result turns the fallback off.
     */
    protected abstract String getErrorPageUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_redirect, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the first loadUrl so a failure of the initial page reaches this
        // handler.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error page itself failing is not retried.
                String errorPageUrl = getErrorPageUrl();
                // Example: page A fails, so failingUrl is A and the error page E loads; if E then
                // fails, failingUrl equals E and nothing more is loaded.
                if (!TextUtils.isEmpty(errorPageUrl) && !errorPageUrl.equals(failingUrl)) {
                    view.loadUrl(errorPageUrl);
                }
            }
        });
        webView.loadUrl(getUrl());
    }

    @Override
    public int getTitleId() {
        return toolbarTitleRes;
    }
}
