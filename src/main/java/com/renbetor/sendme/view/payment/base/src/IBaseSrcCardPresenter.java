/*
 * Contract for a presenter behind an IBaseSrcCardView screen. It validates each source-card field,
 * returning whether the value passes. It takes the entered card data in one of two forms: with a
 * PAN, or without one. It also takes flags for adding the card to the profile and for whether a
 * card logo exists.
 */
package com.renbetor.sendme.view.payment.base.src;

import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

public interface IBaseSrcCardPresenter extends IBaseMasterpassPresenter<IBaseSrcCardView> {

    void onPanChanged(String pan);

    /**
     * showError false validates without showing errors.
     */
    boolean validatePan(String pan, boolean showError);

    boolean validateCvc(String value);

    boolean validateExpiry(String value);

    boolean validateCardholder(String value);

    void setSrcCard(String pan, String exp, String cvc, String cardholder);

    void setSrcCardId(String expiry, String cvv, String cardholder);

    void updateSourceCardAddInProfile(boolean isUpdateCard);

    void setCardLogoExist(boolean cardLogoExist);
}
