/*
 * Contract for handing the six recipient fields to the presenter.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICard2CashKazpostRecipientPresenter extends IBasePresenter<ICard2CashKazpostRecipientView> {

    /**
     * The last parameter is the value the implementation stores as params.codeWord.
     */
    void setRecipient(String firstName, String lastName, String middleName, String phone, String address,
                      String transactionPassword);
}
