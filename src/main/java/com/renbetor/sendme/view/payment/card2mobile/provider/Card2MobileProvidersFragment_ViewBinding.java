/*
 * Binds the providers fragment's progress bar and content layout from its root view, and clears
 * them again on unbind.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2MobileProvidersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2MobileProvidersFragment target;

  @UiThread
  public Card2MobileProvidersFragment_ViewBinding(Card2MobileProvidersFragment target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups: a missing id in the layout fails here, with the field name in
    // the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
  }

  @Override
  public void unbind() {
    Card2MobileProvidersFragment target = this.target;
    // A second unbind throws, since the target is dropped on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
    target.fragmentLayout = null;

    // Base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
