/*
 * Binds MsisdnFormFragment's views from an inflated layout and wires its callbacks. The country
 * label gets a debounced click listener that calls onChooseCountryClicked. The number field gets a
 * TextWatcher whose onTextChanged calls onMsisdnTextChanged, and the input layout is assigned
 * directly. The view and watcher references are kept so unbind can detach exactly what was
 * attached and null out the fragment's fields.
 */
package com.renbetor.sendme.view.forms.msisdn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class MsisdnFormFragment_ViewBinding implements Unbinder {
  private MsisdnFormFragment target;

  private View countryView;
  private View msisdnView;
  private TextWatcher msisdnTextWatcher;

  @UiThread
  public MsisdnFormFragment_ViewBinding(final MsisdnFormFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.form_msisdn__txt_country, "field 'countryTextView' and method 'onChooseCountryClicked'");
    target.countryTextView = Utils.castView(view, R.id.form_msisdn__txt_country, "field 'countryTextView'", TextView.class);
    countryView = view;
    // Debouncing drops clicks arriving in quick succession, so a double tap does not open two
    // country dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.onChooseCountryClicked();
      }
    });
    target.msisdnInputLayout = Utils.findRequiredViewAsType(source, R.id.form_msisdn__txtinpl_msisdn, "field 'msisdnInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.form_msisdn__edtxt_msisdn, "field 'msisdnEditText' and method 'onMsisdnTextChanged'");
    target.msisdnEditText = Utils.castView(view, R.id.form_msisdn__edtxt_msisdn, "field 'msisdnEditText'", EditTextFormatted.class);
    msisdnView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks exist because
    // TextWatcher requires them.
    msisdnTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMsisdnTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(msisdnTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsisdnFormFragment target = this.target;
    // A second unbind fails fast instead of touching already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryTextView = null;
    target.msisdnInputLayout = null;
    target.msisdnEditText = null;

    countryView.setOnClickListener(null);
    countryView = null;
    ((TextView) msisdnView).removeTextChangedListener(msisdnTextWatcher);
    msisdnTextWatcher = null;
    msisdnView = null;
  }
}
