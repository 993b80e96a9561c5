/*
 * Shows FAQ items as expandable rows. addItems replaces the list with the non-null entries given,
 * and the caller then calls notifyDataSetChanged. Tapping a row's title toggles its description
 * and swaps the icons. The adapter records expanded positions in a set, so a row that is scrolled
 * out and rebound shows the same state. The listener supplies the Context passed to each row.
 */
package com.renbetor.sendme.view.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FAQListAdapter  extends RecyclerView.Adapter<FAQListAdapter.FAQViewHolder> {

    private List<FAQItem> itemList = new ArrayList<>();
    private FaqListListener listener;
    /**
     * Positions of expanded rows, keyed by position rather than by item. Adding a position already
     * present, or removing one that is absent, changes nothing.
     */
    private Set<Integer> expandedPositions = new HashSet<>();

    public FAQListAdapter(FaqListListener listener){
        super();
        this.listener = listener;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new FAQViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // listener.context() is read again on every bind.
        holder.setData(itemList.get(position), listener.context(), position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Clears the list first, so each call replaces the rows. For example, [a, null, b] leaves two
     * rows, a and b. A null list throws at list.size().
     */
    public void addItems(List<FAQItem> list) {
        itemList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                itemList.add(list.get(i));
            }
        }
    }

    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    public FAQItem getItem(int position) {
        return position < itemList.size() ? itemList.get(position) : null;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        public FAQItem item;
        
        @BindView(R.id.item_faq_title)
        TextView txtTitle;

        @BindView(R.id.item_faq_title_layout)
        LinearLayout layoutTitle;

        @BindView(R.id.item_faq_img_expand)
        ImageView imgExpand;

        @BindView(R.id.item_faq_img_unexpand)
        ImageView imgUnExpand;

        @BindView(R.id.item_faq_desciption)
        TextView txtDescription;

        @BindView(R.id.item_faq_desciption_layout)
        LinearLayout layoutDescription;


        public FAQViewHolder(View view) {
            super(view);
            // Binding happens once per inflated row, and the row is then reused for every item it
            // later shows.
            ButterKnife.bind(this, view);
        }

        /**
         * Refreshes the texts. A bound row shows the expanded or collapsed state of its position.
         */
        public void setData(FAQItem item, Context context, final int position) {
            this.item = item;
            boolean expanded = expandedPositions.contains(position);
            layoutDescription.setVisibility(expanded ? View.VISIBLE : View.GONE);
            imgUnExpand.setVisibility(expanded ? View.VISIBLE : View.GONE);
            imgExpand.setVisibility(expanded ? View.GONE : View.VISIBLE);
            if (this.item != null) {
                txtTitle.setText(this.item.getTitle());
                txtDescription.setText(this.item.getDescription());
            }
        }

        @OnClick(R.id.item_faq_title_layout)
        public void OnItemClick() {
            // The current visibility decides which way to toggle, and the set is updated to match
            // so a later rebind shows the same state.
            if (layoutDescription.getVisibility() == View.VISIBLE) {
                expandedPositions.remove(getAdapterPosition());
                layoutDescription.setVisibility(View.GONE);
                imgUnExpand.setVisibility(View.GONE);
                imgExpand.setVisibility(View.VISIBLE);
            } else {
                expandedPositions.add(getAdapterPosition());
                layoutDescription.setVisibility(View.VISIBLE);
                imgUnExpand.setVisibility(View.VISIBLE);
                imgExpand.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Implemented by the hosting fragment; context() is read on every row bind.
     */
    public interface FaqListListener {
        Context context();
        void onItemClick(int position, PaymentStateDTO stateDTO);
    }
}
