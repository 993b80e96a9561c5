/*
 * Implemented by each detail page so the host can push the selected card and a reload hook.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import com.renbetor.openapi.dto.CardBasicDTO;

public interface IMyCardDetailsCallback {

    void onCardSelected(CardBasicDTO card, CardUpdateCallback updateCallback);
}
