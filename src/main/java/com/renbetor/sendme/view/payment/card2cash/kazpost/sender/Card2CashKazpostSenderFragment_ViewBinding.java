/*
 * Wires the sender form's views to Card2CashKazpostSenderFragment. The constructor finds each view
 * in the inflated source hierarchy, stores it in the fragment's field, and attaches a listener
 * that forwards a focus change, switch toggle or click to a fragment method. It keeps a private
 * reference to every view that has a listener so unbind can detach those listeners later. The
 * base-fragment bindings are set up first through the superclass and released last. unbind may run
 * only once per instance.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFieldView;

public class Card2CashKazpostSenderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private Card2CashKazpostSenderFragment target;

  /**
   * Each viewNNN field keeps one view that has a listener, only so that unbind can remove that
   * listener; each is set in the constructor and nulled in unbind.
   */
  private View view2131296756;

  private View view2131296461;

  private View view2131296787;

  private View view2131296734;

  private View view2131296879;

  private View view2131296293;

  private View view2131296828;

  private View view2131297036;

  private View view2131296976;

  private View view2131296803;

  private View view2131296392;

  private View view2131296700;

  private View view2131296701;

  private View view2131296795;

  /**
   * Binds in a fixed order. A missing id makes findRequiredView throw, and a view of the wrong
   * class makes castView throw; the quoted text names the field and method in that error message.
   */
  @UiThread
  public Card2CashKazpostSenderFragment_ViewBinding(final Card2CashKazpostSenderFragment target,
      View source) {
    // The superclass binds the members shared by all fragments, so this call stays first, just as
    // super.unbind stays last.
    super(target, source);

    this.target = target;

    View view;
    // Each focus listener forwards only hasFocus, so the fragment method receives true when the
    // field gains focus and false when it loses it.
    view = Utils.findRequiredView(source, R.id.last_name_field, "field 'lastNameField' and method 'onSenderLastNameFocusChanged'");
    target.lastNameField = Utils.castView(view, R.id.last_name_field, "field 'lastNameField'", EditTextFieldView.class);
    view2131296756 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSenderLastNameFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_name_field, "field 'firstNameField' and method 'onSenderFirstNameFocusChanged'");
    target.firstNameField = Utils.castView(view, R.id.first_name_field, "field 'firstNameField'", EditTextFieldView.class);
    view2131296461 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSenderFirstNameFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_name_field, "field 'middleNameField' and method 'onSenderMiddleNameFocusChanged'");
    target.middleNameField = Utils.castView(view, R.id.middle_name_field, "field 'middleNameField'", EditTextFieldView.class);
    view2131296787 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSenderMiddleNameFocusChanged(hasFocus);
      }
    });
    // The resident switch uses a checked-change listener instead of focus, so onIsResidentChanged
    // runs on every toggle, including setChecked calls made in code, with the new state.
    view = Utils.findRequiredView(source, R.id.is_resident_switch, "field 'isResidentSwitch' and method 'onIsResidentChanged'");
    target.isResidentSwitch = Utils.castView(view, R.id.is_resident_switch, "field 'isResidentSwitch'", SwitchCompat.class);
    view2131296734 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onIsResidentChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_field, "field 'phoneField' and method 'onPhoneFocusChanged'");
    target.phoneField = Utils.castView(view, R.id.phone_field, "field 'phoneField'", EditTextFieldView.class);
    view2131296879 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPhoneFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_field, "field 'addressField' and method 'onAddressFocusChanged'");
    target.addressField = Utils.castView(view, R.id.address_field, "field 'addressField'", EditTextFieldView.class);
    view2131296293 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onAddressFocusChanged(hasFocus);
      }
    });
    // This view reacts to clicks rather than focus. DebouncingOnClickListener drops clicks that
    // arrive before it re-enables itself, so a quick double tap normally calls
    // onPassportTypeClicked once.
    view = Utils.findRequiredView(source, R.id.passport_type_text_view, "field 'passwordTypeTextView' and method 'onPassportTypeClicked'");
    target.passwordTypeTextView = Utils.castView(view, R.id.passport_type_text_view, "field 'passwordTypeTextView'", TextView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassportTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.taxcode_field, "field 'taxcodeField' and method 'onTaxcodeFocusChanged'");
    target.taxcodeField = Utils.castView(view, R.id.taxcode_field, "field 'taxcodeField'", EditTextFieldView.class);
    view2131297036 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onTaxcodeFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.series_doc_field, "field 'seriesDocField' and method 'onSeriesDocFocusChanged'");
    target.seriesDocField = Utils.castView(view, R.id.series_doc_field, "field 'seriesDocField'", EditTextFieldView.class);
    view2131296976 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSeriesDocFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_doc_field, "field 'numberDocField' and method 'onNumberDocFocusChanged'");
    target.numberDocField = Utils.castView(view, R.id.number_doc_field, "field 'numberDocField'", EditTextFieldView.class);
    view2131296803 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onNumberDocFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_doc_field, "field 'dateDocField' and method 'onDateDocFocusChanged'");
    target.dateDocField = Utils.castView(view, R.id.date_doc_field, "field 'dateDocField'", EditTextFieldView.class);
    view2131296392 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onDateDocFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_doc_field, "field 'fromDocField' and method 'onFromDocFocusChanged'");
    target.fromDocField = Utils.castView(view, R.id.from_doc_field, "field 'fromDocField'", EditTextFieldView.class);
    view2131296700 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFromDocFocusChanged(hasFocus);
      }
    });
    // This button gets both a fragment field and a debounced click handler.
    view = Utils.findRequiredView(source, R.id.from_doc_select_button, "field 'fromDocSelectButton' and method 'onFromDocSelectClicked'");
    target.fromDocSelectButton = Utils.castView(view, R.id.from_doc_select_button, "field 'fromDocSelectButton'", Button.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromDocSelectClicked();
      }
    });
    // The next button has no fragment field; only its click listener is bound, so unbind nulls
    // nothing for it on the fragment.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2CashKazpostSenderFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy. Fragment code
    // that reads these fields after unbind gets null.
    target.lastNameField = null;
    target.firstNameField = null;
    target.middleNameField = null;
    target.isResidentSwitch = null;
    target.phoneField = null;
    target.addressField = null;
    target.passwordTypeTextView = null;
    target.taxcodeField = null;
    target.seriesDocField = null;
    target.numberDocField = null;
    target.dateDocField = null;
    target.fromDocField = null;
    target.fromDocSelectButton = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the fragment, which would otherwise stay reachable from the views.
    view2131296756.setOnFocusChangeListener(null);
    view2131296756 = null;
    view2131296461.setOnFocusChangeListener(null);
    view2131296461 = null;
    view2131296787.setOnFocusChangeListener(null);
    view2131296787 = null;
    ((CompoundButton) view2131296734).setOnCheckedChangeListener(null);
    view2131296734 = null;
    view2131296879.setOnFocusChangeListener(null);
    view2131296879 = null;
    view2131296293.setOnFocusChangeListener(null);
    view2131296293 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297036.setOnFocusChangeListener(null);
    view2131297036 = null;
    view2131296976.setOnFocusChangeListener(null);
    view2131296976 = null;
    view2131296803.setOnFocusChangeListener(null);
    view2131296803 = null;
    view2131296392.setOnFocusChangeListener(null);
    view2131296392 = null;
    view2131296700.setOnFocusChangeListener(null);
    view2131296700 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    // Base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
