/*
 * Callbacks a source-card entry screen gives its presenter. Field errors are passed as string
 * resource ids, and brand icons and bank logos as drawable resource ids or a bitmap. Other calls
 * show or hide the cardholder field and the Masterpass add-card info, and load a CardBasicDTO into
 * the form.
 */
package com.renbetor.sendme.view.payment.base.src;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

public interface IBaseSrcCardView extends IBaseView {

    String getPaymentDirection();

    void showPanError(@StringRes int messageId);

    void showCvcError(@StringRes int messageId);

    void showExpiryError(@StringRes int messageId);

    void showCardholderError(@StringRes int messageId);

    void showBrandIcon(@DrawableRes int brandIconRes);

    void showCardScanIcon();

    void showBankLogo();

    void showBankLogo(@DrawableRes int bankLogoRes);

    void setBankLogoImage(Bitmap bankLogoBitmap);

    void showCardholderField();

    void hideCardholderField();

    void showMasterpassCardAddInfo();

    void hideMasterpassCardAddInfo();

    void initMasterpass();

    void setCard(CardBasicDTO card);
}
