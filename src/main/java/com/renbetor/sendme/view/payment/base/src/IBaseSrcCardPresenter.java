package com.renbetor.sendme.view.payment.base.src;

import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

/**
 * Presenter for the source card form; its view type is fixed to IBaseSrcCardView through the
 * masterpass base presenter.
 */
public interface IBaseSrcCardPresenter extends IBaseMasterpassPresenter<IBaseSrcCardView> {

    void onPanChanged(String cardnumber);

    /**
     * The result may depend on whether masterpass is enabled, so callers pass that state in.
     */
    boolean validatePan(String cardnumber, boolean isMasterpassEnabled);

    boolean validateCvc(String value);

    boolean validateExpiry(String value);

    boolean validateCardholder(String value);

    void setSrcCard(String pan, String exp, String cvc, String cardholder);

    void setSrcCardId(String cardId, String cardMask, String payToken);

    void updateSourceCardAddInProfile(boolean isUpdateCard);

    void setCardLogoExist(boolean cardLogoExist);
}
