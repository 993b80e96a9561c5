/*
 * Uses the card list's positions, binding and icon loading, but builds card rows with
 * CardStateViewHolder on the same item_card layout. Every other view type is left to CardsAdapter.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.sendme.R;

public class CardsStateAdapter extends CardsAdapter {

    public CardsStateAdapter() {
        super(false);
    }

    public CardsStateAdapter(boolean withNewCard) {
        super(withNewCard);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_CARD:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
                viewHolder = new CardStateViewHolder(view);
                break;

            // The new-card and Masterpass rows are created by CardsAdapter, which throws on any
            // other type.
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return viewHolder;
    }
}
