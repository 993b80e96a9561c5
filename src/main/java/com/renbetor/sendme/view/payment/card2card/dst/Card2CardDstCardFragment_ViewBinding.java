/*
 * Connects Card2CardDstCardFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches listeners that forward clicks,
 * focus changes and text changes to the fragment's handler methods. The views that carry
 * listeners, and the two TextWatchers, are kept in fields so unbind can detach exactly those
 * listeners. unbind clears everything and then delegates to the base binding; a second call throws
 * IllegalStateException.
 */
package com.renbetor.sendme.view.payment.card2card.dst;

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

public class Card2CardDstCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2CardDstCardFragment target;

  private View view2131296935;

  private View view2131296819;

  private TextWatcher view2131296819TextWatcher;

  private View view2131296342;

  private TextWatcher view2131296342TextWatcher;

  private View view2131296795;

  @UiThread
  public Card2CardDstCardFragment_ViewBinding(final Card2CardDstCardFragment target, View source) {
    // The base binding runs first and handles the fields declared by the superclass.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and methods, so that failure says what was being bound.
    view = Utils.findRequiredView(source, R.id.scan_card_button, "field 'scanCardImageButton' and method 'onScanCardClicked'");
    target.scanCardImageButton = Utils.castView(view, R.id.scan_card_button, "field 'scanCardImageButton'", ImageButton.class);
    view2131296935 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap opens the chooser once.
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
    view2131296819 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPanFocusChanged(p1);
      }
    });
    // Only onTextChanged forwards, matching Callback.TEXT_CHANGED. It also fires for text set in
    // code, such as a scanned number.
    view2131296819TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPanTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296819TextWatcher);
    target.brandImageView = Utils.findRequiredViewAsType(source, R.id.brand_image_view, "field 'brandImageView'", ImageView.class);
    target.cardholderInputLayout = Utils.findRequiredViewAsType(source, R.id.cardholder_input_layout, "field 'cardholderInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cardholder_edit_text, "field 'cardholderEditText', method 'onCardholderFocusChanged', and method 'onCardholderTextChanged'");
    target.cardholderEditText = Utils.castView(view, R.id.cardholder_edit_text, "field 'cardholderEditText'", EditText.class);
    view2131296342 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Forwards on both gaining and losing focus; the fragment decides what to do with each
        // case.
        target.onCardholderFocusChanged(p1);
      }
    });
    view2131296342TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardholderTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296342TextWatcher);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view2131296795 = view;
    // Debounced like the scan button, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2CardDstCardFragment target = this.target;
    // Binding a second time is not possible, so a repeated unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later call hits the guard above.
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbinding.
    target.scanCardImageButton = null;
    target.bankLogoImageView = null;
    target.panInputLayout = null;
    target.panEditTextFormatted = null;
    target.brandImageView = null;
    target.cardholderInputLayout = null;
    target.cardholderEditText = null;
    target.nextButton = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    // The watcher can be removed only with the same instance that was added, which is why it was
    // stored in a field.
    view2131296819.setOnFocusChangeListener(null);
    ((TextView) view2131296819).removeTextChangedListener(view2131296819TextWatcher);
    view2131296819TextWatcher = null;
    view2131296819 = null;
    view2131296342.setOnFocusChangeListener(null);
    ((TextView) view2131296342).removeTextChangedListener(view2131296342TextWatcher);
    view2131296342TextWatcher = null;
    view2131296342 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    // The base bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
