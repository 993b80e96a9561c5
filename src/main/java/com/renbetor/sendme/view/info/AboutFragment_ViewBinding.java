/*
 * Binds AboutFragment's views from an inflated layout and wires its click handlers. The
 * constructor finds the back button, the version text and the offer text and stores them on the
 * fragment. It then attaches debounced listeners that call setRating, clickOnWriteToSupport and
 * callToSupport. unbind undoes all of this and may be called only once.
 */
package com.renbetor.sendme.view.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.kgz.p2p.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class AboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AboutFragment target;

  /**
   * Held so unbind can detach the rating listener; the next two fields do the same for the
   * write-support and call-support views.
   */
  private View view2131296473;

  private View view2131296474;

  private View view2131296472;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name if the view is missing or of another type,
    // so a layout change fails at bind time rather than on first use.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.appVersionTextView = Utils.findRequiredViewAsType(source, com.renbetor.sendme.R.id.fr_about__app_version, "field 'appVersionTextView'", TextView.class);
    target.offerTextView = Utils.findRequiredViewAsType(source, com.renbetor.sendme.R.id.fr_about_offer, "field 'offerTextView'", TextView.class);
    view = Utils.findRequiredView(source, com.renbetor.sendme.R.id.fr_about__setrating, "method 'setRating'");
    view2131296473 = view;
    // The debouncing listener ignores further taps until a reset it posts to the main thread has
    // run, so a quick double tap calls setRating once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRating();
      }
    });
    view = Utils.findRequiredView(source, com.renbetor.sendme.R.id.fr_about__writetosupport, "method 'clickOnWriteToSupport'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnWriteToSupport();
      }
    });
    view = Utils.findRequiredView(source, com.renbetor.sendme.R.id.fr_about__calltosupport, "method 'callToSupport'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToSupport();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.appVersionTextView = null;
    target.offerTextView = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment before the
    // view fields are cleared.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;

    // The base binding is unbound last, after this class's own fields.
    super.unbind();
  }
}
