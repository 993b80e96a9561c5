/*
 * Tells RecyclerView's DiffUtil how two snapshots of card lists differ. Cards count as the same
 * item when their ids are equal, and as unchanged when every displayed text, flag and state field
 * is equal. DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has already
 * matched.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.renbetor.openapi.dto.CardBasicDTO;

import java.util.List;

public class CardDiffUtilCallback extends DiffUtil.Callback {
    /**
     * The lists are kept by reference and read by index during the diff, so their contents must
     * not change until the calculation finishes.
     */
    private final List<CardBasicDTO> oldList;
    private final List<CardBasicDTO> newList;

    public CardDiffUtilCallback(List<CardBasicDTO> oldList, List<CardBasicDTO> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }


    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        CardBasicDTO oldCard = oldList.get(oldItemPosition);
        CardBasicDTO newCard = newList.get(newItemPosition);
        // TextUtils.equals treats two nulls as equal, so two cards that both have a null id are
        // matched as the same item.
        return TextUtils.equals(oldCard.getId(),newCard.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CardBasicDTO oldCard = oldList.get(oldItemPosition);
        CardBasicDTO newCard = newList.get(newItemPosition);
        // Any differing field here makes DiffUtil rebind the row in place instead of treating the
        // item as unchanged; identity still comes from the id alone.
        return TextUtils.equals(oldCard.getTitle(), newCard.getTitle()) &&
                TextUtils.equals(oldCard.getAlias(), newCard.getAlias()) &&
                TextUtils.equals(oldCard.getCardholder(), newCard.getCardholder()) &&
                TextUtils.equals(oldCard.getBrand(), newCard.getBrand()) &&
                TextUtils.equals(oldCard.getExpiry(), newCard.getExpiry()) &&
                TextUtils.equals(oldCard.getPan(), newCard.getPan()) &&
                oldCard.getBlocked() == newCard.getBlocked() &&
                oldCard.getExpired() == newCard.getExpired() &&
                oldCard.getState() == newCard.getState() &&
                oldCard.getDefaultSource() == newCard.getDefaultSource() &&
                oldCard.getDefaultDestination() == newCard.getDefaultDestination();
    }
}
