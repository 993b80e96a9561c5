/*
 * Finds the four id-bound child views of EditTextFieldView under a source view, with each lookup
 * failing through Utils.findRequiredViewAsType when a view is missing or of the wrong type. It
 * then clears the same four fields when unbound.
 */
package com.renbetor.sendme.view.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class EditTextFieldView_ViewBinding implements Unbinder {
    private EditTextFieldView target;

    @UiThread
    public EditTextFieldView_ViewBinding(EditTextFieldView target) {
        // With this constructor, the target view itself is the root that is searched.
        this(target, target);
    }

    @UiThread
    public EditTextFieldView_ViewBinding(EditTextFieldView target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", AppCompatTextView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTextFieldView target = this.target;
        // Only one unbind is allowed. target is nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // postfixTextView and editText are left as they are, because they are not bound here.
        target.titleTextView = null;
        target.frameLayout = null;
        target.hintTextView = null;
        target.errorTextView = null;
    }
}
