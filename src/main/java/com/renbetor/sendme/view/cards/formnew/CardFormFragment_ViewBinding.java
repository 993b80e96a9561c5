/*
 * Butter Knife view binding for CardFormFragment. The constructor looks up each required view in
 * the source layout and stores it in the fragment's fields. It also attaches click, focus and text
 * listeners that forward to fragment methods, and unbind reverses all of it. Views that carry
 * listeners are also kept in this object's own fields, together with their TextWatchers, so unbind
 * can detach exactly the listener instances it added. The base class binds first in the
 * constructor and unbinds last. Construction is marked for the UI thread, and unbind may run only
 * once per binding.
 */
package com.renbetor.sendme.view.cards.formnew;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class CardFormFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CardFormFragment target;

  /**
   * The scan button view, kept only so unbind can remove the click listener set on it.
   */
  private View view2131296935;

  private View view2131296344;

  /**
   * The exact watcher added to the card name field; removeTextChangedListener needs this same
   * instance, since a newly created TextWatcher would not match.
   */
  private TextWatcher view2131296344TextWatcher;

  private View view2131296819;

  private TextWatcher view2131296819TextWatcher;

  private View view2131296342;

  private TextWatcher view2131296342TextWatcher;

  private View view2131296452;

  private TextWatcher view2131296452TextWatcher;

  private View view2131296387;

  private TextWatcher view2131296387TextWatcher;

  /**
   * Holds the 3DS info text view so unbind can clear its click listener.
   */
  private View view2131296724;

  /**
   * The CVC info button view; no fragment field receives it, so this is the only reference to it
   * here.
   */
  private View view2131296388;

  @UiThread
  public CardFormFragment_ViewBinding(final CardFormFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // The two-step findRequiredView then castView pattern is used when one view both fills a field
    // and gets a listener, so the raw View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.scan_card_button, "field 'scanCardImageButton' and method 'onScanCardClicked'");
    target.scanCardImageButton = Utils.castView(view, R.id.scan_card_button, "field 'scanCardImageButton'", ImageButton.class);
    view2131296935 = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending re-enable has run on
    // the main thread, so rapid taps call onScanCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardClicked();
      }
    });
    target.bankLogoImageView = Utils.findRequiredViewAsType(source, R.id.bank_logo_image_view, "field 'bankLogoImageView'", ImageView.class);
    target.cardNameInputLayout = Utils.findRequiredViewAsType(source, R.id.cardname_input_layout, "field 'cardNameInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cardname_edit_text, "field 'cardNameEditText' and method 'onCardNameTextChanged'");
    target.cardNameEditText = Utils.castView(view, R.id.cardname_edit_text, "field 'cardNameEditText'", EditText.class);
    view2131296344 = view;
    // Only onTextChanged forwards to the fragment; it fires on every edit, including text set from
    // code, and passes no text, so the fragment must read the field itself.
    view2131296344TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296344TextWatcher);
    target.panInputLayout = Utils.findRequiredViewAsType(source, R.id.pan_input_layout, "field 'panInputLayout'", TextInputLayout.class);
    // The PAN field gets both a focus listener and a text watcher; the same pattern repeats below
    // for the cardholder, expiry and CVC fields.
    view = Utils.findRequiredView(source, R.id.pan_edit_text, "field 'panEditTextFormatted', method 'onPanFocusChanged', and method 'onPanTextChanged'");
    target.panEditTextFormatted = Utils.castView(view, R.id.pan_edit_text, "field 'panEditTextFormatted'", EditTextFormatted.class);
    view2131296819 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state: true when the field gains focus and false when it loses it.
        target.onPanFocusChanged(p1);
      }
    });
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
    target.expiryInputLayout = Utils.findRequiredViewAsType(source, R.id.expiry_input_layout, "field 'expiryInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.expiry_edit_text, "field 'expiryEditTextFormatted', method 'onExpiryFocusChanged', and method 'onExpiryTextChanged'");
    target.expiryEditTextFormatted = Utils.castView(view, R.id.expiry_edit_text, "field 'expiryEditTextFormatted'", EditTextFormatted.class);
    view2131296452 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onExpiryFocusChanged(p1);
      }
    });
    view2131296452TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onExpiryTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296452TextWatcher);
    target.cvcInputLayout = Utils.findRequiredViewAsType(source, R.id.cvc_input_layout, "field 'cvcInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cvc_edit_text, "field 'cvcEditTextFormatted', method 'onCvcFocusChanged', and method 'onCvcTextChanged'");
    target.cvcEditTextFormatted = Utils.castView(view, R.id.cvc_edit_text, "field 'cvcEditTextFormatted'", EditTextFormatted.class);
    view2131296387 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCvcFocusChanged(p1);
      }
    });
    view2131296387TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCvcTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296387TextWatcher);
    // The 3DS info text is both a field and a click target, with the same debounced forwarding as
    // the scan button.
    view = Utils.findRequiredView(source, R.id.info_3ds_text_view, "field 'info3dsTextView' and method 'onInfo3dsClicked'");
    target.info3dsTextView = Utils.castView(view, R.id.info_3ds_text_view, "field 'info3dsTextView'", TextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo3dsClicked();
      }
    });
    // Only the click method is named in the error text because no field receives this view.
    view = Utils.findRequiredView(source, R.id.cvc_info_button, "method 'onCvcInfoClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvcInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the check and the nulling below
    // still reach the fragment.
    CardFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above rather than
    // running the cleanup twice.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to the old view tree.
    target.titleTextView = null;
    target.scanCardImageButton = null;
    target.bankLogoImageView = null;
    target.cardNameInputLayout = null;
    target.cardNameEditText = null;
    target.panInputLayout = null;
    target.panEditTextFormatted = null;
    target.brandImageView = null;
    target.cardholderInputLayout = null;
    target.cardholderEditText = null;
    target.expiryInputLayout = null;
    target.expiryEditTextFormatted = null;
    target.cvcInputLayout = null;
    target.cvcEditTextFormatted = null;
    target.info3dsTextView = null;

    // Listeners are removed before the references are dropped, since after nulling there would be
    // no handle left to detach them.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    ((TextView) view2131296344).removeTextChangedListener(view2131296344TextWatcher);
    view2131296344TextWatcher = null;
    view2131296344 = null;
    // For each input field both its focus listener and its watcher are removed; removing only one
    // would leave the fragment reachable from that view.
    view2131296819.setOnFocusChangeListener(null);
    ((TextView) view2131296819).removeTextChangedListener(view2131296819TextWatcher);
    view2131296819TextWatcher = null;
    view2131296819 = null;
    view2131296342.setOnFocusChangeListener(null);
    ((TextView) view2131296342).removeTextChangedListener(view2131296342TextWatcher);
    view2131296342TextWatcher = null;
    view2131296342 = null;
    view2131296452.setOnFocusChangeListener(null);
    ((TextView) view2131296452).removeTextChangedListener(view2131296452TextWatcher);
    view2131296452TextWatcher = null;
    view2131296452 = null;
    view2131296387.setOnFocusChangeListener(null);
    ((TextView) view2131296387).removeTextChangedListener(view2131296387TextWatcher);
    view2131296387TextWatcher = null;
    view2131296387 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
