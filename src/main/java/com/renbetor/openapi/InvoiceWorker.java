/*
 * Creates, lists, rejects and cancels invoices through the invoice endpoints of the shared
 * OpenApi. Listing combines a copy cached in Repository with a network refresh, and the refresh
 * writes back into that cache only when the user is authorized.
 */
package com.renbetor.openapi;

import android.text.TextUtils;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.invoice.InvoiceIdDTO;

import java.util.List;

import rx.Observable;

/**
 * Get invoice-related services
 *
 */
public class InvoiceWorker {

    private final OpenApi openApi;

    public InvoiceWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    public Observable<InvoiceIdDTO> createInvoice(String payer, String payToCardId, int amount, String currency) {
        return createInvoice(payer, payToCardId, amount, currency, null);
    }

    public Observable<InvoiceIdDTO> createInvoice(String payer, String payToCardId, int amount, String currency, String referenceId) {
        // Turns an empty reference into null, so "" and null both send no reference.
        referenceId = TextUtils.isEmpty(referenceId) ? null : referenceId;
        if (!TextUtils.isEmpty(payer)) {
            // With a payer, the amount is folded into one "payer:amount" value, e.g. "77011234567"
            // and 100 give "77011234567:100". Without a payer, the anonymous call takes the amount
            // separately.
            return openApi.invoiceAPI().createInvoice(payToCardId, payer + ":" + amount, currency, referenceId);
        } else {
            return openApi.invoiceAPI().createInvoiceForAnonimous(payToCardId, amount, currency, referenceId);
        }
    }

    public Observable<List<InvoiceDTO>> invoices() {
        // Emits twice. The first list is the cache read at the moment invoices() is called. The
        // second comes after the CUSTOMER list is fetched and saved, and it is a fresh read of the
        // cache rather than the fetched list itself.
        return cachedInvoices()
                .mergeWith(updateInvoices().flatMap(invoiceDTOs -> cachedInvoices()));
    }

    public Observable<List<InvoiceDTO>> updateInvoices() {
        return openApi.invoiceAPI().getInvoiceList("CUSTOMER")
                .doOnNext(invoiceDTOs -> saveInvoices(invoiceDTOs));
    }

    private Observable<List<InvoiceDTO>> cachedInvoices() {
        return Observable.just(Repository.Invoices.getAll());
    }

    private void saveInvoices(List<InvoiceDTO> invoices) {
        // When the user is not authorized, subscribers of updateInvoices still receive the fetched
        // list, but the cache is left unchanged, so the second emission of invoices() repeats the
        // stored data.
        if (openApi.authenticator().isAuthorized()) {
            Repository.Invoices.saveAll(invoices);
        }
    }

    public Observable<List<InvoiceDTO>> getInvoiceInfo(String invoiceId) {
        return openApi.invoiceAPI().getInvoiceInfo(invoiceId);
    }

    public Observable<Void> rejectInvoice(String invoiceId, String reason) {
        return openApi.invoiceAPI().rejectInvoice(invoiceId, reason);
    }

    public Observable<Void> cancelInvoice(String invoiceId, String reason) {
        return openApi.invoiceAPI().cancelInvoice(invoiceId, reason);
    }


}
