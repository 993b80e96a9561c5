/*
 * Hosts the 3DS card check in a WebView and hands control back to the presenter at each step.
 * Binding the presenter makes it fetch the registration state, and a redirect state comes back as
 * a loadUrl call. The WebView client then shows progress while pages load. When navigation reaches
 * the return address, the client asks the presenter for the new state instead of loading that
 * page. The bottom navigation is hidden while the screen is resumed, and backing out goes through
 * a confirmation dialog.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.registration.BaseCardRegistrationFragment;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

import javax.inject.Inject;

public class CardRedirectFragment extends BaseCardRegistrationFragment implements ICardRedirectView {

    public static CardRedirectFragment newInstance() {
        return new CardRedirectFragment();
    }

    @Inject
    ICardRedirectPresenter presenter;

    @BindView(R.id.fr_card_redirect__web_view)
    WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenter before any view exists; onViewCreated repeats this only if
        // onDestroyView has already cleared it.
        CardsFragment.getCardRegistrationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_card_redirect, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The 3DS return address ends the redirect flow; ask the presenter for the resulting state
                if (presenter != null && url.toUpperCase().startsWith("https://return3DS.payments.example".toUpperCase())) {
                    presenter.checkRegistrationState();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }
        });
        // Zoom controls, wide viewport, overview mode and an initial scale of 1 make the external
        // page start zoomed out and still let the user zoom in. JavaScript is enabled for the page
        // to run.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        webView.requestFocus(View.FOCUS_DOWN);
        // onDestroyView nulls the presenter. A view recreated for the same fragment, for example
        // when returning from the back stack, does not rerun onCreate, so injection is repeated
        // here.
        if (presenter == null) {
            CardsFragment.getCardRegistrationComponent().inject(this);
        }
        if (presenter != null) {
            // Binding comes after the WebView client is set, since the presenter starts its state
            // check from bindView and may answer with loadUrl.
            presenter.bindView(this);
        }
    }

    /**
     * Requires a MainActivity host. The bottom navigation hidden here is shown again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideBottomNavigation();
    }

    @Override
    public void onPause() {
        ((MainActivity) getActivity()).showBottomNavigation();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Nulling the presenter also makes the WebView client's presenter null check skip the
        // return address once the view is gone.
        if (presenter != null) {
            presenter.unbindView();
        }
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public boolean allowBackPressed() {
        // Always returns false and leaves the outcome to the dialog: Continue clears the fragment
        // stack and dismisses, while Cancel only dismisses.
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(R.string.fr_card_redirect__close_warning_message))
                .setLeftButtonCaption(getString(R.string.dialog_button_continue))
                .setLeftButtonAction((DismissInterface dialogFragment) -> {
                    clearFragmentStack();
                    dialogFragment._dismiss();
                }).setRightButtonCaption(getString(R.string.dialog_button_cancel))
                .setRightButtonAction(DismissInterface::_dismiss)
                .show();
        return false;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

}
