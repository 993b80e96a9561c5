/*
 * Binds MobileNumberFormFragment's layout fields to views found in the inflated source and
 * forwards focus changes of the phone field to onPhoneFocusChanged. The constructor runs after
 * inflation, and unbind undoes it by nulling the fields and removing the focus listener.
 * Base-class bindings are set up before this class's and released after.
 */
package com.renbetor.sendme.view.forms.number;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class MobileNumberFormFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MobileNumberFormFragment target;

  /**
   * Keeps the phone field so unbind can remove its focus listener after the fragment field is
   * nulled.
   */
  private View view2131296878;

  @UiThread
  public MobileNumberFormFragment_ViewBinding(final MobileNumberFormFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw if an id is absent from the layout or has the wrong type.
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText' and method 'onPhoneFocusChanged'");
    target.phoneEditText = Utils.castView(view, R.id.phone_edit_text, "field 'phoneEditText'", EditTextFormatted.class);
    view2131296878 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneFocusChanged(p1);
      }
    });
  }

  @Override
  public void unbind() {
    MobileNumberFormFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInputLayout = null;
    target.phoneEditText = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    view2131296878.setOnFocusChangeListener(null);
    view2131296878 = null;

    super.unbind();
  }
}
