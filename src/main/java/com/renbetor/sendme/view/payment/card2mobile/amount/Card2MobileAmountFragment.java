/*
 * Amount-entry screen of the card-to-mobile top-up. The shared BaseAmountFragment flow is driven
 * by the injected Card2MobileAmountPresenter, which this fragment returns from getPresenter. The
 * fragment itself adapts only display details: a fixed title, the phone number formatted for the
 * destination line, and operator icons resolved from resource names.
 */
package com.renbetor.sendme.view.payment.card2mobile.amount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.utils.ResourceUtils;

import javax.inject.Inject;

public class Card2MobileAmountFragment extends BaseAmountFragment implements ICard2MobileAmountView {

    @Inject
    protected Card2MobileAmountPresenter presenter;

    public static Card2MobileAmountFragment newInstance() {
        return new Card2MobileAmountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter from the payment component; getPresenter returns null until this has
        // run.
        getPaymentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText("На номер телефона");
    }

    @NonNull
    @Override
    protected IPaymentAmountPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDestination(String destination, int iconId) {
        // The presenter passes the number as stored in the payment parameter, and 7 is prefixed
        // before formatting, so 9123456789 is formatted from 79123456789.
        destination = MsisdnFormFragment.formatMsisdn(getContext(), "7"+destination);
        super.setDestination(destination, iconId);
    }

    @Override
    public int getMobileProviderIconId(String iconName) {
        return ResourceUtils.getMobileProviderIconId(getContext(), iconName, true);
    }
}
