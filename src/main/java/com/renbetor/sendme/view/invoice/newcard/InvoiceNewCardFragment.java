/*
 * Hosts the card-entry screen of the invoice flow. It reuses the base card fragment and supplies
 * the invoice presenter, which is injected in onCreate and then handed to the base class through
 * getPresenter.
 */
package com.renbetor.sendme.view.invoice.newcard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.sendme.view.invoice.newcard.src.BaseCardFragment;
import com.renbetor.sendme.view.invoice.newcard.src.IBaseCardPresenter;

import javax.inject.Inject;

public class InvoiceNewCardFragment extends BaseCardFragment{

    public static final String PAYER_NUMBER = "payerNumber";
    public static final String ACTION = "action";

    public static InvoiceNewCardFragment newInstance() {
        return new InvoiceNewCardFragment();
    }

    /**
     * Stores the payer number and action as string arguments under PAYER_NUMBER and ACTION; the
     * no-argument overload leaves the arguments unset.
     */
    public static InvoiceNewCardFragment newInstance(String payerNumber, String action) {
        InvoiceNewCardFragment fragment = new InvoiceNewCardFragment();
        Bundle args = new Bundle();
        args.putString(PAYER_NUMBER, payerNumber);
        args.putString(ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    protected InvoiceNewCardPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, and presenter stays null until it does, so
        // getPresenter only yields the presenter once onCreate has run.
        getPaymentComponent().inject(InvoiceNewCardFragment.this);
    }

    @NonNull
    @Override
    protected IBaseCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
