/*
 * Butter Knife binding for CardConfirmationFragment. The constructor finds both buttons and the
 * amount field in the inflated view, assigns them to the fragment's fields, and attaches debounced
 * click listeners that call onInformationClicked and onNextClicked. unbind reverses this exactly
 * once: it nulls the fields, detaches both listeners, then lets the base binding clear its own.
 */
package com.renbetor.sendme.view.cards.registration.confirmation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class CardConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardConfirmationFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener after the fragment's field is
   * nulled.
   */
  private View view2131296480;

  private View view2131296481;

  @UiThread
  public CardConfirmationFragment_ViewBinding(final CardConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    target.informationButton = Utils.castView(view = Utils.findRequiredView(source, R.id.fr_card_confirmation__button_information, "field 'informationButton' and method 'onInformationClicked'"), R.id.fr_card_confirmation__button_information, "field 'informationButton'", Button.class);
    view2131296480 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationClicked();
      }
    });
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.fr_card_confirmation__txtedit_amount, "field 'amountEditText'", EditTextFormatted.class);
    target.nextButton = Utils.castView(view = Utils.findRequiredView(source, R.id.fr_card_confirmation__button_next, "field 'nextButton' and method 'onNextClicked'"), R.id.fr_card_confirmation__button_next, "field 'nextButton'", Button.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardConfirmationFragment target = this.target;
    // A second unbind fails here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches repeated calls.
    this.target = null;

    target.informationButton = null;
    target.amountEditText = null;
    target.nextButton = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
