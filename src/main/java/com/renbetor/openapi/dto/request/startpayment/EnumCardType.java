package com.renbetor.openapi.dto.request.startpayment;

/**
 * Значение для {@code src.type} в запросах {@code StartPaymentRequest}.
 *
 */
public enum EnumCardType {
    /**
     * Constant names are written as they are, so renaming one changes the value sent.
     */
    card,
    card_id,
    card_page,
    card_masterpass,
    card_emv,
    mobile,
    cash
}
