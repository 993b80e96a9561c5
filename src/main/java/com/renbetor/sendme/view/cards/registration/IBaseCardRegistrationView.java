/*
 * Screen actions the registration presenter calls: navigate to redirect or confirmation, close the
 * flow, show outcome toasts and answer needShow3dsInformation.
 */
package com.renbetor.sendme.view.cards.registration;

import com.renbetor.sendme.view.base.IBaseView;

public interface IBaseCardRegistrationView extends IBaseView {

    public void showRedirectScreen();

    public void showConfirmationScreen();

    public void closeRegistration();

    public void showFailMessage();

    public void showSuccessMessage();

    public boolean needShow3dsInformation();
}
