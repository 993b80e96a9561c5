/*
 * Operations the sender presenter calls on its screen: switching to a country-specific field set,
 * and showing an error on one named form field.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import android.support.annotation.StringRes;

import com.renbetor.sendme.view.base.IBaseView;

public interface ICard2CashKazpostSenderView extends IBaseView {

    void showFieldsForRus();

    void showFieldsForKaz();

    /**
     * Each show*Error method takes a string resource id, such as the required or invalid message,
     * rather than text, so the view resolves the wording itself.
     */
    void showLastNameError(@StringRes int errorStringRes);

    void showFirstNameError(@StringRes int errorStringRes);

    void showMiddleNameError(@StringRes int errorStringRes);

    void showPhoneError(@StringRes int errorStringRes);

    void showAddressError(@StringRes int errorStringRes);

    void showTaxcodeError(@StringRes int errorStringRes);

    void showSeriesDocError(@StringRes int errorStringRes);

    void showNumberDocError(@StringRes int errorStringRes);

    void showDateDocError(@StringRes int errorStringRes);

    void showFromDocError(@StringRes int errorStringRes);

}
