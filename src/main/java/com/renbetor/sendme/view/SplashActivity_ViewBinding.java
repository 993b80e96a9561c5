/*
 * Binds SplashActivity's layout views into its fields and sends clicks on the login, skip and next
 * buttons to its handler methods, under the ButterKnife Unbinder contract. The one-argument
 * constructor uses the window's decor view as the lookup root, and the two-argument constructor
 * looks up each required view, failing if a view is missing or has the wrong type. unbind reverses
 * the work: it clears the activity's fields and removes the click listeners, and it may run only
 * once.
 */
package com.renbetor.sendme.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Keeps the login button view so unbind can remove its click listener; the two fields below do
   * the same for the skip and next buttons.
   */
  private View view2131296767;

  private View view2131296985;

  private View view2131296795;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The activity's content view must already be set, or the required-view lookups below will
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.container, "field 'fragmentContainer'");
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view2131296767 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipClicked'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", Button.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.fragmentContainer = null;
    target.loginButton = null;
    target.skipButton = null;
    target.nextButton = null;
    target.progressBar = null;

    // Removing the listeners stops the button views from holding the anonymous listeners, which
    // capture the activity.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
