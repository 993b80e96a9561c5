/*
 * Runs the redirect step of a payment. The fragment injects analytics and its presenter from the
 * payment component. It sets up a scripted, zoomable WebView whose client logs page starts,
 * finishes and errors and turns progress on and off, then binds the presenter and asks it for the
 * payment state. The presenter drives the screen back through loadUrl, showOffer and
 * openResultScreen. A navigation starting with the payment's return address is not loaded; it
 * triggers a fresh state check instead.
 */
package com.renbetor.sendme.view.payment.base.redirect;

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
import com.renbetor.sendme.analytics.Analytics;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;

import javax.inject.Inject;

/**
 * Базовый фрагмент шага оплаты по редиректу: страница 3-DS в WebView. Когда страница уходит на
 * адрес возврата платежа, состояние платежа запрашивается заново.
 **/
public class BaseRedirectFragment extends BasePaymentChildFragment implements IBaseRedirectView {

    /**
     * Receives the address of each page start and finish, and the address and code of each error.
     */
    @Inject
    protected Analytics analytics;

    @Inject
    protected BaseRedirectPresenter presenter;

    /**
     * Same view id and layout as the info WebView screens.
     */
    @BindView(R.id.fr_card_redirect__web_view)
    protected WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here so the presenter is set before onViewCreated binds it.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_card_redirect, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setWebViewClient(new WebViewClient() {
            // The return address is not loaded: it ends the 3-DS page, and the payment state is
            // asked for again. Case is ignored in the prefix match.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (presenter != null && isReturnUrl(url)) {
                    presenter.checkPaymentState();
                    // Returning true tells the WebView the address is handled here, so it is not
                    // loaded.
                    return true;
                }
                // Every other address, and every address while presenter is null, loads normally.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                analytics.logAcsStart(url);
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                analytics.logAcsFinish(url);
                hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Errors are only logged: no fallback page loads here, and hiding the progress is
                // left to onPageFinished.
                analytics.logAcsError(failingUrl, errorCode);
            }
        });
        // Zoom, wide viewport and overview mode with initial scale 1 let a page wider than the
        // screen open zoomed out to fit and then be zoomed in.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        // Gives the WebView focus so fields on the page can take keyboard input.
        webView.requestFocus(View.FOCUS_DOWN);

        // The WebView is set up first: the current state can be a redirect that loads at once.
        presenter.bindView(this);
        // The state is requested only after bindView, so the answer can reach this view through
        // loadUrl, showOffer or openResultScreen.
        presenter.loadloadPaymentState();
    }

    @Override
    public void onDestroyView() {
        // Unbound before super.onDestroyView so the presenter lets go of this view while the
        // WebView still exists.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return presenter.getPaymentFullTitle();
    }

    protected boolean isReturnUrl(String url) {
        // Read on each check from the presenter's start-payment data, so the current return
        // address is always the one compared.
        String returnUrl = presenter.startPaymentRtDTO.getReturnUrl();
        // Example: with return address "abc/ret", the address "ABC/RET?id=1" upper-cases to
        // "ABC/RET?ID=1", which starts with "ABC/RET", so it matches.
        return url != null && returnUrl != null && url.toUpperCase().startsWith(returnUrl.toUpperCase());
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * The shown total is amount + commission, as on the amount step.
     */
    @Override
    public void showOffer(int amount, int commission, CurrencyType currencyType) {
        // Example: amount 1000 and commission 50 show the commission 50 and the total 1050, each
        // with the currency symbol. The dialog can't be cancelled, so one of its two buttons is
        // the only way out.
        new InfoDialogBuilder(getFragmentManager())
                .setTitle(getString(R.string.offer_dialog_title))
                .setMessage(getString(R.string.offer_dialog_message,
                        MoneyUtil.formatMoney(commission),
                        currencyType.getSymbol(getContext()),
                        MoneyUtil.formatMoney(amount + commission),
                        currencyType.getSymbol(getContext()))
                )
                .setRightButtonCaption(getString(R.string.offer_dialog_positive_button))
                .setRightButtonAction((DismissInterface d) -> {
                    // Each button dismisses the dialog first, then tells the presenter the user's
                    // choice.
                    d._dismiss();
                    presenter.acceptPayment();
                })
                .setLeftButtonCaption(getString(R.string.offer_dialog_negative_button))
                .setLeftButtonAction((DismissInterface d) -> {
                    d._dismiss();
                    presenter.declinePayment();
                })
                .makeDialogNotCancalable()
                .show();
    }

    @Override
    public void openResultScreen() {
        // Opens the result screen as a new instance with no arguments.
        openFragment(PaymentResultFragment.newInstance());
    }
}
