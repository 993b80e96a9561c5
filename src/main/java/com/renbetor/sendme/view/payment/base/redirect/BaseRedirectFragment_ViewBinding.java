/*
 * Binds the web view of BaseRedirectFragment after the base fragment binding's constructor; unbind
 * clears it and then calls the base unbind.
 */
package com.renbetor.sendme.view.payment.base.redirect;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class BaseRedirectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseRedirectFragment target;

  @UiThread
  public BaseRedirectFragment_ViewBinding(BaseRedirectFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fr_card_redirect__web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseRedirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above instead of touching a fragment
    // whose view is gone.
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
