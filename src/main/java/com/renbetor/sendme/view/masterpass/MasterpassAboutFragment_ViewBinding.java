/*
 * Binds the about fragment's header and content text views and the logo's click handler, and
 * clears all of them on unbind. The base binding handles the parent class's views first. The
 * debouncing listener drops a second tap that arrives before the first is handled, so one double
 * tap opens the link only once.
 */
package com.renbetor.sendme.view.masterpass;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class MasterpassAboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MasterpassAboutFragment target;

  private View view2131296262;

  @UiThread
  public MasterpassAboutFragment_ViewBinding(MasterpassAboutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView; the text names
    // the field in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.about_masterpass_header, "field 'header'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.about_masterpass_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_masterpass__img_banner, "method 'clickOnMasterpassLogo'");
    view2131296262 = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickOnMasterpassLogo();
        }
      });
  }

  @Override
  public void unbind() {
    // A local copy stays usable after the field is cleared on the next line.
    MasterpassAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views it no longer shows.
    target.header = null;
    target.content = null;

    view2131296262.setOnClickListener(null);
    view2131296262 = null;

    super.unbind();
  }
}
