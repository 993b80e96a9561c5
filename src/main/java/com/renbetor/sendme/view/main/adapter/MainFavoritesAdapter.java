/*
 * Favorites adapter for the main screen that inflates its own item layout and can override the row
 * count it reports. Dagger builds it through constructor injection.
 */
package com.renbetor.sendme.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.favorites.adapter.FavoritesAdapter;

import javax.inject.Inject;

public class MainFavoritesAdapter extends FavoritesAdapter {

    private static final int NO_FIXED_SIZE = -1;

    @Inject
    public MainFavoritesAdapter(Context context, MenuWorker menuWorker, PaymentDirectionLogic directionLogic) {
        super(context, menuWorker, directionLogic);
    }

    /**
     * Holds -1, meaning no override, until setFixedSize is called.
     */
    private int fixedSize = NO_FIXED_SIZE;

    @Override
    public FavoritesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_favourite, parent, false);
        return new FavoritesAdapter.ViewHolder(itemView);
    }

    public void setFixedSize(int size) {
        fixedSize = size;
    }

    @Override
    public int getItemCount() {
        // When set, fixedSize is returned as is and the base count is not consulted. For example,
        // fixedSize 3 reports 3 rows whatever the base holds.
        return fixedSize != NO_FIXED_SIZE ? fixedSize : super.getItemCount();
    }
}
