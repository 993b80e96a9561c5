/*
 * Connects a MenuFragment to its inflated layout. The super constructor binds the base fields
 * first. The constructor then finds the user id text view and six clickable views by id, stores
 * each clickable view, and attaches a debouncing listener that calls the fragment's matching click
 * method. unbind reverses this: it clears the fragment reference, detaches every listener, drops
 * the stored views, and finally lets the base binding clear its own part.
 */
package com.renbetor.sendme.view.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class MenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Becomes null once unbind has run; unbind checks this to refuse a second call.
   */
  private MenuFragment target;

  private View settingsView;

  private View commissionView;

  private View faqView;

  private View supportView;

  private View aboutView;

  private View chatView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.userIdTxtView = Utils.findRequiredViewAsType(source, R.id.fr_menu__user_id, "field 'userIdTxtView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fr_menu__settings, "method 'clickOnSettings'");
    settingsView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_menu__commission, "method 'clickOnCommission'");
    commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCommission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_menu__faq, "method 'clickOnFaq'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_menu__support, "method 'clickOnSupport'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_menu__about, "method 'clickOnAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_menu_chat, "method 'clickOnChat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnChat();
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // target is cleared right after this check, so any later unbind call ends here with the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIdTxtView = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    chatView.setOnClickListener(null);
    chatView = null;

    // The base binding is cleared last, after this class's own bindings.
    super.unbind();
  }
}
