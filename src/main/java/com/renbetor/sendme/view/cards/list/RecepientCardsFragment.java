/*
 * Tab listing recipient cards on top of the shared CardsFragment list. Only cards in the
 * UNVERIFIED state pass its filter, the add button is hidden, and tapping a card opens the
 * recipient detail screen with the full adapter list.
 */
package com.renbetor.sendme.view.cards.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.RecepientCardDetailsFragment;

public class RecepientCardsFragment extends CardsFragment {

    private static final String TYPE = "recepient";

    @Override
    public int getTitleId() {
        return R.string.fr_card_tab_recepientcards;
    }

    @Override
    public boolean filterCard(CardBasicDTO card) {
        // This is the complement of MyCardsFragment.filterCard, so a card appears in only one of
        // the two tabs.
        return card.getState() == CardBasicDTO.State.UNVERIFIED;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so this tab shows no add action.
        addButton.setVisibility(View.GONE);
    }

    @Override
    public void onCardItemClicked(View v, CardBasicDTO card) {
            openFragment(RecepientCardDetailsFragment.newInstance(adapter.getCards(), card));
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
