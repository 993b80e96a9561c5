/*
 * Connects a BaseAmountFragment to its inflated layout. The constructor looks up each required
 * view in the source view and stores it in the fragment's fields. It also attaches listeners that
 * pass amount edits, focus changes on the total field and clicks on the next button and the source
 * and destination layouts to fragment methods. The views that get listeners are also kept in this
 * object's own fields so that unbind can detach the listeners later. The superclass binds first
 * and unbinds last, and unbind may run only once.
 */
package com.renbetor.sendme.view.payment.base.amount;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class BaseAmountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BaseAmountFragment target;

  private View view2131296300;
  /**
   * The same watcher instance has to be kept because removeTextChangedListener only removes the
   * exact object that was added.
   */
  private TextWatcher view2131296300TextWatcher;
  private View view2131297075;
  private View view2131296795;
  private View view2131296991;
  private View view2131296408;

  @UiThread
  public BaseAmountFragment_ViewBinding(final BaseAmountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The string argument names the field in the exception raised when the view is missing or has
    // the wrong type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.source_text_view, "field 'sourceTextView'", TextView.class);
    target.sourceImageView = Utils.findRequiredViewAsType(source, R.id.source_image_view, "field 'sourceImageView'", ImageView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.destination_text_view, "field 'destinationTextView'", TextView.class);
    target.destinationImageView = Utils.findRequiredViewAsType(source, R.id.destination_image_view, "field 'destinationImageView'", ImageView.class);
    target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amount_input_layout, "field 'amountInputLayout'", TextInputLayout.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", RelativeLayout.class);
    // The untyped view is fetched first and cast separately because the same view object also
    // receives the text watcher below.
    view = Utils.findRequiredView(source, R.id.amount_edit_text, "field 'amountEditText' and method 'onAmountChanged'");
    target.amountEditText = Utils.castView(view, R.id.amount_edit_text, "field 'amountEditText'", EditText.class);
    view2131296300 = view;
    view2131296300TextWatcher = new TextWatcher() {
      // Runs on every text change, including changes made with setText. The fragment method takes
      // no arguments, so it has to read the current text itself.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAmountChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296300TextWatcher);
    target.amountCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.amount_currency_text_view, "field 'amountCurrencyTextView'", TextView.class);
    target.commissionInfoTextView = Utils.findRequiredViewAsType(source, R.id.commission_info_text_view, "field 'commissionInfoTextView'", TextView.class);
    target.commissionTextView = Utils.findRequiredViewAsType(source, R.id.commission_text_view, "field 'commissionTextView'", TextView.class);
    target.commissionCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.commission_currency_text_view, "field 'commissionCurrencyTextView'", TextView.class);
    target.totalAmountLayout = Utils.findRequiredViewAsType(source, R.id.total_amount_layout, "field 'totalAmountLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.total_amount_edit_text, "field 'totalAmountEditText' and method 'onTotalAmountFocused'");
    target.totalAmountEditText = Utils.castView(view, R.id.total_amount_edit_text, "field 'totalAmountEditText'", EditText.class);
    view2131297075 = view;
    // Passes the focus flag through unchanged: true when the total field gains focus and false
    // when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean p1) {
        target.onTotalAmountFocused(p1);
      }
    });
    target.totalAmountCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.total_amount_currency_text_view, "field 'totalAmountCurrencyTextView'", TextView.class);
    target.offerTextView = Utils.findRequiredViewAsType(source, R.id.offer_text_view, "field 'offerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view2131296795 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // This layout is bound only for its click handler, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.source_layout, "method 'clickOnSource'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnSource();
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_layout, "method 'clickOnDestination'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnDestination();
      }
    });
  }

  @Override
  public void unbind() {
    BaseAmountFragment target = this.target;
    // Calling unbind a second time fails here instead of calling methods on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that this binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fields means the fragment keeps no references to the old view hierarchy after it
    // is torn down.
    target.titleTextView = null;
    target.sourceTextView = null;
    target.sourceImageView = null;
    target.destinationTextView = null;
    target.destinationImageView = null;
    target.amountInputLayout = null;
    target.amountLayout = null;
    target.amountEditText = null;
    target.amountCurrencyTextView = null;
    target.commissionInfoTextView = null;
    target.commissionTextView = null;
    target.commissionCurrencyTextView = null;
    target.totalAmountLayout = null;
    target.totalAmountEditText = null;
    target.totalAmountCurrencyTextView = null;
    target.offerTextView = null;
    target.nextButton = null;
    target.progressBar = null;

    ((TextView) view2131296300).removeTextChangedListener(view2131296300TextWatcher);
    view2131296300TextWatcher = null;
    view2131296300 = null;
    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    view2131297075.setOnFocusChangeListener(null);
    view2131297075 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;

    // The superclass is released last, which reverses the order the constructor used.
    super.unbind();
  }
}
