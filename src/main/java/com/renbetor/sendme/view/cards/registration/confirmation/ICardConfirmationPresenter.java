package com.renbetor.sendme.view.cards.registration.confirmation;

import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.cards.registration.IBaseCardRegistrationView;

public interface ICardConfirmationPresenter extends IBasePresenter<IBaseCardRegistrationView> {

    /**
     * Requests confirmation of the registered card with the given amount.
     */
    void confirmCardRegistration(long amount);

}
