/*
 * Calls the destination-card screen makes on its presenter: PAN change notices, reports of logo
 * state, PAN and cardholder validation, and submission by typed PAN or by saved card id.
 */
package com.renbetor.sendme.view.payment.card2card.dst;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICard2CardDstCardPresenter extends IBasePresenter<ICard2CardDstCardView> {
    void onPanChanged(String pan);

    void setCardLogoExist(boolean exist);

    void setDstCard(String pan, String cardholder);

    void setDstCardId(String cardholder);
    
    boolean validatePan(String pan);
    
    boolean validateCardholder(String cardholder);
}
