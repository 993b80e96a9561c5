package com.renbetor.openapi.dto.request.startpayment;

/**
 * Значение для {@code initiator} в запросах {@code StartPaymentRequest}.
 * Инициатор платежа: с мерчанта или от клиента.
 */
public enum EnumInitiator {
    /**
     * The names are lower case because they go out unchanged.
     */
    client,
    merchant
}
