/*
 * Shows a list of cards and returns the tapped one to the calling activity. It reads an optional
 * card id to exclude from the arguments and hides the options menu. A tap puts the card id into a
 * result intent with RESULT_OK and finishes the host activity. Subclasses decide through
 * filterCard which cards qualify.
 */
package com.renbetor.sendme.view.cards.list.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;

public abstract class ChooseCardFragment extends CardsFragment {

    /**
     * Result extra key carrying the id of the tapped card back to the caller.
     */
    public static final String EXTRA_CARD_ID = "EXTRA_CARD_ID";
    public static final String EXTRA_EXCLUDE_CARD_ID = "EXTRA_EXCLUDE_CARD_ID";

    /**
     * Stays null unless the arguments carry EXTRA_EXCLUDE_CARD_ID; both subclasses compare it
     * against each card id.
     */
    protected String excludeCardId = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey(EXTRA_EXCLUDE_CARD_ID)) {
            excludeCardId = getArguments().getString(EXTRA_EXCLUDE_CARD_ID);
        }
        setHasOptionsMenu(false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.toolbar_title__fr_choose_card);
    }

    @Override
    public void onCardItemClicked(View v, CardBasicDTO card) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CARD_ID, card.getId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public abstract boolean filterCard(CardBasicDTO card);
}
