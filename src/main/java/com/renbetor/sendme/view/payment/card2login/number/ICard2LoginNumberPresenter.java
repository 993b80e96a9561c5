package com.renbetor.sendme.view.payment.card2login.number;

import com.renbetor.sendme.view.base.IBasePresenter;

/**
 * Contract for the phone number step. Its view type is ICard2LoginNumberView.
 */
public interface ICard2LoginNumberPresenter extends IBasePresenter<ICard2LoginNumberView> {

    /** notification from the next button click */
    void setNumberPhone(String numberPhone);

}
