/*
 * Card-to-invoice redirect step built on BaseRedirectFragment: it injects itself through the
 * payment component when created, and it opens PaymentResultFragment when the base class asks for
 * the result screen.
 */
package com.renbetor.sendme.view.invoice.payment.redirect;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;

public class Card2InvoiceRedirectFragment extends BaseRedirectFragment {

    public static Card2InvoiceRedirectFragment newInstance() {
        return new Card2InvoiceRedirectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so code in the base onCreate runs before
        // the injected fields are set.
        getPaymentComponent().inject(this);
    }

    @Override
    public void openResultScreen() {
        openFragment(PaymentResultFragment.newInstance());
    }
}
