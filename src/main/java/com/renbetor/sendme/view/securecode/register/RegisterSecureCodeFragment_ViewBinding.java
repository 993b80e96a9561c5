/*
 * Binds the register secure-code fragment's back button after the base binding has bound its own
 * views. The constructor looks up the required view, casts it into the fragment's backButton field
 * and attaches a debounced click handler that calls onBackPressed. unbind undoes these steps and
 * then delegates to the base unbind.
 */
package com.renbetor.sendme.view.securecode.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.securecode.BaseSecureCodeFragment_ViewBinding;

public class RegisterSecureCodeFragment_ViewBinding extends BaseSecureCodeFragment_ViewBinding {
  private RegisterSecureCodeFragment target;

  private View backButtonView;

  @UiThread
  public RegisterSecureCodeFragment_ViewBinding(final RegisterSecureCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackPressed'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSecureCodeFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.backButton = null;

    // Clearing the listener releases the anonymous handler, which holds the fragment it was
    // created with.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
