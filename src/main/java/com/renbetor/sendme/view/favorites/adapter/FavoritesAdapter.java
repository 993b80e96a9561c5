/*
 * Shows a list of saved payment templates as rows with a title, an icon and an optional options
 * button. The row click goes to an item listener, and the options button opens a popup menu with
 * edit and delete actions that go to an option listener. Each icon is looked up in the menu data
 * by the template's payment id, then in a cached menu for the payment's direction, and otherwise a
 * default icon is used. The list is replaced as a whole by updateItems, which redraws every row.
 */
package com.renbetor.sendme.view.favorites.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    /**
     * Starts empty so the count is zero before any data arrives; updateItems swaps in the caller's
     * list, and getItems returns that same list object.
     */
    private List<TemplateDTO> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener = null;
    private OnOptionItemClickListener onOptionItemClickListener = null;

    protected Context context;
    protected MenuWorker menuWorker;
    protected PaymentDirectionLogic paymentDirectionLogic;

    @Inject
    public FavoritesAdapter(Context context, MenuWorker menuWorker, PaymentDirectionLogic paymentDirectionLogic) {
        this.context = context;
        this.menuWorker = menuWorker;
        this.paymentDirectionLogic = paymentDirectionLogic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end of the list hides the row instead of reading from the list and
        // throwing.
        if (position < items.size()) {
            TemplateDTO item = items.get(position);
            holder.titleTextView.setText(item.getTitle());
            holder.iconImageView.setImageResource(getIconResourceIdForPaymentId(item.getPaymentId()));
            holder.itemView.setVisibility(View.VISIBLE);
            // The listener field is read when the click happens, so a listener set or cleared
            // after binding still applies, and a null listener makes the click do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(v, item);
                }
            });
            // The button may be absent from the row layout, in which case rows have no options
            // menu.
            if (holder.optionsButton != null) {
                holder.optionsButton.setOnClickListener(v -> openPopupMenu(v, item));
            }
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnOptionItemClickListener(@Nullable OnOptionItemClickListener onOptionItemClickListener) {
        this.onOptionItemClickListener = onOptionItemClickListener;
    }

    public List<TemplateDTO> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateItems(List<TemplateDTO> items) {
        // The given list is kept as is, so later changes to it outside the adapter show up only on
        // the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    protected void openPopupMenu(View v, TemplateDTO item) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.inflate(R.menu.favorites_item_options);
        // A menu click counts as handled only when an option listener is set and the id is edit or
        // delete; in every other case false is returned.
        popup.setOnMenuItemClickListener(mi -> {
            if (onOptionItemClickListener != null) {
                switch (mi.getItemId()) {
                    case R.id.option_menu__favorite_edit:
                        onOptionItemClickListener.onEditItemClicked(v, item);
                        return true;
                    case R.id.option_menu__favorite_delete:
                        onOptionItemClickListener.onDeleteItemClicked(v, item);
                        return true;
                }
            }
            return false;
        });
        try {
            // Shows the menu with icons; falls back to the plain popup if that fails
            MenuPopupHelper menuHelper = new MenuPopupHelper(v.getContext(), ((MenuBuilder) popup.getMenu()), v);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        } catch (Exception e) {
            e.printStackTrace();
            popup.show();
        }
    }

    /**
     * When the first lookup gives 0, meaning no icon, and the payment id maps to a direction, the
     * icon of that direction's cached menu item is returned as is; when there is no direction, 0
     * turns into the default favorites icon.
     */
    protected int getIconResourceIdForPaymentId(@Nullable String paymentId) {
        final PaymentMenuItemDTO paymentMenuItemDTO = menuWorker.getPaymentMenuItemByPaymentId(paymentId);
        int resourceId = ResourceUtils.getIconIdForPayment(context, paymentMenuItemDTO);
        if (resourceId == 0) {
            final PaymentDirectionLogic.Direction direction = paymentDirectionLogic.directionByPaymentId(paymentId);
            if (direction != null) {
                final PaymentMenuItemDTO cachedItemStoredInLocalCache = menuWorker.getCachedPaymentMenu(direction.aliasPrefix);
                return ResourceUtils.getIconIdForPayment(context, cachedItemStoredInLocalCache);
            }
        }
        return resourceId != 0 ? resourceId : R.drawable.icon_favorites_default;
    }

    /**
     * Compares two template lists for list diffing: rows match by id, and a matching row is
     * unchanged if its title is equal, so changes to other fields are not detected.
     */
    protected final static class DiffCallback extends DiffUtil.Callback {

        private List<TemplateDTO> oldItems;
        private List<TemplateDTO> newItems;

        public DiffCallback(List<TemplateDTO> oldItems, List<TemplateDTO> newItems) {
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
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            TemplateDTO oldItem = oldItems.get(oldItemPosition);
            TemplateDTO newItem = newItems.get(newItemPosition);
            // TextUtils.equals treats two null ids as equal, so templates without ids all match
            // each other.
            return TextUtils.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TemplateDTO oldItem = oldItems.get(oldItemPosition);
            TemplateDTO newItem = newItems.get(newItemPosition);
            return TextUtils.equals(oldItem.getTitle(), newItem.getTitle());
        }
    }

    /**
     * Holds the views of one row; the fields are filled by ButterKnife in the constructor.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_text_view)
        protected TextView titleTextView;
        @BindView(R.id.icon_image_view)
        protected ImageView iconImageView;
        /**
         * Null when the row layout has no options button.
         */
        @Nullable
        @BindView(R.id.options_button)
        protected ImageButton optionsButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view and its template.
     */
    public interface OnItemClickListener {

        void onItemClicked(View view, TemplateDTO item);
    }

    /**
     * Receives the options button view and the template for the chosen edit or delete action.
     */
    public interface OnOptionItemClickListener {

        void onEditItemClicked(View view, TemplateDTO item);

        void onDeleteItemClicked(View view, TemplateDTO item);
    }
}
