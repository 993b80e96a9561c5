/*
 * Screen for setting an account password: on creation it asks the presenter whether a password
 * already exists and shows either a notice or the entry form. Save trims both fields, checks the
 * length through the presenter and compares the two entries before asking the presenter to store
 * the password, and typing in a field clears that field's error. Progress callbacks disable the
 * save button, and onPasswordChanged shows a confirmation toast and closes the screen. The
 * presenter is injected in onCreate, bound in onViewCreated and unbound in onDestroyView.
 */
package com.renbetor.sendme.view.settings.password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;

import javax.inject.Inject;

public class PasswordSettingsFragment extends BaseFragment implements IPasswordSettingsView {

    /**
     * Left non-private so the members injector in this package can assign it directly.
     */
    @Inject
    protected PasswordSettingsPresenter presenter;

    /**
     * These fields are assigned by the view binding and set back to null when it unbinds, so they
     * are only usable while the view exists.
     */
    @BindView(R.id.set_password_layout)
    protected View setPasswordLayout;
    @BindView(R.id.password_input_layout)
    protected TextInputLayout passwordInputLayout;
    @BindView(R.id.password_edit_text)
    protected TextInputEditText passwordEditText;
    @BindView(R.id.repeat_password_input_layout)
    protected TextInputLayout repeatPasswordInputLayout;
    @BindView(R.id.repeat_password_edit_text)
    protected TextInputEditText repeatPasswordEditText;
    @BindView(R.id.save_button)
    protected Button saveButton;
    @BindView(R.id.password_exists_text_view)
    protected TextView passwordExistsTextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which calls the presenter straight away.
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
        // Exactly one of the notice and the form ends up visible; a cached profile whose flag is
        // null counts as having no password.
        if (presenter.isPasswordExists()) {
            passwordExistsTextView.setVisibility(View.VISIBLE);
            setPasswordLayout.setVisibility(View.GONE);
        } else {
            setPasswordLayout.setVisibility(View.VISIBLE);
            passwordExistsTextView.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.password_edit_text)
    protected void onPasswordTextChanged() {
        // Clears the length error as soon as the user edits, so a stale message does not linger.
        passwordInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.repeat_password_edit_text)
    protected void onRepeatPasswordTextChanged() {
        repeatPasswordInputLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.save_button)
    protected void onSaveClicked() {
        // Trimmed before validation, so "  abcd " becomes "abcd" with length 4 and passes, while "
        // abc " becomes length 3 and fails.
        String password = passwordEditText.getText().toString().trim();
        if (!presenter.isPasswordValid(password)) {
            passwordInputLayout.setError(getString(R.string.fr_settings_password__password_error));
            passwordEditText.requestFocus();
            return;
        }
        // Read only after the length check passes, and trimmed the same way, so "abcd" and "abcd "
        // count as a match.
        String repeatPassword = repeatPasswordEditText.getText().toString().trim();
        if (!TextUtils.equals(password, repeatPassword)) {
            repeatPasswordInputLayout.setError(getString(R.string.fr_settings_password__repeat_password_error));
            return;
        }
        presenter.setPassword(password);
    }

    @Override
    public void showProgress() {
        // Disabled while progress is shown, so the button cannot start a second save.
        saveButton.setEnabled(false);
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        saveButton.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onPasswordChanged() {
        // Runs only after the presenter's save and the email reload both succeed.
        new ToastBuilder(getContext()).setMessage(R.string.fr_settings_password__password_saved_success).show();
        closeFragment();
    }

}
