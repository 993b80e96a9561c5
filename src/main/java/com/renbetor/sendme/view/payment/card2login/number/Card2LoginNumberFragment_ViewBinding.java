/*
 * Wires the number fragment's views to it with Butter Knife: the constructor resolves the invite
 * title, invite text and next button from the inflated layout, stores the title in the fragment
 * and attaches debouncing click listeners, and unbind undoes all of this. Both invite views route
 * to the same invite handler.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2LoginNumberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2LoginNumberFragment target;

  private View inviteTitleView;

  private View inviteTextView;

  private View nextButtonView;

  @UiThread
  public Card2LoginNumberFragment_ViewBinding(final Card2LoginNumberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method that needed it in that error.
    view = Utils.findRequiredView(source, R.id.invite_title_text_view, "field 'inviteTitleTxtView' and method 'onInviteClicked'");
    target.inviteTitleTxtView = Utils.castView(view, R.id.invite_title_text_view, "field 'inviteTitleTxtView'", TextView.class);
    inviteTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_text_view, "method 'onInviteClicked'");
    inviteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2LoginNumberFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteTitleTxtView = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment.
    inviteTitleView.setOnClickListener(null);
    inviteTitleView = null;
    inviteTextView.setOnClickListener(null);
    inviteTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
