/*
 * Error callbacks the recipient presenter makes, one per input field, each taking a string
 * resource id for the message.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import android.support.annotation.StringRes;

import com.renbetor.sendme.view.base.IBaseView;

public interface ICard2CashKazpostRecipientView extends IBaseView {

    void showFirstNameError(@StringRes int messageRes);

    void showLastNameError(@StringRes int messageRes);

    void showMiddleNameError(@StringRes int messageRes);

    void showPhoneError(@StringRes int messageRes);

    void showAddressError(@StringRes int messageRes);

    void showCodeWordError(@StringRes int messageRes);
}
