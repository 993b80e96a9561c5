/*
 * Binds BaseSrcCardFragment's card-entry layout to its fields and handlers with Butter Knife, and
 * undoes that binding. The constructor looks up each required view by id and casts it into the
 * fragment's field. It also attaches listeners that forward clicks, focus changes and text edits
 * to the fragment's methods. It keeps its own reference to every view it attached a listener to,
 * and to every watcher, so unbind can detach exactly those. unbind is valid once per binding: it
 * clears the fragment's fields, removes every listener, then lets the base binding clear its own.
 */
package com.renbetor.sendme.view.payment.base.src;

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

public class BaseSrcCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to mark the bindings as already
   * cleared.
   */
  private BaseSrcCardFragment target;

  /**
   * Views with listeners are kept apart from the fragment's fields so unbind can still detach
   * listeners after it has nulled those fields.
   */
  private View scanCardButtonView;

  /**
   * Each watcher is kept because removeTextChangedListener needs the same object that was added.
   */
  private TextWatcher panTextWatcher;

  private View panEditTextView;

  private TextWatcher expiryTextWatcher;

  private View expiryEditTextView;

  private TextWatcher cvcTextWatcher;

  private View cvcEditTextView;

  private TextWatcher cardholderTextWatcher;

  private View cardholderEditTextView;

  private View info3dsTextView;

  private View nextButtonView;

  private View cvcInfoButtonView;

  @UiThread
  public BaseSrcCardFragment_ViewBinding(final BaseSrcCardFragment target, View source) {
    // The base binding runs first, so the views it binds are set before this class's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.scan_card_button, "field 'scanCardImageButton' and method 'onScanCardClicked'");
    target.scanCardImageButton = Utils.castView(view, R.id.scan_card_button, "field 'scanCardImageButton'", ImageButton.class);
    scanCardButtonView = view;
    // The debouncing listener drops a click that lands while a previous one is still being
    // handled, so a quick double tap reaches onScanCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardClicked();
      }
    });
    target.bankLogoImageView = Utils.findRequiredViewAsType(source, R.id.bank_logo_image_view, "field 'bankLogoImageView'", ImageView.class);
    target.panInputLayout = Utils.findRequiredViewAsType(source, R.id.pan_input_layout, "field 'panInputLayout'", TextInputLayout.class);
    // The same view backs a field, a focus handler and a text handler, so it is looked up once and
    // reused for all three.
    view = Utils.findRequiredView(source, R.id.pan_edit_text, "field 'panEditTextFormatted', method 'onPanFocusChanged', and method 'onPanTextChanged'");
    target.panEditTextFormatted = Utils.castView(view, R.id.pan_edit_text, "field 'panEditTextFormatted'", EditTextFormatted.class);
    panEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state: true when the card-number field gains focus, false when it
        // loses it.
        target.onPanFocusChanged(p1);
      }
    });
    // Only onTextChanged forwards, with no arguments, so the fragment is called on every edit and
    // must read the current text from its own field.
    panTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPanTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(panTextWatcher);
    target.brandImageView = Utils.findRequiredViewAsType(source, R.id.brand_image_view, "field 'brandImageView'", ImageView.class);
    target.expiryInputLayout = Utils.findRequiredViewAsType(source, R.id.expiry_input_layout, "field 'expiryInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.expiry_edit_text, "field 'expiryEditTextFormatted', method 'onExpiryFocusChanged', and method 'onExpiryTextChanged'");
    target.expiryEditTextFormatted = Utils.castView(view, R.id.expiry_edit_text, "field 'expiryEditTextFormatted'", EditTextFormatted.class);
    expiryEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onExpiryFocusChanged(p1);
      }
    });
    // Same pattern as the card-number field: only onTextChanged forwards, and the fragment reads
    // the expiry text itself.
    expiryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onExpiryTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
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
    // Each watcher is a separate object so unbind can remove each one from its own view.
    cvcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCvcTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cvcTextWatcher);
    target.cardholderInputLayout = Utils.findRequiredViewAsType(source, R.id.cardholder_input_layout, "field 'cardholderInputLayout'", TextInputLayout.class);
    // The cardholder field is cast to a plain EditText, unlike the three EditTextFormatted fields
    // above.
    view = Utils.findRequiredView(source, R.id.cardholder_edit_text, "field 'cardholderEditText', method 'onCardholderFocusChanged', and method 'onCardholderTextChanged'");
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
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCardholderTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cardholderTextWatcher);
    // Here the view's field in this binding shares its name with the fragment's field, but the
    // binding keeps it only for unbinding the click listener.
    view = Utils.findRequiredView(source, R.id.info_3ds_text_view, "field 'info3dsTextView' and method 'onInfo3dsClicked'");
    target.info3dsTextView = Utils.castView(view, R.id.info_3ds_text_view, "field 'info3dsTextView'", TextView.class);
    info3dsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo3dsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // The CVC info button is bound for its click only and has no fragment field, so unbind clears
    // no fragment reference for it.
    view = Utils.findRequiredView(source, R.id.cvc_info_button, "method 'onCvcInfoClicked'");
    cvcInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvcInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before the field is nulled, so the rest of unbind still
    // reaches it.
    BaseSrcCardFragment target = this.target;
    // A second call to unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after the binding ends.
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

    // Listeners are detached through this binding's own view references, because the fragment's
    // fields are already null.
    scanCardButtonView.setOnClickListener(null);
    scanCardButtonView = null;
    // Text fields need both the focus listener and the watcher removed, each before its reference
    // is dropped.
    panEditTextView.setOnFocusChangeListener(null);
    ((TextView) panEditTextView).removeTextChangedListener(panTextWatcher);
    panTextWatcher = null;
    panEditTextView = null;
    expiryEditTextView.setOnFocusChangeListener(null);
    ((TextView) expiryEditTextView).removeTextChangedListener(expiryTextWatcher);
    expiryTextWatcher = null;
    expiryEditTextView = null;
    cvcEditTextView.setOnFocusChangeListener(null);
    ((TextView) cvcEditTextView).removeTextChangedListener(cvcTextWatcher);
    cvcTextWatcher = null;
    cvcEditTextView = null;
    cardholderEditTextView.setOnFocusChangeListener(null);
    ((TextView) cardholderEditTextView).removeTextChangedListener(cardholderTextWatcher);
    cardholderTextWatcher = null;
    cardholderEditTextView = null;
    // The click-only views need just their click listener cleared.
    info3dsTextView.setOnClickListener(null);
    info3dsTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cvcInfoButtonView.setOnClickListener(null);
    cvcInfoButtonView = null;

    // The base binding clears its own views last, after this class's have been released.
    super.unbind();
  }
}
