/*
 * Tab listing the user's own cards, built on the shared CardsFragment list. When its view is
 * created, it asks the presenter whether the adapter should include the Masterpass entry. It keeps
 * every card that is not UNVERIFIED. A click either opens the presenter's Masterpass link in an
 * external viewer or opens the detail screen for the clicked card.
 */
package com.renbetor.sendme.view.cards.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsFragment;

public class MyCardsFragment extends CardsFragment {

    /**
     * Value returned by getType.
     */
    private static final String TYPE = "mycard";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter decides per user whether the adapter shows the Masterpass entry, which
        // onCardItemClicked recognises as a null card.
        adapter.setMasterpass(presenter.canShowMasterpassForUser());
    }

    @Override
    public boolean filterCard(CardBasicDTO card) {
        // This is the exact complement of RecepientCardsFragment.filterCard, so each card state
        // passes exactly one of the two tabs.
        if (card.getState() == CardBasicDTO.State.UNVERIFIED) {
            return false;
        }
        return true;
    }

    @Override
    public int getTitleId() {
        return R.string.fr_card_tab_mycards;
    }

    @Override
    public void onCardItemClicked(View v, CardBasicDTO card) {
        // A null card with Masterpass enabled is the Masterpass info item
        if (card == null && adapter.withMasterpass()) {
            // ActivityNotFoundException is raised when no installed app handles ACTION_VIEW for
            // the link; it is only printed, so the click then does nothing visible.
            try {
                Uri uri = Uri.parse(presenter.getMasterpassAboutLink());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            // The detail screen receives the whole adapter list together with the clicked card.
            openFragment(MyCardDetailsFragment.newInstance(adapter.getCards(), card));
        }
    }

    @Override
    public String getType() {
        return TYPE;
    }


}
