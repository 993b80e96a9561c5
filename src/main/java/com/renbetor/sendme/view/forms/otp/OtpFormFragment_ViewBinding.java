/*
 * Connects OtpFormFragment to its inflated layout: the constructor finds each required view by id,
 * casts it, stores it in the fragment's field, and attaches a TextWatcher whose onTextChanged
 * forwards to onOtpTextChanged. The view and the watcher are kept so that unbind can detach that
 * exact listener and null every field it set. Construction and unbinding are marked for the UI
 * thread.
 */
package com.renbetor.sendme.view.forms.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class OtpFormFragment_ViewBinding implements Unbinder {
  private OtpFormFragment target;

  private View otpEditTextView;

  private TextWatcher otpEditTextWatcher;

  @UiThread
  public OtpFormFragment_ViewBinding(final OtpFormFragment target, View source) {
    this.target = target;

    target.otpInputLayout = Utils.findRequiredViewAsType(source, R.id.form_otp__txtinpl_otp, "field 'otpInputLayout'", TextInputLayout.class);
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.form_otp__edtxt_otp, "field 'otpEditText' and method 'onOtpTextChanged'");
    target.otpEditText = Utils.castView(view, R.id.form_otp__edtxt_otp, "field 'otpEditText'", EditText.class);
    otpEditTextView = view;
    // Only onTextChanged forwards; the other two callbacks do nothing.
    otpEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOtpTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(otpEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpFormFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpInputLayout = null;
    target.otpEditText = null;

    ((TextView) otpEditTextView).removeTextChangedListener(otpEditTextWatcher);
    otpEditTextWatcher = null;
    otpEditTextView = null;
  }
}
