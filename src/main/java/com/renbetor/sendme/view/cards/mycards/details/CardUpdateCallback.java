/*
 * Lets a detail page ask its host screen to reload the card list.
 */
package com.renbetor.sendme.view.cards.mycards.details;

public interface CardUpdateCallback {
    void updateCards();
}
