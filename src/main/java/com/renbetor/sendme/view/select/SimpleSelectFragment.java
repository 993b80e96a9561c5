/*
 * Shows a titled, vertically scrolling list of selectable items and reports the one the user taps.
 * Callers set the title, listener, items and back behaviour. A title given before the view exists
 * is kept in a field and applied in onViewCreated. The inner adapter binds each row and, on click,
 * optionally goes back and then notifies the listener.
 */
package com.renbetor.sendme.view.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.select.listadapter.CustomRowListAdapter;
import com.renbetor.sendme.view.select.listadapter.CustomRowViewHolder;
import com.renbetor.sendme.view.select.model.ICustomSelectItem;

import java.util.List;

/**
 * Fragment base prototype. Contains simple list of items
 * for selection by user.
 */
public class SimpleSelectFragment<T extends ICustomSelectItem> extends BaseCachedFragment {

    @BindView(R.id.title_text_view)
    protected TextView titleTextView;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    protected View toolbar;

    /**
     * Kept so that a title set before the view is inflated can be applied in onViewCreated.
     */
    protected CharSequence title = null;
    protected OnItemSelectionListener<T> onItemSelectionListener;
    /**
     * Created with the fragment, so setItems can fill it before the view exists; the RecyclerView
     * receives it in onViewCreated.
     */
    protected Adapter adapter = new Adapter(CustomRowListAdapter.ListType.DEFAULT);
    private boolean goBackAfterClick = true;

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_simple_select, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param title Title of our list.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        // Before binding, or after unbind, the view field is null and only the stored title
        // changes.
        if (titleTextView != null)
            titleTextView.setText(title);
    }

    /**
     * @param onItemSelectionListener Listener for item selection, which clicked on by user.
     */
    public void setOnItemSelectionListener(OnItemSelectionListener<T> onItemSelectionListener) {
        this.onItemSelectionListener = onItemSelectionListener;
    }

    /**
     *  Set list of items, which will be displayed on screen.
     *
     * @param items List of items.
     */
    public void setItems(List<T> items) {
        adapter.addItems(items);
    }

    protected void clearItems() {
        adapter.clearItems();
    }

    /**
     * @param goBackAfterClick True - go to back screen on simple item press (default value).
     *                         False - otherwise.
     */
    public void setGoBackValue(boolean goBackAfterClick) {
        this.goBackAfterClick = goBackAfterClick;
    }

    /**
     * Hides toolbar in layout.
     */
    public void hideToolbar() {
        // Needs the bound view: before onViewCreated the toolbar field is still null.
        toolbar.setVisibility(View.GONE);
    }

    protected class Adapter extends CustomRowListAdapter {
        public Adapter(CustomRowListAdapter.ListType listType) {super(listType);}
        @Override
        public void onBindViewHolder(CustomRowViewHolder holder, int position) {
            // Rows are read as ICustomSelectItem and cast back to T for the listener; the cast is
            // unchecked.
            ICustomSelectItem item = (ICustomSelectItem) getItems().get(position);
            holder.setData(item, false, SimpleSelectFragment.this.getContext());
            holder.setOnClickListener(v -> {
                // The back action runs before the listener is notified. If no listener is set, the
                // click only performs the optional back step.
                if (goBackAfterClick) onBackButtonClicked();
                if (onItemSelectionListener != null)
                    onItemSelectionListener.onItemSelected((T) item);
            });
        }
    }

    public interface OnItemSelectionListener<T> {
        void onItemSelected(T item);
    }
}
