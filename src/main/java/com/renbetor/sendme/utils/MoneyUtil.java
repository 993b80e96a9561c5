package com.renbetor.sendme.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helper class for money operations.
 */
public class MoneyUtil {

    /**
     * Up to 6 whole digits and 2 fraction digits; every part is optional, so "" and "." also
     * match.
     */
    public static final Pattern AMOUNT_PATTERN = Pattern.compile("\\d{0,6}(\\.\\d{0,2})?");

    /**
     * Gets integer amount from the string value that represents money.
     *
     * @return integer amount which is the multiplied to 100 double amount
     */
    public static int getIntFromMoneyStringValue(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        // "12.5" -> 1200 + 5*10 = 1250; "12.05" -> 1205; "12." -> ["12"] -> 1200; ".5" -> ["",
        // "5"] -> 50; "." splits to an empty array.
        String[] array = string.split("\\.");
        if (array.length == 0) {
            return 0;
        }

        int result = 0;

        if (!TextUtils.isEmpty(array[0])) {
            result = Integer.valueOf(array[0]) * 100;
        }

        if (array.length == 1) {
            return result;
        }

        if (!TextUtils.isEmpty(array[1])) {
            result += Integer.valueOf(array[1]) * (array[1].length() <= 1 ? 10 : 1);
        }
        return result;
    }

    public static String convertMoneyIntToString(int money) {
        // Locale.ROOT keeps the dot separator: 1250 -> "12.50".
        String s = String.format(Locale.ROOT, "%.2f", money / 100.0);
        s = s.replace(",", ".");
        return s;
    }

    /**
     * Formats amount in minor units; whole non-zero amounts are shown without fraction.
     */
    public static String formatMoney(long amount) {
        long a = amount / 100L;
        double a2 = amount / 100.0;
        // 1200 -> "12", 1250 -> "12.50", and 0 -> "0.00" because zero is excluded.
        if ((long) a2 == a2 && amount != 0L) {
            return String.format(Locale.ROOT, "%d", a);
        }
        String s = String.format(Locale.ROOT, "%.2f", a2);
        s = s.replace(",", ".");
        return s;
    }

}
