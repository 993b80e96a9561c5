/*
 * Picks the user-facing error text for a payment result. Only the AUTHENTICATION_FAILED extended
 * code gets special handling. For that code, a string resource name is built from the code and the
 * 3DS flags and looked up at runtime. Every other code, and any name with no matching resource,
 * falls back to PaymentError.getError.
 */
package com.renbetor.sendme.utils.openapi;

import android.content.Context;

import com.renbetor.openapi.dto.payment.PaymentResultDTO;
import com.renbetor.openapi.exceptions.PaymentError;

public class PaymentErrorHelper {

    public static String getError(Context context, boolean isEnrolled3ds, PaymentResultDTO paymentResultDTO) {
        // Calling equals on the literal means a null extended code simply takes the generic path.
        if ("AUTHENTICATION_FAILED".equals(paymentResultDTO.getExtendedCode())) {
            return getAuthenticationFailedErrorMinus19(context, isEnrolled3ds, paymentResultDTO);
        }

        return PaymentError.getError(context, paymentResultDTO.getExtendedCode(), paymentResultDTO.getResponseCode());
    }

    //Ищем строковый ресурс по имени, собранному из кода ошибки и признаков 3DS
    private static String getAuthenticationFailedErrorMinus19(Context context, boolean isEnrolledCard, PaymentResultDTO paymentResultDTO) {
        StringBuilder resName = new StringBuilder("payment_error_");
        resName.append(paymentResultDTO.getExtendedCode()).append("_");

        // For example, "payment_error_AUTHENTICATION_FAILED_N" when 3DS cannot be skipped, or
        // "..._auth" or "..._noauth" depending on card enrollment.
        if (!paymentResultDTO.isWithout3dsAllowed()) {
            resName.append("N");
        } else {
            resName.append(isEnrolledCard ? "auth" : "noauth");
        }

        // getIdentifier returns 0 when no string with that name exists in the package.
        int resId = context.getResources().getIdentifier(resName.toString(), "string", context.getPackageName());
        if (resId != 0) {
            return context.getString(resId);
        } else {
            return PaymentError.getError(context, paymentResultDTO.getExtendedCode(), paymentResultDTO.getResponseCode());
        }
    }
}
