/*
 * Binds CardRegistrationFragment's next button and routes its clicks to onNextClicked, then undoes
 * both on unbind. The constructor finds the view, casts it to Button, keeps it in view2131296795
 * and installs a debouncing click listener. unbind clears the target, the field and the listener
 * before letting the base binding clear its own.
 */
package com.renbetor.sendme.view.cards.registration.start;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CardRegistrationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardRegistrationFragment target;

  private View view2131296795;

  @UiThread
  public CardRegistrationFragment_ViewBinding(final CardRegistrationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the given description if the layout has no next_button.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view2131296795 = view;
    // The debouncing listener filters rapid repeat taps on next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardRegistrationFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;

    // Removing the listener stops the view from keeping the fragment reachable through it.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    super.unbind();
  }
}
