/*
 * Stricter than the recipient filter: besides being unexpired, unblocked and not the excluded id,
 * a card must be in the VERIFIED state.
 */
package com.renbetor.sendme.view.cards.list.choose;

import android.text.TextUtils;

import com.renbetor.openapi.dto.CardBasicDTO;

public class ChooseSenderCardFragment extends ChooseCardFragment {

    @Override
    public boolean filterCard(CardBasicDTO card) {
        return card.getState() == CardBasicDTO.State.VERIFIED &&
                !card.getExpired() &&
                !card.getBlocked() &&
                !TextUtils.equals(excludeCardId, card.getId());
    }
}
