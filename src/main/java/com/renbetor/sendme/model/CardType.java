/*
 * Identifies a card brand from a full or masked card number and supplies each brand's icons and
 * display name. cardTypeByPan tests the number against four regular expressions and falls back to
 * UNKNOWN. getCardType instead resolves a brand from its constant name.
 */
package com.renbetor.sendme.model;

import android.text.TextUtils;

import com.renbetor.sendme.R;

import java.util.Locale;
import java.util.regex.Pattern;

public enum CardType implements ICardType {

    VISA {
        @Override
        public int getBigIcon() {
            return R.drawable.icon_card_visa;
        }

        @Override
        public int getSmallIcon() {
            return R.drawable.icon_card_visa;
        }

        @Override
        public String getName() {
            return "Visa";
        }
    },
    MASTERCARD {
        @Override
        public int getBigIcon() {
            return R.drawable.icon_card_mastercard;
        }

        @Override
        public int getSmallIcon() {
            return R.drawable.icon_card_mastercard;
        }

        @Override
        public String getName() {
            return "Mastercard";
        }
    },
    MAESTRO {
        @Override
        public int getBigIcon() {
            return R.drawable.icon_card_maestro;
        }

        @Override
        public int getSmallIcon() {
            return R.drawable.icon_card_maestro;
        }

        @Override
        public String getName() {
            return "Maestro";
        }
    },
    MIR {
        @Override
        public int getBigIcon() {
            return R.drawable.icon_card_mir;
        }

        @Override
        public int getSmallIcon() {
            return R.drawable.icon_card_mir;
        }

        @Override
        public String getName() {
            return "Mir";
        }
    },
    /**
     * Fallback for unrecognized input from both lookups; it uses the default card icon and the
     * generic name Card.
     */
    UNKNOWN {
        @Override
        public int getBigIcon() {
            return R.drawable.icon_card_default;
        }

        @Override
        public int getSmallIcon() {
            return R.drawable.icon_card_default;
        }

        @Override
        public String getName() {
            return "Card";
        }
    };

    /**
     * Each pattern must match the whole string, and after the brand prefix only digits or a
     * lowercase x are allowed. So a masked number such as 4276xxxxxxxx1234 matches, while spaces,
     * dashes or an uppercase X make every pattern fail.
     */
    private static final Pattern VISA_PATTERN = Pattern.compile("^4(\\d|x)*$");
    private static final Pattern MASTERCARD_PATTERN = Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)(\\d|x)*$");
    private static final Pattern MAESTRO_PATTERN = Pattern.compile("^(5[06789]|6)(\\d|x)*");
    private static final Pattern MIR_PATTERN = Pattern.compile("^220[0-4](\\d|x)*");

    /**
     * Empty or null input gives UNKNOWN. A brand prefix alone already matches, so 4 gives VISA and
     * 6 gives MAESTRO. Both 22 and 220 give UNKNOWN until enough digits arrive: 2231 gives
     * MASTERCARD and 2201 gives MIR.
     */
    public static CardType cardTypeByPan(String pan) {
        if (TextUtils.isEmpty(pan)) return UNKNOWN;
        if (VISA_PATTERN.matcher(pan).matches()) return VISA;
        if (MASTERCARD_PATTERN.matcher(pan).matches()) return MASTERCARD;
        if (MAESTRO_PATTERN.matcher(pan).matches()) return MAESTRO;
        if (MIR_PATTERN.matcher(pan).matches()) return MIR;
        return UNKNOWN;
    }

    /**
     * Matches the constant name in any case, so visa gives VISA. A null type
     * (NullPointerException) or a name no constant carries, such as Card, is caught and gives
     * UNKNOWN.
     */
    public static CardType getCardType(String type) {
        try {
            return CardType.valueOf(type.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
        }
        return UNKNOWN;
    }
}
