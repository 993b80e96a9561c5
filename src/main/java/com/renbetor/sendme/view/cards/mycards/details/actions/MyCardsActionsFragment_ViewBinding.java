/*
 * Connects the fragment's layout fields and click handlers, and later releases them. The
 * constructor finds each required view in the source layout and stores it in the target fragment's
 * field. For each clickable view it also keeps a private reference and attaches a
 * DebouncingOnClickListener that calls the matching click method. unbind reverses this: it clears
 * the target reference, nulls the fragment's fields, removes each listener through its saved
 * reference and finally calls the base unbind.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class MyCardsActionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; null here means the bindings have already been cleared.
   */
  private MyCardsActionsFragment target;

  /**
   * The eight saved views let unbind remove their listeners after the fragment's own fields have
   * been nulled.
   */
  private View view2131296607;

  private View view2131296615;

  private View view2131296610;

  private View view2131296611;

  private View view2131296606;

  private View view2131296612;

  private View view2131296613;

  private View view2131296604;

  @UiThread
  public MyCardsActionsFragment_ViewBinding(final MyCardsActionsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each id here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__main_card, "field 'mainCard' and method 'clickOnMainCard'");
    target.mainCard = view;
    view2131296607 = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap calls clickOnMainCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMainCard();
      }
    });
    // The two labels get no listener and no saved reference, because unbind only nulls their
    // fields.
    target.innactiveMainCard = Utils.findRequiredView(source, R.id.fr_mycard_actions__main_card_innactive_txt, "field 'innactiveMainCard'");
    target.activeMainCard = Utils.findRequiredView(source, R.id.fr_mycard_actions__main_card_active_txt, "field 'activeMainCard'");
    // Every action view repeats the same pattern: bind the field, keep a reference, and attach a
    // listener that forwards to its click method.
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__verify_card, "field 'verifyCardAction' and method 'clickOnVerifyCard'");
    target.verifyCardAction = view;
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnVerifyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__edit_card, "field 'editCardAction' and method 'clickOnEditCard'");
    target.editCardAction = view;
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnEditCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__payment_to_card, "field 'paymentToCardAction' and method 'clickOnRefillCard'");
    target.paymentToCardAction = view;
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRefillCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__payment_to_mobile, "field 'paymentToMobileAction' and method 'clickOnPaymentByPhone'");
    target.paymentToMobileAction = view;
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPaymentByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__payment_to_wallet, "field 'paymentToWalletAction' and method 'clickOnPaymentToWallet'");
    target.paymentToWalletAction = view;
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPaymentToWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__payment_to_cash, "field 'paymentToCashAction' and method 'clickOnPaymentCard2Cash'");
    target.paymentToCashAction = view;
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPaymentCard2Cash();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mycard_actions__delete_card, "field 'deleteCard' and method 'clickOnDeleteCard'");
    target.deleteCard = view;
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDeleteCard();
      }
    });
  }

  @Override
  public void unbind() {
    MyCardsActionsFragment target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind hit the check above.
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the destroyed layout.
    target.mainCard = null;
    target.innactiveMainCard = null;
    target.activeMainCard = null;
    target.verifyCardAction = null;
    target.editCardAction = null;
    target.paymentToCardAction = null;
    target.paymentToMobileAction = null;
    target.paymentToWalletAction = null;
    target.paymentToCashAction = null;
    target.deleteCard = null;

    // Listeners are removed through the saved references because the fragment fields are already
    // null; this also drops each listener's captured reference to target.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
