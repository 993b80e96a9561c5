/*
 * Pairs an API country object with a map of the card brands it accepts. The map is filled either
 * from brand code strings or from a list of CardType values.
 */
package com.renbetor.sendme.model;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CountryCardInfo {

    private com.renbetor.openapi.dto.info.Country country;
    private HashMap<String, CardType> cardTypes;

    public CountryCardInfo(com.renbetor.openapi.dto.info.Country country) {
        this.country = country;
        this.cardTypes = new HashMap<>();
    }

    public com.renbetor.openapi.dto.info.Country getCountry() {
        return country;
    }

    public void setCountry(com.renbetor.openapi.dto.info.Country country) {
        this.country = country;
    }

    public HashMap<String, CardType> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(HashMap<String, CardType> cardTypes) {
        this.cardTypes = cardTypes;
    }

    /**
     * The code must name a CardType constant in any case, otherwise valueOf throws
     * IllegalArgumentException, and UNKNOWN is skipped. The key is the code as given, while
     * addCardTypeList keys by display name, so visa and Visa can both hold VISA.
     */
    public void addCardType(String surrogateCode) {
        CardType cardType = CardType.valueOf(surrogateCode.toUpperCase(Locale.ROOT));
        if (cardType != CardType.UNKNOWN) {
            this.cardTypes.put(surrogateCode, cardType);
        }
    }

    public void addCardTypeList(List<CardType> cardTypes) {
        for (CardType cardType : cardTypes) {
            this.cardTypes.put(cardType.getName(), cardType);
        }
    }

}
