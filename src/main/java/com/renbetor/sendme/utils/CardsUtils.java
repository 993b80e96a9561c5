package com.renbetor.sendme.utils;

import android.text.TextUtils;

import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.view.customview.EditTextFormatted;

import java.util.Calendar;

/**
 * Various utility methods helping to work with cards.
 */
public class CardsUtils {
    /**
     * PAN validation according to luhn algorithm.
     *
     * @param pan PAN to validate
     * @return {@code true} if pan is valid, {@code false} otherwise
     */
    public static boolean isPanValid(String pan) {
        if (TextUtils.isEmpty(pan)) {
            return false;
        }
        // A PAN has 13 to 19 characters; length is checked before the Luhn test.
        if ((pan.length() < 13) || (pan.length() > 19)) {
            return false;
        }

        return checkLuhn(pan);
    }

    /**
     * Check string to be a correct PAN according to luhn algorithm.
     *
     * @param string pan to check
     * @return {@code true} if string is valid, {@code false} otherwise
     */
    public static boolean checkLuhn(String string) {
        // Any non-digit, including a space, fails. An empty string sums to 0 and passes, so
        // isPanValid rejects it first.
        if (string == null) return false;
        for (int i = 0; i < string.length(); i++) {
            if ((string.charAt(i) < '0') || (string.charAt(i) > '9')) return false;
        }

        // Row 1 holds a doubled digit with its digits summed, e.g. 7 -> 14 -> 1+4 = 5; row 0
        // leaves the digit unchanged.
        int tab[][] = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {0, 2, 4, 6, 8, 1, 3, 5, 7, 9}};

        int sum = 0;

        int digit = 0;
        // j counts from the rightmost digit, so every second digit from the right is doubled.
        // Example "18": 8 + tab[1][1] = 8 + 2 = 10, valid.
        for (int k = string.length() - 1, j = 0; k >= 0; k--, j++) {
            digit = Character.digit(string.charAt(k), 10);
            sum += tab[j & 1][digit];
        }

        return (sum % 10 == 0);
    }

    /**
     * Checks if expiry date is valid.
     *
     * @param expiryDate expiry date to validate
     * @return {@code true} if expiry date is valid, {@code false} otherwise.
     */
    public static boolean isExpiryDateValid(String expiryDate) {
        if (TextUtils.isEmpty(expiryDate)) {
            return false;
        }
        // Expects MMYY with no separator, e.g. "0525"; non-numeric text throws
        // NumberFormatException from parseInt instead of returning false.
        if (expiryDate.length() != 4) {
            return false;
        }

        int mm = Integer.parseInt(expiryDate.substring(0, 2));
        if (mm < 1 || mm > 12) {
            return false;
        }
        // A two-digit year is read as 20YY.
        int yyyy = Integer.parseInt(expiryDate.substring(2, 4)) + 2000;

        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);

        if (yyyy < currentYear) {
            return false;
        } else if (yyyy == currentYear) {
            // The card stays valid through its whole expiry month.
            return mm >= currentMonth;
        }
        return true;
    }

    /**
     * Checks if CVV is valid.
     *
     * @param cvc CVV to validate
     * @return {@code true} if CVV is valid, {@code false} otherwise
     */
    public static boolean isCvvValid(String cvc) {
        if (TextUtils.isEmpty(cvc)) {
            return false;
        }
        return cvc.length() == 3;
    }

    /**
     * Returns first 5 digits of the given PAN.
     *
     * @param pan PAN to get first 5 digits from
     * @return first 5 digits of the given PAN
     */
    public static String getShortBin(String pan) {
        // A non-empty pan must have at least 5 characters, or substring throws.
        return !TextUtils.isEmpty(pan) ? pan.substring(0, 5) : "";
    }

    /**
     * Returns last 4 digits of the given PAN.
     *
     * @param pan PAN to get last 4 digits from
     * @return last 4 digits of the given PAN
     */
    public static String getLast4Digit(String pan) {
        // "4111111111111111" -> "*1111"; a pan shorter than 4 characters is returned whole after
        // "*".
        return !TextUtils.isEmpty(pan) ? "*" + pan.substring(pan.length() >= 4 ? pan.length() - 4 : 0, pan.length()) : "";
    }

    /**
     * Returns pretty PAN according to it's length.
     *
     * @param pan PAN to format
     * @return formatted PAN.
     */
    public static String formatPan(String pan) {
        if (pan == null) return null;
        String maskedPan = EditTextFormatted.createTextWithMask("aaaa aaaa aaaa aaaa aaa", pan).toString();
        maskedPan = maskedPan.replace("x", "*");
        return maskedPan.trim();
    }

    /**
     * Returns pretty date for expired pan.
     *
     * @param expDate string with expiry date
     * @return String formatted as MM/YY
     */
    public static String formatExpiry(String expDate) {
        if (expDate == null){
            return null;
        } else if (expDate.length() == 4) {
            // "0525" -> "05/25"; any other length gives null.
            return expDate.substring(0, 2) + "/" + expDate.substring(2, 4);
        } else {
            return null;
        }
    }

    /**
     * Returns normalized name according to it's length and content.
     *
     * @param cardName name of generated card to normalize
     * @param pan card pan
     * @param cardNameCutLength length to which the card name is cut; a masked pan
     * like *1234 contained in a long name is removed before cutting
     * @return String normalized name of card
     */
    public static String getCardName(String cardName, String pan, int cardNameCutLength) {
        String last4digit = getLast4Digit(pan);

        if (!TextUtils.isEmpty(cardName)){
            if (cardName.contains(last4digit)){
                // Cut only when the name exceeds the limit plus the suffix. Limit 10: "My Visa
                // card *1234" -> "My Visa card " -> "My Visa ca.." and, at the end, "My Visa ca..
                // *1234".
                if (cardName.length() > cardNameCutLength + last4digit.length()) {
                    cardName = cardName.replace(last4digit, "");
                    if (cardName.length() > cardNameCutLength) cardName = cardName.substring(0, cardNameCutLength) + "..";
                }
            } else {
                if (cardName.length() > cardNameCutLength) cardName = cardName.substring(0, cardNameCutLength) + "..";
            }
        } else {
            // An empty name falls back to the card type's name for this pan.
            String type = CardType.cardTypeByPan(pan).getName();
            cardName = type;
        }

        // The masked last digits are appended once unless the name already contains them.
        if (!cardName.contains(last4digit)) cardName = cardName + " " + last4digit;
        return cardName;
    }

    /**
     * Splits cardholder name at the last space.
     *
     * @param cardholder full cardholder name
     * @return two parts of the name; both equal the whole name if it has no space
     */
    public static String[] splitCardholder(String cardholder) {
        String[] name = new String[2];
        // A null cardholder throws. Splits at the last space: "A B C" -> ["A B", "C"].
        int index = cardholder.lastIndexOf(" ");

        if (index == -1) {
            name[0] = cardholder;
            name[1] = cardholder;
        } else {
            name[0] = cardholder.substring(0, index);
            name[1] = cardholder.substring(index + 1);
        }
        return name;
    }
}
