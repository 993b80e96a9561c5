/*
 * Butter Knife view binding for CardEditFragment: it finds the save and delete buttons in the
 * inflated view, stores them in the fragment fields and routes their clicks to onSaveClicked and
 * onDeleteClicked; unbind reverses all of this.
 */
package com.renbetor.sendme.view.cards.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CardEditFragment_ViewBinding extends BaseFragment_ViewBinding {

    private CardEditFragment target;

    /**
     * The bound views are kept here so unbind can remove their click listeners after the fragment
     * fields are cleared.
     */
    private View view2131296486;
    private View view2131296485;

    @UiThread
    public CardEditFragment_ViewBinding(final CardEditFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is absent, with the description naming the field and
        // method in its message.
        View view = Utils.findRequiredView(source, R.id.fr_card_edit__button_save, "field 'saveButton' and method 'onSaveClicked'");
        target.saveButton = Utils.castView(view, R.id.fr_card_edit__button_save, "field 'saveButton'", Button.class);
        view2131296486 = view;
        // Debounced, so rapid repeated taps on a button are not all delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_card_edit__button_delete, "field 'deleteButton' and method 'onDeleteClicked'");
        target.deleteButton = Utils.castView(view, R.id.fr_card_edit__button_delete, "field 'deleteButton'", Button.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CardEditFragment target = this.target;
        // A second unbind fails fast because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveButton = null;
        target.deleteButton = null;

        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;

        super.unbind();
    }
}
