/*
 * Tells DiffUtil how to match rows of two country lists: rows are the same item when the country
 * names are equal, and unchanged when name, ISO3 code and card types also agree.
 * PaymentCountiesListAdapter builds one per filter result, with its current rows as the old list.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist.adapter;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.renbetor.sendme.model.CountryCardInfo;

import java.util.List;

public class PaymentCountriesDiffUtilCallback extends DiffUtil.Callback {

    private final List<CountryCardInfo> oldList;
    private final List<CountryCardInfo> newList;

    public PaymentCountriesDiffUtilCallback(
                    List<CountryCardInfo> oldTransfers, List<CountryCardInfo> newTransfers) {
        oldList = oldTransfers;
        newList = newTransfers;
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
        return TextUtils.equals(oldList.get(oldItemPosition).getCountry().getName(),
                                newList.get(newItemPosition).getCountry().getName()
        );
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        CountryCardInfo oldTransfer = oldList.get(oldItemPosition);
        CountryCardInfo newTransfer = newList.get(newItemPosition);

        return TextUtils.equals(oldTransfer.getCountry().getName(), newTransfer.getCountry().getName())
                        && TextUtils.equals(oldTransfer.getCountry().getIso3(), newTransfer.getCountry().getIso3())
                        && areCardsTheSame(oldTransfer, newTransfer);
    }

    /**
     * Counts the old map's keys whose entry in the new map exists with an equal name, and succeeds
     * only if every old key matched. Keys found only in the new map are not checked: old {a, b}
     * against new {a, b, c} gives counter 2, equal to old size 2, so true.
     */
    private boolean areCardsTheSame(CountryCardInfo oldTransfer, CountryCardInfo newTransfer) {

        int counter = 0;

        for (String key : oldTransfer.getCardTypes().keySet()) {
            if (newTransfer.getCardTypes().get(key) != null &&
                            TextUtils.equals(oldTransfer.getCardTypes().get(key).getName(), newTransfer.getCardTypes().get(key).getName()))
                counter++;
        }

        return counter == oldTransfer.getCardTypes().size();
    }


}
