/*
 * Lists the currencies the app can show and reads each one's symbol from string resources; UNKNOWN
 * gives an empty symbol. Two lookups map a currency code or a three-letter country code to a
 * constant.
 */
package com.renbetor.sendme.model;

import android.content.Context;

import com.renbetor.sendme.R;

import java.util.Locale;

public enum CurrencyType implements ICurrencyType {

    RUB {
        @Override
        public String getSymbol(Context context) {
            return context.getString(R.string.currency_symbol_rub);
        }

    },
    BYN {
        @Override
        public String getSymbol(Context context) {
            return context.getString(R.string.currency_symbol_byn);
        }

    },
    KZT {
        @Override
        public String getSymbol(Context context) {
            return context.getString(R.string.currency_symbol_kzt);
        }

    },
    UAH {
        @Override
        public String getSymbol(Context context) {
            return context.getString(R.string.currency_symbol_uah);
        }

    },
    UNKNOWN {
        @Override
        public String getSymbol(Context context) {
            return "";
        }
    };

    /**
     * Matches the constant name in any case; null or unrecognized codes are caught and give
     * UNKNOWN.
     */
    public static CurrencyType getType(String type) {
        try {
            return CurrencyType.valueOf(type.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
        }
        return UNKNOWN;
    }

    public static CurrencyType getByCountry(String surrogateCode) {
        // This check comes first because switching on a null String throws NullPointerException.
        // The case labels match the Country constant names exactly, so rus gives UNKNOWN.
        if (surrogateCode == null) return UNKNOWN;

        switch (surrogateCode) {
            case "RUS":
                return RUB;
            case "BLR":
                return BYN;
            case "KAZ":
               return KZT;
        }
        return UNKNOWN;
    }
}
