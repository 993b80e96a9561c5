/*
 * Operations the card-entry presenter calls on its screen: brand icon, bank logo or scan icon,
 * filling in a saved card, showing or hiding the cardholder field, and per-field error messages. A
 * bank logo bitmap is set with setBankLogoImage, then shown with showBankLogo().
 */
package com.renbetor.sendme.view.invoice.newcard.src;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

public interface IBaseCardView extends IBaseView {

    void setBankLogoImage(Bitmap bankLogoBitmap);

    void showBankLogo(@DrawableRes int drawableRes);

    void showBankLogo();

    void showBrandIcon(@DrawableRes int icon);

    void showCardScanIcon();

    void setCard(CardBasicDTO card);

    void showPanError(@StringRes int error);

    void showPanError(String error);

    void showExpiryError(@StringRes int error);

    void showCvcError(@StringRes int error);

    void showCardholderError(@StringRes int error);

    void showCardholderField();

    void hideCardholderField();

}
