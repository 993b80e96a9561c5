/*
 * Keeps a card in the chooser only if it is unblocked, unexpired and its id differs from
 * excludeCardId.
 */
package com.renbetor.sendme.view.cards.list.choose;

import android.text.TextUtils;

import com.renbetor.openapi.dto.CardBasicDTO;

public class ChooseRecipientCardFragment extends ChooseCardFragment {

    @Override
    public boolean filterCard(CardBasicDTO card) {
        return !card.getBlocked() && !card.getExpired() && !TextUtils.equals(excludeCardId, card.getId());
    }
}
