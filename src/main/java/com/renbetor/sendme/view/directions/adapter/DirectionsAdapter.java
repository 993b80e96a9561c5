/*
 * Shows payment menu items in a RecyclerView, one row per item with a title and an icon, and
 * passes row taps to an optional listener. New lists arrive through updateItems, which diffs them
 * against the current list so that only changed rows are redrawn. The diff callback matches rows
 * by alias, and decides whether a matched row needs rebinding by comparing alias and title.
 */
package com.renbetor.sendme.view.directions.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectionsAdapter extends RecyclerView.Adapter<DirectionsAdapter.ViewHolder> {

    /**
     * Starts empty, so the first updateItems diffs against zero items and reports every new item
     * as an insertion.
     */
    private List<PaymentMenuItemDTO> items = new ArrayList<>();

    /**
     * May stay null, and then taps do nothing.
     */
    private OnItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_directions, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // dto is captured by the click lambda below, so a tap reports the item this holder was
        // last bound to.
        final PaymentMenuItemDTO dto = items.get(position);

        holder.titleTextView.setText(dto.getFullTitle());

        int iconResourceId = ResourceUtils.getIconIdForPayment(holder.iconImageView.getContext(), dto);
        holder.iconImageView.setImageResource(iconResourceId);

        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(view, dto);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The diff runs on the calling thread, comparing the current list with the new one before the
     * field is replaced. The new list is kept by reference, not copied.
     */
    public void updateItems(List<PaymentMenuItemDTO> items) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtilCallback(this.items, items));
        this.items = items;
        // Dispatch comes after the assignment, so getItemCount already returns the new size when
        // RecyclerView applies the insertions, removals and changes.
        diffResult.dispatchUpdatesTo(this);
    }

    protected static final class DiffUtilCallback extends DiffUtil.Callback {

        private List<PaymentMenuItemDTO> oldItems = null;
        private List<PaymentMenuItemDTO> newItems = null;

        public DiffUtilCallback(List<PaymentMenuItemDTO> oldItems, List<PaymentMenuItemDTO> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            PaymentMenuItemDTO oldItem = oldItems.get(oldItemPosition);
            PaymentMenuItemDTO newItem = newItems.get(newItemPosition);
            // Alias identifies an item across the two lists, so an item keeps its row even if it
            // moved. TextUtils.equals treats two null aliases as equal.
            return TextUtils.equals(oldItem.getAlias(), newItem.getAlias());
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            PaymentMenuItemDTO oldItem = oldItems.get(oldItemPosition);
            PaymentMenuItemDTO newItem = newItems.get(newItemPosition);

            // Only alias and title are compared, so a change in any other field does not mark the
            // row as changed.
            return TextUtils.equals(oldItem.getAlias(), newItem.getAlias()) &&
                    TextUtils.equals(oldItem.getTitle(), newItem.getTitle());
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_image_view)
        protected ImageView iconImageView;

        @BindView(R.id.title_text_view)
        protected TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching view binding, which throws if the
            // row layout lacks either id.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the tapped row view and the item bound to it.
         */
        void onItemClicked(View view, PaymentMenuItemDTO dto);
    }
}
