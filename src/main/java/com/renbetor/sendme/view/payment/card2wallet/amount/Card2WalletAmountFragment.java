/*
 * Shows the amount-entry screen for a card-to-wallet payment. onCreate injects the presenter from
 * the payment component, and getPresenter hands that presenter to the base amount screen. The
 * presenter calls back setTitle, setDestination and getWalletIconId to fill the header, the
 * destination row and its icon.
 */
package com.renbetor.sendme.view.payment.card2wallet.amount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.utils.ResourceUtils;

import javax.inject.Inject;

public class Card2WalletAmountFragment extends BaseAmountFragment implements ICard2WalletAmountView{

    @Inject
    protected Card2WalletAmountPresenter presenter;

    public static Card2WalletAmountFragment newInstance() {
        return new Card2WalletAmountFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter field, so getPresenter returns null until this has run.
        getPaymentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setTitle(String title) {
        // The title is prefixed with Russian text meaning "From card to", followed by the wallet's
        // full title.
        titleTextView.setText("С карты на " + title);
    }

    @NonNull
    @Override
    protected IPaymentAmountPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDestination(String phone, int iconId) {
        super.setDestination(phone, iconId);
    }

    @Override
    public int getWalletIconId(String iconName) {
        // Resolves the icon through the fragment's Context, so the fragment must be attached; the
        // presenter passes null here when no menu item matches the payment id.
        return ResourceUtils.getWalletIconId(getContext(), iconName, true);
    }
}
