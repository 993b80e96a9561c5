/*
 * Destination funds types; Jackson writes the constant name, e.g. card_id.
 */
package com.renbetor.openapi.dto.request.startpayment;

public enum EnumDstFunds {

    card,
    card_id,
    login
}
