/*
 * Contract the number-entry screen offers its presenter: a default-card confirmation dialog,
 * access to the number form for errors, and a list of recent payers.
 */
package com.renbetor.sendme.view.invoice.create.number;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.forms.number.IMobileNumberFormView;
import com.renbetor.sendme.view.invoice.create.model.PreviousInvoice;

import java.util.List;

public interface IInvoiceNumberView extends IBaseView {
    void chooseDefaultCardDialog(String cardTitle, CardBasicDTO defaultCard, String phoneNumber);

    IMobileNumberFormView getNumberForm();

    void setLastInvoiceList(List<PreviousInvoice> fullList);
}
