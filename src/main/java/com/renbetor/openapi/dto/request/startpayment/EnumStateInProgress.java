package com.renbetor.openapi.dto.request.startpayment;

/**
 * Значение для {@code state.in_progress} в запросах {@code StartPaymentRequest}.
 *
 */
public enum EnumStateInProgress {

    /**
     * The constant names are written verbatim as "state.in_progress".
     */
    no,

    /** Выводится спиннер, платеж ожидается. */
    yes,

    js
}
