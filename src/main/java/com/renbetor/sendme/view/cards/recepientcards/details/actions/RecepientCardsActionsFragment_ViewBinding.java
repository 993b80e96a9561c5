/*
 * Binds the fragment's layout. It looks up four required views by id and stores the refill and
 * edit views in the fragment's fields. It also attaches debounced click listeners that forward to
 * the fragment's click methods. Each looked-up view is kept in its own field so unbind can detach
 * its listener. unbind can run only once: it clears the fragment's fields, removes all four
 * listeners, and then lets the base binding unbind.
 */
package com.renbetor.sendme.view.cards.recepientcards.details.actions;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class RecepientCardsActionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecepientCardsActionsFragment target;

  private View view2131296631;

  private View view2131296629;

  private View view2131296630;

  private View view2131296628;

  @UiThread
  public RecepientCardsActionsFragment_ViewBinding(final RecepientCardsActionsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.fr_recepientcard_actions__refill_card, "field 'toCardAction' and method 'clickOnRefillCard'");
    target.toCardAction = view;
    view2131296631 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRefillCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_recepientcard_actions__edit_card, "field 'editCardAction' and method 'clickOnEditCard'");
    target.editCardAction = view;
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnEditCard();
      }
    });
    // The main card view gets only a click listener, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.fr_recepientcard_actions__main_card, "method 'clickOnMainCard'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMainCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_recepientcard_actions__delete_card, "method 'clickOnDeleteCard'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDeleteCard();
      }
    });
  }

  @Override
  public void unbind() {
    RecepientCardsActionsFragment target = this.target;
    // Target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toCardAction = null;
    target.editCardAction = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;

    // The base binding is unbound last, after this class's own bindings are cleared.
    super.unbind();
  }
}
