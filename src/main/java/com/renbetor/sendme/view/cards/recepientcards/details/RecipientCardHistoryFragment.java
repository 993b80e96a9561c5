/*
 * Reuses the card history page for recipient cards. It supplies an adapter with its own row layout
 * and constructor key, and queries history with the active card as the destination card.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.history.CardHistoryFragment;
import com.renbetor.sendme.view.history.history.adapter.HistoryAdapter;

import java.util.Map;

public class RecipientCardHistoryFragment extends CardHistoryFragment {

    @Override
    protected HistoryAdapter createAdapter() {
        return new RecipientCardsHistoryAdapter();
    }

    public class RecipientCardsHistoryAdapter extends HistoryAdapter {
        public RecipientCardsHistoryAdapter() {
            super("recipient_card_history_tap");
        }

        @Override
        protected View inflateView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(R.layout.item_recipient_cards_history, parent, false);
        }
    }

    @Override
    protected Map<String, String> fillParams(Map<String,String> params, CardBasicDTO activeCard){
        // With no active card the method returns null instead of the map; otherwise it writes the
        // card id under dstCardId into the given map and returns that same map.
        if(activeCard == null){
            return null;
        }
        params.put("dstCardId", activeCard.getId());
        return params;
    }
}
