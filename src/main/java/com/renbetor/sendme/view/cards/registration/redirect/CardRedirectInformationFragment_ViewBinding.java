/*
 * Connects the information fragment's switch field and its Next button to the layout, and releases
 * them on unbind. The button is kept in view2131296601 so that unbind can remove the click
 * listener installed here. The debouncing listener forwards clicks to onNextClicked and ignores
 * rapid repeats. Calling unbind twice throws IllegalStateException.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CardRedirectInformationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardRedirectInformationFragment target;

  private View view2131296601;

  @UiThread
  public CardRedirectInformationFragment_ViewBinding(final CardRedirectInformationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.needShowSwitch = Utils.findRequiredViewAsType(source, R.id.fr_moneytransfer_3ds_info__need_show, "field 'needShowSwitch'", SwitchCompat.class);
    view2131296601 = Utils.findRequiredView(source, R.id.fr_moneytransfer_3ds_info__next, "method 'onNextClicked'");
    view2131296601.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardRedirectInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needShowSwitch = null;

    // Removing the listener drops the captured target, so the button no longer reaches the
    // fragment.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;

    super.unbind();
  }
}
