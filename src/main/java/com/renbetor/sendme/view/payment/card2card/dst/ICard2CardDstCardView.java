/*
 * Operations the presenter drives on the destination-card screen: toggling the cardholder field,
 * showing PAN and cardholder errors by string resource, filling in a saved card, and switching
 * among brand icon, bank logo and card-scan icon.
 */
package com.renbetor.sendme.view.payment.card2card.dst;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

public interface ICard2CardDstCardView extends IBaseView {
    void showCardholderField();

    void hideCardholderField();

    void showCardholderError(@StringRes int textRes);

    void showPanError(@StringRes int textRes);

    void setCard(CardBasicDTO card);

    void showBrandIcon(@DrawableRes int icon);

    void setBankLogoImage(Bitmap bitmap);

    void showBankLogo();

    void showBankLogo(@DrawableRes int icon);

    void showCardScanIcon();
}
