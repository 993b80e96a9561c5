/*
 * Presenter for the invoice list: it asks IInvoiceLogic for invoices, passes each stream through
 * the base class's setDefaultSettings transformer, and sends results to the attached view and
 * errors to handleError. Every subscription is added to the inherited compositeSubscription.
 * Reject and cancel start a fresh loadHistory call after they succeed, so the list reloads before
 * the view shows its confirmation message.
 */
package com.renbetor.sendme.view.invoice.list;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

public class InvoicesPresenter extends BasePresenter<IInvoicesView> implements IInvoicesPresenter {
    IInvoiceLogic invoiceLogic;

    public InvoicesPresenter(Authenticator authenticator, IInvoiceLogic invoiceLogic) {
        super(authenticator);
        this.invoiceLogic = invoiceLogic;
    }

    @Override
    public void loadHistory() {
        compositeSubscription.add(invoiceLogic.getFullInvoiceList()
                .compose(this.<List<InvoiceDTO>>setDefaultSettings())
                .subscribe(this::handleLoadInvoices, this::handleError));
    }

    final void handleLoadInvoices(List<InvoiceDTO> invoiceDTOList) {
        view.onInvoicesLoaded(invoiceDTOList);
    }

    @Override
    public String getMsisdn() {
        return authenticator.getMsisdn();
    }

    @Override
    public void payInvoice(InvoiceDTO invoice) {
        // Only the invoice id is sent, and the fetched details go straight to the view's
        // startPayInvoice rather than back through this presenter.
        compositeSubscription.add(invoiceLogic.getInvoiceInfo(invoice.getId())
                .compose(this.<List<InvoiceDTO>>setDefaultSettings())
                .subscribe(view::startPayInvoice, this::handleError));
    }

    @Override
    public void rejectInvoice(InvoiceDTO invoice, String statusChangeCause) {
        compositeSubscription.add(invoiceLogic.rejectInvoice(invoice.getId(), statusChangeCause)
                .compose(this.<Void>setDefaultSettings())
                .doOnNext(aVoid -> loadHistory())
                .subscribe(aVoid -> view.showRejectMessage(), this::handleError));
    }

    @Override
    public void cancelInvoice(InvoiceDTO invoice, String statusChangeCause) {
        compositeSubscription.add(invoiceLogic.cancelInvoice(invoice.getId(), statusChangeCause)
                .compose(this.<Void>setDefaultSettings())
                .doOnNext(aVoid -> loadHistory())
                .subscribe(aVoid -> view.showCancelMessage(), this::handleError));
    }
}
