/*
 * Butter Knife binding that looks up the refresh layout, list and empty view in the inflated
 * fragment view, assigns them to the fragment's fields, and clears them again on unbind.
 */
package com.renbetor.sendme.view.cards.history;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CardHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CardHistoryFragment target;

    @UiThread
    public CardHistoryFragment_ViewBinding(CardHistoryFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if an id is missing or a view has the wrong type, so a layout
        // mismatch shows up at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fr_card_history__refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_card_history__recycler_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.fr_card_history__empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        CardHistoryFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's own fields are cleared before the base binding releases its part.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;

        super.unbind();
    }
}
