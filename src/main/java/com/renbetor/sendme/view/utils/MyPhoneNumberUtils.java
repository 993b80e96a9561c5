/*
 * Works out phone regions and display masks from free-form text using libphonenumber, with the
 * app's Country data and the RU region as fallbacks. Masks use the letter d for each digit
 * position, and formatNumber fills those positions with the number's characters. The parse-based
 * helpers all read a number without a leading plus as a Russian number.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class MyPhoneNumberUtils {

    public static final String DEFAULT_REGION = "RU";

    /**
     * @param text абсолютно любая строка
     * @return строка с буквенным обозначением ISO-страны
     * Возвращается варинт региона по умолчанию, если точное соответствие обнаружить не удалось
     */
    public static String getRegionCode(String text) {
        // Only digits are kept, so a null text throws here with a NullPointerException.
        text = getJustNumber(text);
        String result = null;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // The country code is at most three digits, so the longest prefix is tried first and then
        // shortened. For example, "+7 912…" gives "791", then "79" (both map to ZZ), then "7",
        // which maps to RU.
        if (!TextUtils.isEmpty(text) && text.length() >= 3) {
            text = text.substring(0, 3);
        }
        int i = 0;
        while ((result == null) && (text.length() - i > 0)) {
            // An empty text never enters the loop, so it falls straight through to the Country and
            // default fallbacks.
            String regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.valueOf(text.substring(0, text.length() - i)));
            if (!TextUtils.isEmpty(regionCode) && !regionCode.equals("ZZ")) {
                result = regionCode;
            }
            i++;
        }
        if (TextUtils.isEmpty(result)) {
            // Gets the up-to-three-digit prefix, not the whole number.
            result = Country.getRelatedCountryCodeByPhoneCode(text);
        }
        if (TextUtils.isEmpty(result)) {
            result = DEFAULT_REGION;
        }
        return result;
    }

    /**
     * @param text абсолютно любая строка
     * @return строка с маской для введеного номера, цифры в маске заменены на "d"
     */
    public static String getMaskForNumber(Context context, String text) {
        String code = getRegionCode(text);
        // Order of sources: the app's own mask for the region, then a libphonenumber example
        // number with each digit turned into d, and then the RU mask.
        String result = Country.getFullMask(context, code);
        if (result == null) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = phoneUtil.getExampleNumber(code);
            if (number != null) {
                result = phoneUtil.formatNumberForMobileDialing(number, number.getCountryCodeSource().name(), true).toString();
                result = result.replaceAll("\\d", "d");
            }
        }
        if (result == null) {
            result = Country.getFullMask(context, DEFAULT_REGION);
        }
        return result;
    }

    /**
     * @param regionCode строка с буквенным обозначением ISO-страны
     * @return маска для указанного кода страны, цифры в маске заменены на "d"
     * Возвращается вариант по умолчанию, если точное соответствие обнаружить не удалось
     */
    public static String getMaskForRegion(Context context, String regionCode) {
        String result = Country.getFullMask(context, regionCode);
        if (result == null) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = phoneUtil.getExampleNumber(regionCode);
            if (number != null) {
                // Formatting for mobile dialing from the example number's own country-code source
                // gives a sample layout. Replacing its digits gives a mask shape, not a real
                // number.
                String formatted = phoneUtil.formatNumberForMobileDialing(number, number.getCountryCodeSource().name(), true);
                if (formatted != null) {
                    result = formatted.toString().replaceAll("\\d", "d");
                }
            }
        }
        if (result == null){
            result = Country.getFullMask(context, DEFAULT_REGION);
        }
        return result;
    }

    /**
     * @param text абсолютно любая строка
     * @return строка с номером, очищенным от любых символов и пробелов
     */
    public static String getJustNumber(String text) {
        return text.toString().replaceAll("\\D", "");
    }

    /**
     * Each character of the input replaces the next d in the mask. With a mask "+d (ddd)" and
     * input "7912", the result is "+7 (912)". Surplus characters are dropped, and a short input
     * leaves trailing d letters in the result. Non-digit input characters are copied into mask
     * positions as well.
     */
    public static String formatNumber(Context context, String unformattedNumber) {
        String mask = getMaskForRegion(context, getRegionCode(unformattedNumber));
        String formattedNumber = mask;
        for (int i = 0; i < unformattedNumber.length(); i++) {
            formattedNumber = formattedNumber.replaceFirst("d", unformattedNumber.substring(i, i + 1));
        }
        return formattedNumber;
    }

    public static String formatNumberWithMask(String text, String mask) {
        return EditTextFormatted.createTextWithMask(text, mask).toString();
    }

    public static boolean isMobileNumber(String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumberUtil.PhoneNumberType type = PhoneNumberUtil.PhoneNumberType.UNKNOWN;
        try {
            // Any parse failure leaves the type UNKNOWN, which makes the result false.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, DEFAULT_REGION);
            type = phoneUtil.getNumberType(phoneNumber);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return ((type == PhoneNumberUtil.PhoneNumberType.MOBILE) || (type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE));
    }

    public static String getRegionCodeForMobileNumber(String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // If parsing fails, ZZ (libphonenumber's unknown region) is returned.
        String regionCode = "ZZ";
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, DEFAULT_REGION);
            regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return regionCode;
    }

    public static String getNationalNumber(String phone){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String nationlNumber = "";
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, DEFAULT_REGION);
            // The national number is a long, so it carries no leading zero. Any failure at all
            // returns an empty string.
            nationlNumber = String.valueOf(phoneNumber.getNationalNumber());
        } catch (Exception e) {

        }
        return nationlNumber;
    }
}
