package com.renbetor.openapi.dto.request.startpayment;

/**
 * Значение для {@code state.offer} в запросах {@code StartPaymentRequest}.<br/>
 *
 * Способы подтверждения платежа.
 *
 */
public enum EnumStateOffer {

    /**
     * The constant names are written verbatim as "state.offer".
     */
    never,
    on_demand,
    always
}
