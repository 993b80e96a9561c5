/*
 * Presenter contract for the invoice amount step: it takes the card to pay and the payer number,
 * validates an amount and sends the invoice.
 */
package com.renbetor.sendme.view.invoice.create.amount;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IInvoiceAmountPresenter extends IBasePresenter<IInvoiceAmountView> {

    void setCardToPay(CardBasicDTO cardToPay);

    void setPayerNumber(String payNumber);

    boolean validateAmount(int amountValue);

    void sendInvoice(int amountValue);
}
