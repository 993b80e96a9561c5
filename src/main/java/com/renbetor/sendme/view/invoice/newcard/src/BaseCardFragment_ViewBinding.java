/*
 * Looks up each card-form view in the source layout, stores it in the matching field of the
 * fragment, and wires taps, focus changes and text edits to the fragment's handler methods. Views
 * that carry a listener are also kept in fields of this binding, so unbind can detach exactly the
 * listeners it attached. The constructor must run first, on the UI thread, and unbind may run once
 * afterwards. Unbind clears the fragment's view fields, removes every listener, then lets the base
 * binding release its own views.
 */
package com.renbetor.sendme.view.invoice.newcard.src;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class BaseCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BaseCardFragment target;

  private View scanCardView;

  /**
   * Each watcher is kept next to its view because removeTextChangedListener needs the same
   * instance that was added; a new watcher object would not be removed.
   */
  private TextWatcher panTextWatcher;
  private View panEditTextView;

  private TextWatcher expiryTextWatcher;
  private View expiryEditTextView;

  private TextWatcher cvcTextWatcher;
  private View cvcEditTextView;

  private TextWatcher cardholderTextWatcher;
  private View cardholderEditTextView;

  /**
   * Views with click listeners are kept only so unbind can clear those listeners.
   */
  private View info3dsView;

  private View nextView;

  private View cvcInfoView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails during binding, with
   * a message naming the field, instead of leaving a null field to fail later.
   */
  @UiThread
  public BaseCardFragment_ViewBinding(final BaseCardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'actionBarTitle'", TextView.class);
    // One lookup serves both the fragment field and the click handler, so castView and the
    // listener share the same view object.
    view = Utils.findRequiredView(source, R.id.scan_card_button, "field 'scanCardImageButton' and method 'onScanCardClicked'");
    target.scanCardImageButton = Utils.castView(view, R.id.scan_card_button, "field 'scanCardImageButton'", ImageButton.class);
    scanCardView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap
    // reaches onScanCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardClicked();
      }
    });
    target.bankLogoImageView = Utils.findRequiredViewAsType(source, R.id.bank_logo_image_view, "field 'bankLogoImageView'", ImageView.class);
    target.panInputLayout = Utils.findRequiredViewAsType(source, R.id.pan_input_layout, "field 'panInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.pan_edit_text, "field 'panEditTextFormatted', method 'onPanFocusChanged', and method 'onPanTextChanged'");
    target.panEditTextFormatted = Utils.castView(view, R.id.pan_edit_text, "field 'panEditTextFormatted'", EditTextFormatted.class);
    panEditTextView = view;
    // Only the focus flag is passed on: true when the PAN field gains focus, false when it loses
    // it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPanFocusChanged(p1);
      }
    });
    // Only onTextChanged forwards, with no arguments; the fragment is told that the PAN changed,
    // not what changed, so it must read the text itself.
    panTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPanTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(panTextWatcher);
    target.brandImageView = Utils.findRequiredViewAsType(source, R.id.brand_image_view, "field 'brandImageView'", ImageView.class);
    target.expiryInputLayout = Utils.findRequiredViewAsType(source, R.id.expiry_input_layout, "field 'expiryInputLayout'", TextInputLayout.class);
    // Expiry, CVC and cardholder follow the PAN pattern: one focus listener passing the focus
    // flag, and one watcher that forwards only onTextChanged.
    view = Utils.findRequiredView(source, R.id.expiry_edit_text, "field 'expiryEditTextFormatted', method 'onExpiryFocusChanged', and method 'onExpiryTextChanged'");
    target.expiryEditTextFormatted = Utils.castView(view, R.id.expiry_edit_text, "field 'expiryEditTextFormatted'", EditTextFormatted.class);
    expiryEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onExpiryFocusChanged(p1);
      }
    });
    expiryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onExpiryTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(expiryTextWatcher);
    target.cvcInputLayout = Utils.findRequiredViewAsType(source, R.id.cvc_input_layout, "field 'cvcInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cvc_edit_text, "field 'cvcEditTextFormatted', method 'onCvcFocusChanged', and method 'onCvcTextChanged'");
    target.cvcEditTextFormatted = Utils.castView(view, R.id.cvc_edit_text, "field 'cvcEditTextFormatted'", EditTextFormatted.class);
    cvcEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCvcFocusChanged(p1);
      }
    });
    cvcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCvcTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cvcTextWatcher);
    target.cardholderInputLayout = Utils.findRequiredViewAsType(source, R.id.cardholder_input_layout, "field 'cardholderInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cardholder_edit_text, "field 'cardholderEditText', method 'onCardholderFocusChanged', and method 'onCardholderTextChanged'");
    // Cardholder is a plain EditText rather than the formatted type used for PAN, expiry and CVC.
    target.cardholderEditText = Utils.castView(view, R.id.cardholder_edit_text, "field 'cardholderEditText'", EditText.class);
    cardholderEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCardholderFocusChanged(p1);
      }
    });
    cardholderTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardholderTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardholderTextWatcher);
    view = Utils.findRequiredView(source, R.id.info_3ds_text_view, "field 'info3dsTextView' and method 'onInfo3dsClicked'");
    target.info3dsTextView = Utils.castView(view, R.id.info_3ds_text_view, "field 'info3dsTextView'", TextView.class);
    info3dsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo3dsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // The CVC info button has no field on the fragment; only its click is bound, so unbind has no
    // fragment field to null for it.
    view = Utils.findRequiredView(source, R.id.cvc_info_button, "method 'onCvcInfoClicked'");
    cvcInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvcInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCardFragment target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled before listeners are removed, so the fragment stops holding views
    // even though the listeners are still attached for a moment.
    target.actionBarTitle = null;
    target.scanCardImageButton = null;
    target.bankLogoImageView = null;
    target.panInputLayout = null;
    target.panEditTextFormatted = null;
    target.brandImageView = null;
    target.expiryInputLayout = null;
    target.expiryEditTextFormatted = null;
    target.cvcInputLayout = null;
    target.cvcEditTextFormatted = null;
    target.cardholderInputLayout = null;
    target.cardholderEditText = null;
    target.info3dsTextView = null;
    target.nextButton = null;

    // Listeners are detached through this binding's saved views, because the fragment's fields
    // were just nulled and cvcInfoView never had one.
    scanCardView.setOnClickListener(null);
    scanCardView = null;
    ((TextView) panEditTextView).removeTextChangedListener(panTextWatcher);
    panEditTextView.setOnFocusChangeListener(null);
    panTextWatcher = null;
    panEditTextView = null;
    ((TextView) expiryEditTextView).removeTextChangedListener(expiryTextWatcher);
    expiryEditTextView.setOnFocusChangeListener(null);
    expiryTextWatcher = null;
    expiryEditTextView = null;
    ((TextView) cvcEditTextView).removeTextChangedListener(cvcTextWatcher);
    cvcEditTextView.setOnFocusChangeListener(null);
    cvcTextWatcher = null;
    cvcEditTextView = null;
    ((TextView) cardholderEditTextView).removeTextChangedListener(cardholderTextWatcher);
    cardholderEditTextView.setOnFocusChangeListener(null);
    cardholderTextWatcher = null;
    cardholderEditTextView = null;
    info3dsView.setOnClickListener(null);
    info3dsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    cvcInfoView.setOnClickListener(null);
    cvcInfoView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
