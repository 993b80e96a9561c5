/*
 * Contract for the presenter that validates a payer number and routes to the card-choice or amount
 * screen.
 */
package com.renbetor.sendme.view.invoice.create.number;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IInvoiceNumberPresenter extends IBasePresenter<IInvoiceNumberView>{
    void openNextScreen(String number);

    void openChooseCardScreen(String number);

    void openAmountScreen(CardBasicDTO defaultCard, String phoneNumber);
}
