/*
 * Directions adapter for the main screen that inflates its own item layout and can cap how many
 * rows it reports. Without a cap it reports the base count; with a cap it reports the smaller of
 * the two.
 */
package com.renbetor.sendme.view.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.directions.adapter.DirectionsAdapter;

public class MainDirectionsAdapter extends DirectionsAdapter {

    private static final int NO_FIXED_SIZE = -1;

    private int fixedSize = NO_FIXED_SIZE;

    @Override
    public DirectionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_direction, parent, false);
        return new DirectionsAdapter.ViewHolder(itemView);
    }

    public void setFixedSize(int size) {
        fixedSize = size;
    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();

        // With 10 directions and fixedSize 4 this returns 4; with 2 directions it returns 2. The
        // value -1 turns the cap off.
        if (fixedSize == NO_FIXED_SIZE)
            return size;
        else
            return size > fixedSize ? fixedSize : size;
    }
}
