/*
 * Contract the fragment uses to start a registration; it binds to an ICardRegistrationView.
 */
package com.renbetor.sendme.view.cards.registration.start;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICardRegistrationPresenter extends IBasePresenter<ICardRegistrationView> {
    void startCardRegistration(String cardName, String pan, String expiryDate, String cvv, String holder);
}
