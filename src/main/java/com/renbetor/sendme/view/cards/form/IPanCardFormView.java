/*
 * Callbacks the presenter uses to show a saved card's title and expiry, or to swap camera and bank
 * icons.
 */
package com.renbetor.sendme.view.cards.form;

import android.support.annotation.DrawableRes;

import com.renbetor.sendme.view.base.IBaseView;

public interface IPanCardFormView extends IBaseView {

    void showCardDetails(String title, String expiry);

    void showCameraIcon();

    void showBankIcon(@DrawableRes int cardIconRes);
}
