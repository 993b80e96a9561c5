/*
 * Declares what the invoice list screen asks of its presenter: load invoice history, give the
 * msisdn, and pay, reject or cancel an invoice.
 */
package com.renbetor.sendme.view.invoice.list;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IInvoicesPresenter extends IBasePresenter<IInvoicesView> {

    void loadHistory();

    String getMsisdn();

    void payInvoice(InvoiceDTO invoice);

    void rejectInvoice(InvoiceDTO invoice, String reason);

    void cancelInvoice(InvoiceDTO invoice, String reason);
}
