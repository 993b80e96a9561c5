/*
 * Decides whether a phone number is a Russian mobile number and strips leading Russian prefixes
 * from one, both starting from MyPhoneNumberUtils.getJustNumber.
 */
package com.renbetor.sendme.utils.mobilephone;

import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import java.util.ArrayList;

/**
 * Class with russian codes operators.
 */
public class RussianOperators {

    /**
     * Russian mobile numbers length.
     */
    public static int numberLength = 11;

    ArrayList<String> modileOperatorCodes = new ArrayList<>();

    /**
     * Function checks if number is russian mobile number.
     */

    public static boolean isMobileRussianNumber(String number) {
        String justNumber = MyPhoneNumberUtils.getJustNumber(number);

        // a domestic number starting with 8 is converted to the +7 form
        if (justNumber.startsWith("89") && justNumber.substring(1).length() == numberLength - 1) {
            // For 89161234567, which has 11 characters and starts with 89, the leading 8 becomes
            // +7, giving +79161234567. Other inputs reach the check unchanged.
            number = justNumber.replaceFirst("8", "+7");
        }

        return MyPhoneNumberUtils.isMobileNumber(number) &&
                MyPhoneNumberUtils.getRegionCodeForMobileNumber(number).equals(Country.RUS.iso_3166_1_alpha2);
    }


    public static String getNumberWothoutCountryCode(String number) {
        String numberJust = MyPhoneNumberUtils.getJustNumber(number);
        // Prefixes are tried in order, so 8107 comes before 8. For 81079161234567 the result is
        // 9161234567, while stripping only 8 would leave 1079161234567. Numbers with none of these
        // prefixes come back as getJustNumber returned them.
        if (numberJust.startsWith("7")) {
            return numberJust.substring("7".length());
        } else if (numberJust.startsWith("+7")) {
            return numberJust.substring("+7".length());
        } else if (numberJust.startsWith("8107")) {
            return numberJust.substring("8107".length());
        } else if (numberJust.startsWith("8")) {
            return numberJust.substring("8".length());
        } else{
            return numberJust;
        }
    }



}
