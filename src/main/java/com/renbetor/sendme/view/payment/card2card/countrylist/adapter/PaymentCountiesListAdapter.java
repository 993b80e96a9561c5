/*
 * Shows countries with the card types each accepts and narrows them by a case-insensitive name
 * search. addItems fills items, which the rows display, and a copy in filteredList, which the
 * filter searches. The filter matches off the UI thread, then publishResults diffs the matches
 * against items, swaps items and dispatches fine-grained change notices. Clicks report the
 * holder's bound item, and an optional GettingContextListener supplies the Context handed to each
 * holder.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CountryCardInfo;

import java.util.ArrayList;
import java.util.List;

public class PaymentCountiesListAdapter extends RecyclerView.Adapter<PaymentCountryViewHolder> implements Filterable {

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read it, and the filter or
     * setSearchResult replaces it.
     */
    private List<CountryCardInfo> items        = new ArrayList<>();
    // full list that the filter searches in
    private volatile List<CountryCardInfo> filteredList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    private ValueFilter         valueFilter;
    private boolean             showLastLine = false;

    public void setContextListener(GettingContextListener contextListener) {
        this.contextListener = contextListener;
    }

    private GettingContextListener contextListener;

    public void setShowLastLine() {
        showLastLine = true;
    }

    @Override
    public PaymentCountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_country, parent, false);
        return new PaymentCountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentCountryViewHolder holder, int position) {
        // The Context passed on is null when no GettingContextListener has been set.
        holder.setData(items.get(position), contextListener != null ? contextListener.context() : null);

        // Reads holder.item at click time, so it reports the item last bound to that holder rather
        // than one fixed at bind position.
        holder.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(holder.item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * items is refilled in place while filteredList gets a fresh copy, so the filter source stays
     * independent of items.
     */
    public void addItems(List<CountryCardInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        this.filteredList = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Only the shown rows are cleared; filteredList keeps its entries, so a later filter pass can
     * bring them back.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public List<CountryCardInfo> getItems() {
        return items;
    }

    /**
     * Swaps in the caller's list itself and redraws everything; filteredList is left as it was, so
     * the next filter pass still searches the old source.
     */
    public void setSearchResult(List<CountryCardInfo> result) {
        items = result;
        notifyDataSetChanged();
    }

    private List<CountryCardInfo> filter(List<CountryCardInfo> list, String searchQuery) {
        searchQuery = searchQuery.toLowerCase();
        List<CountryCardInfo> filtered = new ArrayList<>();
        for (CountryCardInfo card : list) {
            if (card.getCountry().getName().toLowerCase().contains(searchQuery)) {
                filtered.add(card);
            }
        }

        return filtered;
    }

    /**
     * Lets ValueFilter reach the adapter, since this inside the inner class refers to the filter.
     */
    public PaymentCountiesListAdapter getAdapter() {
        return this;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            final FilterResults results = new FilterResults();
            // Read once into a local, so an addItems call replacing the volatile field does not
            // change the list mid-loop.
            final List<CountryCardInfo> source = filteredList;
            // A null or empty query returns a copy of `filteredList`. Otherwise it keeps
            // names containing the query, ignoring case, so "ru" matches "Peru" and "Russia".
            if (!TextUtils.isEmpty(constraint)) {
                List<CountryCardInfo> filterList = new ArrayList<>();
                for (int i = 0; i < source.size(); i++) {
                    if (source.get(i).getCountry().getName().toLowerCase()
                                    .contains(constraint.toString().toLowerCase())) {
                        filterList.add(source.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = source.size();
                results.values = new ArrayList<>(source);
            }
            return results;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {

            final DiffUtil.Callback callback =
                            new PaymentCountriesDiffUtilCallback(items, (List<CountryCardInfo>) results.values);

            // Diffing runs against items before it is replaced; move detection is off, so
            // reordered rows show as removals plus insertions.
            final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(callback, false);
            // items must point at the new list before dispatch, since the notify calls make the
            // RecyclerView read getItemCount and bind rows from it.
            items = (List<CountryCardInfo>) results.values;
            diff.dispatchUpdatesTo(getAdapter());
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(CountryCardInfo card);
    }

    public interface GettingContextListener {
        Context context();
    }
}
