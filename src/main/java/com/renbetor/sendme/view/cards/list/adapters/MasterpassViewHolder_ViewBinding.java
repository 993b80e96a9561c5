/*
 * Fills MasterpassViewHolder.rootView from the source view at construction and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class MasterpassViewHolder_ViewBinding implements Unbinder {

    private MasterpassViewHolder target;

    @UiThread
    public MasterpassViewHolder_ViewBinding(MasterpassViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws, naming the field, if the layout lacks this id.
        target.rootView = Utils.findRequiredView(source, R.id.item_card__masterpass_view, "field 'rootView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        MasterpassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the field so any later unbind hits the exception above.
        this.target = null;

        target.rootView = null;
    }
}
