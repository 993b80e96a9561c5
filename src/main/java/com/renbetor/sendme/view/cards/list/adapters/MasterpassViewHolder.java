/*
 * Holds the Masterpass row; ButterKnife fills rootView from the row layout, and CardsAdapter sets
 * its click listener on it.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.sendme.R;

public class MasterpassViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_card__masterpass_view)
    public View rootView;

    public MasterpassViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
