/*
 * Connects the fragment's annotated fields and handlers to views in the inflated layout, and later
 * disconnects them. The constructor looks up each required view, failing if one is absent or of
 * the wrong type. It also registers focus, text and click listeners that call the fragment's
 * handler methods. unbind clears every field and listener and can run only once.
 * amountEditTextView and nextButtonView are kept so unbind can detach the listeners after the
 * fragment's fields are set to null.
 */
package com.renbetor.sendme.view.invoice.create.amount;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class InvoiceAmountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private InvoiceAmountFragment target;

  private View amountEditTextView;

  /**
   * Kept so the same watcher instance can be removed in unbind.
   */
  private TextWatcher amountEditTextWatcher;

  private View nextButtonView;

  @UiThread
  public InvoiceAmountFragment_ViewBinding(InvoiceAmountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.source_text_view, "field 'sourceTextView'", TextView.class);
    target.sourceImageView = Utils.findRequiredViewAsType(source, R.id.source_image_view, "field 'sourceImageView'", ImageView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.destination_text_view, "field 'destinationTextView'", TextView.class);
    target.destinationImageView = Utils.findRequiredViewAsType(source, R.id.destination_image_view, "field 'destinationImageView'", ImageView.class);
    target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amount_input_layout, "field 'amountInputLayout'", TextInputLayout.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", RelativeLayout.class);
    // One lookup serves the field and both handlers, so a missing view is reported with all three
    // names.
    view = Utils.findRequiredView(source, R.id.amount_edit_text, "field 'amountEditText', method 'onAmountFocusChanged', and method 'onAmountChanged'");
    target.amountEditText = Utils.castView(view, R.id.amount_edit_text, "field 'amountEditText'", EditText.class);
    amountEditTextView = view;
    // Focus changes go to onAmountFocusChanged, which starts or stops the amount input filter.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onAmountFocusChanged(hasFocus);
      }
    });
    amountEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onAmountChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(amountEditTextWatcher);
    target.amountCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.amount_currency_text_view, "field 'amountCurrencyTextView'", TextView.class);
    target.commissionLayout = Utils.findRequiredView(source, R.id.commission_layout, "field 'commissionLayout'");
    target.totalAmountLayout = Utils.findRequiredViewAsType(source, R.id.total_amount_layout, "field 'totalAmountLayout'", RelativeLayout.class);
    // The next button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    nextButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive shortly after a previous one, so rapid
    // taps on next are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceAmountFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.sourceTextView = null;
    target.sourceImageView = null;
    target.destinationTextView = null;
    target.destinationImageView = null;
    target.amountInputLayout = null;
    target.amountLayout = null;
    target.amountEditText = null;
    target.amountCurrencyTextView = null;
    target.commissionLayout = null;
    target.totalAmountLayout = null;

    // Listeners are removed through the saved view references because target.amountEditText is
    // already null at this point.
    amountEditTextView.setOnFocusChangeListener(null);
    ((TextView) amountEditTextView).removeTextChangedListener(amountEditTextWatcher);
    amountEditTextWatcher = null;
    amountEditTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
