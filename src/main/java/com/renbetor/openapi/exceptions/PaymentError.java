/*
 * Builds user-facing payment error texts from Android string resources looked up by name at run
 * time. getError composes a key from a payment code and an optional result code. getLimitError
 * composes one from a limit's period and type, then fills its placeholders with amounts and the
 * time until renewal. Both fall back to a default resource when the specific key is absent.
 */
package com.renbetor.openapi.exceptions;

import android.content.Context;
import android.text.TextUtils;

import com.renbetor.openapi.dto.payment.PaymentResultLimitDTO;

import java.util.concurrent.TimeUnit;

public class PaymentError {

    public static String getError(Context context, String code, String resultCode) {
        String errorText = "";
        String textId = "";
        String pCode = code;
        String rCode = null;

        if (!TextUtils.isEmpty(resultCode)) {
            // A purely numeric resultCode is used as is; any other has each - turned into minus,
            // so -12 becomes minus12, giving payment_error_5_rc_minus12 for code 5.
            if (resultCode.matches("\\d+")) { //проверяем на число
                rCode = resultCode;
            } else { //заменяем символ "-" на "minus"
                rCode = resultCode.replaceAll("-", "minus");
            }
        }

        textId = "payment_error_" + pCode;
        if (!TextUtils.isEmpty(rCode)) {
            textId += "_rc_" + rCode;
        }

        int id = context.getResources().getIdentifier(textId, "string", context.getPackageName());

        // getIdentifier returns 0 when no resource has that name, which selects the default text.
        // That text is formatted with the original resultCode, or with code when resultCode is
        // empty.
        if (id != 0) {
            errorText = context.getString(id);
        } else {
            id = context.getResources().getIdentifier("payment_error_default", "string", context.getPackageName());
            errorText = context.getString(id);
            if (errorText != null && !TextUtils.isEmpty(resultCode)) {
                errorText = String.format(errorText, resultCode);
            } else if (errorText != null && !TextUtils.isEmpty(code)) {
                errorText = String.format(errorText, code);
            }
        }

        return errorText;
    }

    public static String getLimitError(Context context, PaymentResultLimitDTO limit, String unit) {
        String errorText = "";
        if (null != limit) {
            // The period and type constant names are uppercased into the key, so only limits with
            // a matching resource get specific text.
            String textId = "payment_limit_error_" + limit.getPeriod().name().toUpperCase() + "_" + limit.getType().name().toUpperCase();
            int id = context.getResources().getIdentifier(textId, "string", context.getPackageName());

            if (id != 0) {
                errorText = context.getString(id);
            } else {
                id = context.getResources().getIdentifier("payment_limit_error_default", "string", context.getPackageName());
                errorText = context.getString(id);
            }

            if (!TextUtils.isEmpty(errorText)) {
                // timeToRenew in seconds is split into whole days, remaining hours and remaining
                // minutes: 90061 seconds gives 1 day, 1 hour and 1 minute.
                int days = (int) TimeUnit.SECONDS.toDays(limit.getTimeToRenew());
                int hours = (int) TimeUnit.SECONDS.toHours(limit.getTimeToRenew()) - (days * 24);
                int minutes = (int) (TimeUnit.SECONDS.toMinutes(limit.getTimeToRenew()) -
                        (TimeUnit.SECONDS.toHours(limit.getTimeToRenew()) * 60));

                // A placeholder is replaced only where it appears in the text; amounts are
                // converted from minor units by formatMoney and followed by unit.
                errorText = errorText.replace("{max_count}", String.valueOf(limit.getMaxCount()))
                        .replace("{max_amount}", formatMoney(limit.getMaxAmount()) + " " + unit)
                        .replace("{remaining_amount}", formatMoney(limit.getRemainingAmount()) + " " + unit)
                        .replace("{limit_days}", days + " " + context.getString(context.getResources()
                                .getIdentifier("payment_limit_error_tail.days", "string", context.getPackageName())))
                        .replace("{limit_hours}", hours + " " + context.getString(context.getResources()
                                .getIdentifier("payment_limit_error_tail.hours", "string", context.getPackageName())))
                        .replace("{limit_minutes}", minutes + " " + context.getString(context.getResources()
                                .getIdentifier("payment_limit_error_tail.minutes", "string", context.getPackageName())));
            }
        }
        return errorText;
    }

    /**
     * Treats money as hundredths: 12300 gives 123 and 12345 gives 123.45. The decimal separator
     * from the default locale is turned into a dot.
     */
    private static String formatMoney(long money) {
        long floor = money / 100;
        double rounded = money / 100.0;
        boolean useShort = ((long) rounded) == rounded;
        String formatted = useShort ? String.format("%d", floor) : String.format("%.2f", rounded);
        return formatted.replace(",", ".");
    }

}
