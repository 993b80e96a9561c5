/*
 * Shows the amount entry screen for card-to-cash KazPost transfers on top of BaseAmountFragment,
 * which gets the injected presenter through getPresenter.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.amount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

import javax.inject.Inject;

public class Card2CashKazpostAmountFragment extends BaseAmountFragment implements IPaymentAmountView {

    public static Card2CashKazpostAmountFragment newInstance() {
        return new Card2CashKazpostAmountFragment();
    }

    @Inject
    protected Card2CashKazpostAmountPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so presenter is already set when onViewCreated runs
        // and getPresenter can return a non-null value.
        getPaymentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView.setText("С карты в наличные");
        // Digits-only input with no decimal or sign flag, which matches the presenter reading the
        // amount with Integer.parseInt.
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    @NonNull
    protected IPaymentAmountPresenter getPresenter() {
        return presenter;
    }

}
