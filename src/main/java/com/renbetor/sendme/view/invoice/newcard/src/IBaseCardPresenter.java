/*
 * Contract between the card-entry screen and its presenter: PAN change notification, per-field
 * validators that return false after showing an error, and two ways to store the entered source
 * card.
 */
package com.renbetor.sendme.view.invoice.newcard.src;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IBaseCardPresenter extends IBasePresenter<IBaseCardView> {

    void setSrcCard(String pan, String expiry, String cvc, String cardholder);

    void setSrcCardId(String expiry, String cvc, String cardholder);

    void onPanChanged(String pan);

    boolean validatePan(String pan);

    boolean validateExpiry(String expiry);

    boolean validateCvc(String cvc);

    boolean validateCardholder(String cardholder);
}
