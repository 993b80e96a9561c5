/*
 * Card history page in the details pager that requests history filtered by source card id and
 * renders rows with its own item layout. MyCardsHistoryAdapter passes a fixed tag string to
 * HistoryAdapter.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.history.CardHistoryFragment;
import com.renbetor.sendme.view.history.history.adapter.HistoryAdapter;

import java.util.Map;

public class MyCardHistoryFragment extends CardHistoryFragment {

    @Override
    protected Map<String, String> fillParams(Map<String, String> params, CardBasicDTO card) {
        // Without a card no params are built, and the caller receives null instead of the map.
        if (card == null) {
            return null;
        }

        // Limits the history request to the selected card through the srcCardId parameter.
        params.put("srcCardId", card.getId());
        return params;
    }

    @Override
    protected HistoryAdapter createAdapter() {
        return new MyCardsHistoryAdapter();
    }

    public static class MyCardsHistoryAdapter extends HistoryAdapter {

        public MyCardsHistoryAdapter() {
            super("my_card_history_tap");
        }

        @Override
        protected View inflateView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(R.layout.item_my_cards_history, parent, false);
        }
    }
}
