/*
 * Contract for invoices: create one from a payer, card id, integer amount and currency, list all
 * of them or look one up by id, and reject or cancel one with a reason.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.invoice.InvoiceIdDTO;

import java.util.List;

import rx.Observable;

public interface IInvoiceLogic {
    Observable<InvoiceIdDTO> createInvoice(String payer, String payToCardId, int amount, String currency);

    Observable<List<InvoiceDTO>> getFullInvoiceList();

    Observable<List<InvoiceDTO>> getInvoiceInfo(String invoiceId);

    Observable<Void> rejectInvoice(String invoiceId, String reason);

    Observable<Void> cancelInvoice(String invoiceId, String reason);
}
