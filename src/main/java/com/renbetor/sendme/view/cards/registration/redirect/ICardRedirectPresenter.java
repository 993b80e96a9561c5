/*
 * Presenter for the redirect screen, adding an on-demand registration state check.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICardRedirectPresenter extends IBasePresenter<ICardRedirectView> {

    void checkRegistrationState();

}
