package com.renbetor.openapi.dto.request.startpayment;

/**
 * Значение для {@code state.redirect} в запросах {@code StartPaymentRequest}.<br/>
 *
 * Обработка редиректа.
 *
 */
public enum EnumStateRedirect {

    /**
     * The constant names are written verbatim as "state.redirect".
     */
    no,

    /** Только редирект без POST-параметров. */
    url_only,

    post_params,

    post_js
}
