/*
 * Connects the password fragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and wires text watchers on both password fields and a click
 * listener on the save button to the fragment's handlers. References to the wired views and
 * watchers are kept here so that unbind can remove exactly those listeners, clear the fragment's
 * fields and then let the base binding release its own. unbind may run only once; a second call
 * throws.
 */
package com.renbetor.sendme.view.settings.password;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class PasswordSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once unbound, which also marks the binding as already released.
   */
  private PasswordSettingsFragment target;

  /**
   * Kept so that unbind can remove the watcher from the same view it was added to.
   */
  private View passwordEditTextView;
  private TextWatcher passwordTextWatcher;
  private View repeatPasswordEditTextView;
  private TextWatcher repeatPasswordTextWatcher;
  private View saveButtonView;

  @UiThread
  public PasswordSettingsFragment_ViewBinding(final PasswordSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes the lookup throw; the quoted text names the field for that error
    // message.
    target.setPasswordLayout = Utils.findRequiredView(source, R.id.set_password_layout, "field 'setPasswordLayout'");
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText' and method 'onPasswordTextChanged'");
    // The view is looked up once and then cast to the field type, so a single lookup serves both
    // the field and the listener.
    target.passwordEditText = Utils.castView(view, R.id.password_edit_text, "field 'passwordEditText'", TextInputEditText.class);
    passwordEditTextView = view;
    passwordTextWatcher = new TextWatcher() {
      // Only text changes are forwarded to the fragment; the before and after callbacks are empty.
      @Override
      public void onTextChanged(CharSequence s, int start, int count, int after) {
        target.onPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.repeatPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.repeat_password_input_layout, "field 'repeatPasswordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.repeat_password_edit_text, "field 'repeatPasswordEditText' and method 'onRepeatPasswordTextChanged'");
    target.repeatPasswordEditText = Utils.castView(view, R.id.repeat_password_edit_text, "field 'repeatPasswordEditText'", TextInputEditText.class);
    repeatPasswordEditTextView = view;
    repeatPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int count, int after) {
        target.onRepeatPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(repeatPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession before they reach
    // onSaveClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
    target.passwordExistsTextView = Utils.findRequiredViewAsType(source, R.id.password_exists_text_view, "field 'passwordExistsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordSettingsFragment target = this.target;
    // Reading and then clearing target first makes a second unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer holds the released layout.
    target.setPasswordLayout = null;
    target.passwordInputLayout = null;
    target.passwordEditText = null;
    target.repeatPasswordInputLayout = null;
    target.repeatPasswordEditText = null;
    target.saveButton = null;
    target.passwordExistsTextView = null;

    ((TextView) passwordEditTextView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordEditTextView = null;
    ((TextView) repeatPasswordEditTextView).removeTextChangedListener(repeatPasswordTextWatcher);
    repeatPasswordTextWatcher = null;
    repeatPasswordEditTextView = null;
    // Removes the click listener, which captures the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
