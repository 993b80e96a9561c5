/*
 * Selectable list item holding only a previous invoice's payer number as its title.
 */
package com.renbetor.sendme.view.invoice.create.model;

import com.renbetor.sendme.view.select.model.CustomSelectItem;

public class PreviousInvoice extends CustomSelectItem {

    public PreviousInvoice(String title) {
        super(title, null);
    }
}
