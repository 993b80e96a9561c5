/*
 * Forwards each invoice operation to an InvoiceWorker one to one, adding no caching, checks or
 * changes of its own. The only translation is in names; for example, getFullInvoiceList calls
 * invoices().
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.InvoiceWorker;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.invoice.InvoiceIdDTO;

import java.util.List;

import rx.Observable;

public class InvoiceLogic implements IInvoiceLogic {
    /**
     * Set once by the constructor. Being protected, it can also be reached by subclasses in this
     * package or elsewhere.
     */
    protected InvoiceWorker invoiceWorker;

    public InvoiceLogic(InvoiceWorker invoiceWorker) {
        this.invoiceWorker = invoiceWorker;
    }

    @Override
    public Observable<InvoiceIdDTO> createInvoice(String payer, String payToCardId, int amount, String currency) {
        return invoiceWorker.createInvoice(payer, payToCardId, amount, currency);
    }

    @Override
    public Observable<List<InvoiceDTO>> getFullInvoiceList() {
        return invoiceWorker.invoices();
    }

    /**
     * The argument is forwarded unchanged.
     */
    @Override
    public Observable<List<InvoiceDTO>> getInvoiceInfo(String invoiceId) {
        return invoiceWorker.getInvoiceInfo(invoiceId);
    }

    @Override
    public Observable<Void> rejectInvoice(String invoiceId, String reason) {
        return invoiceWorker.rejectInvoice(invoiceId, reason);
    }

    @Override
    public Observable<Void> cancelInvoice(String invoiceId, String reason) {
        return invoiceWorker.cancelInvoice(invoiceId, reason);
    }
}
