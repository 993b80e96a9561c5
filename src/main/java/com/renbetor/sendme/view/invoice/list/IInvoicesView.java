/*
 * Callbacks the invoice presenter makes on the list screen: deliver loaded or extra invoices, show
 * reject and cancel notices, and start paying an invoice.
 */
package com.renbetor.sendme.view.invoice.list;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IInvoicesView extends IBaseView {

    void onInvoicesLoaded(List<InvoiceDTO> invoices);

    void onCreateList(List<InvoiceDTO> items);

    void onUpdateList(List<InvoiceDTO> items);

    void showRejectMessage();

    void showCancelMessage();

    void startPayInvoice(List<InvoiceDTO> invoices);
}
