/*
 * Presenter contract for the form: PAN updates, saved card loading, registration status.
 */
package com.renbetor.sendme.view.cards.form;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICardPanFormPresenter extends IBasePresenter<IPanCardFormView> {

    void updatePan(String pan);

    void loadCard(String cardId);


    boolean isCardRegistered();

}
