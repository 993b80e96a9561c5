/*
 * Binds the recipient fragment's layout views to its fields and wires their listeners using
 * ButterKnife. The constructor looks up each required view, casts it into the matching fragment
 * field, and attaches a focus listener forwarding to the fragment's handler. The Next button gets
 * a click listener. unbind reverses all of this, detaching the listeners and nulling the fields,
 * and it may run only once per binding.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFieldView;

public class Card2CashKazpostRecipientFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private Card2CashKazpostRecipientFragment target;

  /**
   * The view-numbered fields keep each view that received a listener, so unbind can detach that
   * listener without another lookup.
   */
  private View view2131296756;

  private View view2131296461;

  private View view2131296787;

  private View view2131296879;

  private View view2131296293;

  private View view2131296365;

  private View view2131296795;

  @UiThread
  public Card2CashKazpostRecipientFragment_ViewBinding(final Card2CashKazpostRecipientFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.last_name_field, "field 'lastNameField' and method 'onSenderLastNameFocusChanged'");
    // castView fails if the found view is not an EditTextFieldView.
    target.lastNameField = Utils.castView(view, R.id.last_name_field, "field 'lastNameField'", EditTextFieldView.class);
    view2131296756 = view;
    // Only the focus flag is forwarded; the View argument is not used.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSenderLastNameFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_name_field, "field 'firstNameField' and method 'onSenderFirstNameFocusChanged'");
    target.firstNameField = Utils.castView(view, R.id.first_name_field, "field 'firstNameField'", EditTextFieldView.class);
    view2131296461 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSenderFirstNameFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_name_field, "field 'middleNameField' and method 'onSenderMiddleNameFocusChanged'");
    target.middleNameField = Utils.castView(view, R.id.middle_name_field, "field 'middleNameField'", EditTextFieldView.class);
    view2131296787 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSenderMiddleNameFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_field, "field 'phoneField' and method 'onPhoneFocusChanged'");
    target.phoneField = Utils.castView(view, R.id.phone_field, "field 'phoneField'", EditTextFieldView.class);
    view2131296879 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_field, "field 'addressField' and method 'onAddressFocusChanged'");
    target.addressField = Utils.castView(view, R.id.address_field, "field 'addressField'", EditTextFieldView.class);
    view2131296293 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAddressFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_word_field, "field 'codeWordField' and method 'onCodeWordFocusChanged'");
    target.codeWordField = Utils.castView(view, R.id.code_word_field, "field 'codeWordField'", EditTextFieldView.class);
    view2131296365 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCodeWordFocusChanged(p1);
      }
    });
    // Next is only given a listener and is not stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    view2131296795 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onNextClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2CashKazpostRecipientFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so the binding no longer refers to the fragment, even though the remaining
    // steps use the local copy.
    this.target = null;

    // Nulls the fragment's view fields so the fragment holds no views after unbind.
    target.lastNameField = null;
    target.firstNameField = null;
    target.middleNameField = null;
    target.phoneField = null;
    target.addressField = null;
    target.codeWordField = null;

    // Each listener holds the fragment through target, so detaching them drops those references
    // from the views.
    view2131296756.setOnFocusChangeListener(null);
    view2131296756 = null;
    view2131296461.setOnFocusChangeListener(null);
    view2131296461 = null;
    view2131296787.setOnFocusChangeListener(null);
    view2131296787 = null;
    view2131296879.setOnFocusChangeListener(null);
    view2131296879 = null;
    view2131296293.setOnFocusChangeListener(null);
    view2131296293 = null;
    view2131296365.setOnFocusChangeListener(null);
    view2131296365 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    // The superclass unbinds after this class's own bindings are cleared.
    super.unbind();
  }
}
