/*
 * Binds CommissionListInfoFragment's five view fields by resource id after the base binding has
 * run. unbind nulls them before calling the base unbind, and clearing the target first makes a
 * repeated unbind throw IllegalStateException.
 */
package com.renbetor.sendme.view.commission;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CommissionListInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CommissionListInfoFragment target;

    @UiThread
    public CommissionListInfoFragment_ViewBinding(CommissionListInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tabbarTitle = Utils.findRequiredViewAsType(source, R.id.tabbar_title, "field 'tabbarTitle'", TextView.class);
        // Bound as a plain View, since the fragment only changes its visibility.
        target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
        target.header = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__header, "field 'header'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__ctypelist, "field 'listView'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__footer, "field 'footer'", TextView.class);
    }

    @Override
    public void unbind() {
        CommissionListInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabbarTitle = null;
        target.rootView = null;
        target.header = null;
        target.listView = null;
        target.footer = null;

        super.unbind();
    }
}
