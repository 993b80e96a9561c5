/*
 * Contract for a card-entry form presenter bound to an ICardFormView: loading a card by id,
 * tracking PAN edits and logo state, enabling the next button, and checking each field.
 */
package com.renbetor.sendme.view.cards.formnew;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICardFormPresenter extends IBasePresenter<ICardFormView> {

    boolean isRequiredCardHolder();

    boolean isCardRegistered();

    void setCardLogoExist(boolean logoExist);

    void loadCard(String cardId);

    void updatePan(String pan);

    void onPanChanged(String newPan);

    void enableNextButton();

    boolean validatePan(String pan, boolean showError);

    boolean validateCardholder(String cardholder);

    boolean validateExpiry(String expiry);

    boolean validateCvc(String cvc);

    boolean validateCardTitle(String title);
}
