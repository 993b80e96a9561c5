/*
 * Adapts a list of ICustomSelectItem rows for a RecyclerView, inflating one of four row layouts
 * picked once by the ListType given to the constructor. addItems replaces the whole backing list
 * and refreshes the view, and onBindViewHolder hands each item to CustomRowViewHolder with an
 * underline flag and an optional Context from GettingContextListener. It then wires row taps to
 * OnItemClickListener. Both listeners are optional and may be set at any time, since they are read
 * only at bind or click time.
 */
package com.renbetor.sendme.view.select.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.select.model.ICustomSelectItem;

import java.util.ArrayList;
import java.util.List;

public class CustomRowListAdapter<T extends ICustomSelectItem> extends RecyclerView.Adapter<CustomRowViewHolder>
{
    /**
     * The adapter's own list behind every position; getCards and getItems return this same
     * instance, so callers that change it through them must notify the adapter themselves.
     */
    private ArrayList<T>items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private GettingContextListener contextListener;
    private ListType listType;
    /**
     * While false the last row's underline is hidden; setShowLastLine turns that off, and nothing
     * here sets it back.
     */
    private boolean showLastLine = false;

    public enum ListType{
        TWO_ROW_VALUE,//resource item_tworow_with_arrow.xml
        ONE_ROW_VALUE,//resource item_onerow_with_value.xml
        ONE_ROW_ICON,
        DEFAULT   //resource item_common_select.xml
    }

    public interface OnItemClickListener<T extends ICustomSelectItem>{
        void onItemClicked (View view, T cardItem);
    }

    public interface GettingContextListener{
        Context context ();
    }

    public void setContextListener(GettingContextListener contextListener) {
        this.contextListener = contextListener;
    }

    public CustomRowListAdapter (ListType listType){
        this.listType = listType;
    }

    public void setShowLastLine (){
        this.showLastLine = true;
    }

    @Override
    public CustomRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Every view type gets the same layout, chosen by listType, since getItemViewType is not
        // overridden. Each of these layouts must contain all the ids CustomRowViewHolder binds.
        switch (listType) {
            case TWO_ROW_VALUE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tworow_with_arrow, parent, false);
                break;
            case ONE_ROW_VALUE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onerow_with_value, parent, false);
                break;
            case ONE_ROW_ICON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onerow_with_icon, parent, false);
                break;
            case DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_select, parent, false);
                break;
        }
        return new CustomRowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomRowViewHolder holder, int position) {
        // Example: with three items the row at position 2 is last, so its underline is hidden
        // unless setShowLastLine was called. Without a context listener the holder gets null and
        // hides the icon.
        holder.setData(items.get(position), position == items.size()-1 && !showLastLine,
                contextListener != null ? contextListener.context() : null);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads holder.item, the item set by the latest bind, so the click always reports
                // the row the holder currently shows.
                if (onItemClickListener!=null) onItemClickListener.onItemClicked(view, holder.item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<T> getCards() {
        return items;
    }

    /**
     * Replaces rather than appends: old rows are cleared first, then the whole list is redrawn.
     * The elements are copied into the adapter's own list, so later changes to the passed list are
     * not seen.
     */
    public void addItems (List<T> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems (){
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ArrayList<T> getItems() {
        return items;
    }
}
