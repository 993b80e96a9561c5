/*
 * Binds FAQFragment's list and back button from the inflated layout. Taps on the write-support and
 * call-support views go to clickOnWriteToSupport and callToSupport through debounced listeners.
 * unbind clears the fields and listeners, and throws if called twice.
 */
package com.renbetor.sendme.view.info;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class FAQFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FAQFragment target;

  /**
   * Kept so unbind can detach the write-support listener; the next field holds the call-support
   * view.
   */
  private View view2131296543;

  private View view2131296541;

  @UiThread
  public FAQFragment_ViewBinding(final FAQFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required view throws at bind time, naming the field, if it is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_faq__recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, com.renbetor.kgz.p2p.R.id.back_button, "field 'backButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fr_faq__writetosupport, "method 'clickOnWriteToSupport'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnWriteToSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_faq__calltosupport, "method 'callToSupport'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToSupport();
      }
    });
  }

  @Override
  public void unbind() {
    FAQFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backButton = null;

    // Detaching the listeners drops their references to the fragment.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;

    super.unbind();
  }
}
