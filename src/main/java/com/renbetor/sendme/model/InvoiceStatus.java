/*
 * Gives each invoice status a Russian label and a color resource for display; getStatus converts
 * the API status by name.
 */
package com.renbetor.sendme.model;

import android.support.annotation.ColorRes;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.R;

public enum InvoiceStatus {

    WAIT("Ожидает оплаты", R.color.text_title_waiting_status),
    REJECTED("Отклонён", R.color.text_title_rejected_status),
    CANCELED("Отменён", R.color.text_title_rejected_status),
    PAID("Оплачен", R.color.text_title_paid_status),
    FAILED("Ошибка при выполнении оплаты", R.color.text_title_rejected_status),
    NOT_COMPLETED("В процессе оплаты", R.color.text_title_waiting_status),
    EXPIRED("Просрочен", R.color.text_title_rejected_status);

    public final String statusString;
    public @ColorRes final int color;

    InvoiceStatus(String status, int color) {
        this.statusString = status;
        this.color = color;
    }

    /**
     * Each InvoiceDTO.InvoiceStatus name needs a constant here, otherwise valueOf throws
     * IllegalArgumentException; a null status throws NullPointerException.
     */
    public static InvoiceStatus getStatus(InvoiceDTO.InvoiceStatus status) {
        return InvoiceStatus.valueOf(status.name());
    }


}
