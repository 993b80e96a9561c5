/*
 * Lets the user view, change or delete a saved email address. Input is checked against a local
 * pattern and sent to the injected presenter only when it differs from the last address the
 * presenter delivered. The presenter answers through the IEmailSettingsView callbacks below. The
 * fragment is injected in onCreate, bound to the presenter in onViewCreated and unbound in
 * onDestroyView. The add button is shown only while the typed text differs from the stored
 * `email`, and a finished add or delete shows a toast and leaves the screen.
 */
package com.renbetor.sendme.view.settings.email;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class EmailSettingsFragment
        extends BaseFragment
        implements IEmailSettingsView {

    public static EmailSettingsFragment newInstance() {
        return new EmailSettingsFragment();
    }

    /**
     * Filled by the application component in onCreate; it must be set before onViewCreated calls
     * bindView.
     */
    @Inject
    IEmailSettingsPresenter presenter;

    @BindView(R.id.delete_button)
    protected View deleteButton;

    @BindView(R.id.fr_email_settings__txtinpl_email)
    TextInputLayout emailInputLayout;
    @BindView(R.id.fr_email_settings__edtxt_email)
    EditText emailEditText;
    @BindView(R.id.fr_email_settings__button_next)
    Button nextButton;
    @BindView(R.id.fr_email_settings__button_add)
    Button addButton;
    @BindView(R.id.fr_email_settings__progress_bar)
    ProgressBar progressBar;

    Pattern EMAIL_PATTERN = Pattern.compile(
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * Last address pushed by the presenter through setEmail, or null before the first one. The
     * edit text is compared with it to decide whether there is anything to submit.
     */
    private String email;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so the presenter is ready when onViewCreated
        // binds it.
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter may call setEmail at once with a cached address, and that touches the
        // bound widgets, so this waits until the view exists.
        presenter.bindView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown so that late results from the presenter no longer
        // reach this view.
        presenter.unbindView();
        super.onDestroyView();
    }

    /**
     * ----------------------------------------------------------------------------
     * User Actions
     * ----------------------------------------------------------------------------
     */

    @OnTextChanged(R.id.fr_email_settings__edtxt_email)
    protected void onEmailTextChanged() {
        // Any validation error is cleared as soon as the user edits, and button visibility is then
        // recomputed.
        emailInputLayout.setErrorEnabled(false);
        checkChanges();
    }

    @OnClick(R.id.delete_button)
    protected void onDeleteClicked() {
        // Both buttons dismiss the dialog; only the left ("yes") action logs the click and asks
        // the presenter to delete.
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(R.string.fr_email_delete__dialog_message))
                .setLeftButtonCaption(getString(R.string.button_yes))
                .setLeftButtonAction((DismissInterface di) -> {
                    di._dismiss();
                    Application.applicationComponent().analytics().logClickEvent("delete_email");
                    presenter.deleteEmail();
                })
                .setRightButtonCaption(getString(R.string.button_no))
                .setRightButtonAction(DismissInterface::_dismiss)
                .show();
    }

    @OnClick(R.id.fr_email_settings__button_next)
    protected void onNextClicked() {
        Application.applicationComponent().analytics().logClickEvent("add_email");
        String input = getEmail();

        // An invalid address shows an error and stops here. A valid address equal to the current
        // one is silently ignored, so no request is sent.
        if (validateEmail(input) && !TextUtils.equals(email, input)) {
            presenter.setEmail(input, false);
        }
    }

    @OnClick(R.id.fr_email_settings__button_add)
    protected void onAddClicked() {
        Application.applicationComponent().analytics().logClickEvent("add_email");
        String input = getEmail();

        if (validateEmail(input) && !TextUtils.equals(email, input)) {
            // Same check and request as the next button.
            presenter.setEmail(input, false);
        }
    }

    /**
     * ----------------------------------------------------------------------------
     * Business logic
     * ----------------------------------------------------------------------------
     */

    protected String getEmail() {
        return emailEditText.getText().toString();
    }

    /**
     * Emptiness is tested first so that an empty field gets its own message rather than the
     * pattern error. The error stays on the layout until the next text change clears it.
     */
    protected boolean validateEmail(String input) {
        if (TextUtils.isEmpty(input)) {
            emailInputLayout.setError(getString(R.string.fr_email_settings__bh_email_error_empty));
            return false;
        } else if (!EMAIL_PATTERN.matcher(input).matches()) {
            emailInputLayout.setError(getString(R.string.fr_email_settings__bh_email_error));
            return false;
        }

        return true;
    }

    /**
     * ----------------------------------------------------------------------------
     * IView Interface
     * ----------------------------------------------------------------------------
     */

    protected void checkChanges() {
        setVisibleButtonIfRequired();
    }

    @Override
    public void setEmail(String email) {
        addButton.setText("Изменить");
        addButton.setVisibility(View.INVISIBLE);
        this.email = email;
        emailEditText.setText(email);
        // Puts the cursor at the end of the text; with null the position is 0.
        emailEditText.setSelection(email == null ? 0 : email.length());
        // Delete is offered only when an address exists.
        deleteButton.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmailAdded() {
        new ToastBuilder(getActivity())
                .setMessage(com.renbetor.sendme.R.string.fr_email_add__success_toast_msg)
                .show();
        // Leaves the screen through the activity's back handling once the success toast is shown.
        getActivity().onBackPressed();
    }

    @Override
    public void onEmailDeleted() {
        new ToastBuilder(getActivity())
                .setMessage(R.string.fr_email_delete__success_toast_msg)
                .show();
        getActivity().onBackPressed();
    }

    @Override
    public void showProgress() {
        // Input is locked and the submit button hidden while a request runs, so the same address
        // cannot be sent twice.
        emailEditText.setEnabled(false);
        addButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Unlocks the field and restores the add button according to the current text.
        emailEditText.setEnabled(true);
        setVisibleButtonIfRequired();
        progressBar.setVisibility(View.GONE);
        checkChanges();
    }

    private void setVisibleButtonIfRequired() {
        String input = getEmail();
        boolean isRequired = !TextUtils.equals(email, input);
        addButton.setVisibility(isRequired ? View.VISIBLE : View.INVISIBLE);
    }
}
