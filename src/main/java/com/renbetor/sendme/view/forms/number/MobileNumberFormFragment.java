/*
 * Collects a mobile phone number in a masked text field and leaves validation, formatting and
 * country checks to an injected MobileNumberFormPresenter, which reports back through the
 * IMobileNumberFormView methods. The presenter is injected in onCreate, bound in onViewCreated and
 * unbound in onDestroyView. Between those two calls, each change to the unmasked text clears any
 * shown error and goes to presenter.onPhoneChanged. Tapping the field's right drawable opens a
 * contact picker, requesting READ_CONTACTS first when it is denied, and the chosen number goes to
 * presenter.handleContactPhoneNumber. The host supplies the error text, the warning message, the
 * countries and a reset callback through setters.
 */
package com.renbetor.sendme.view.forms.number;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.rx.RxEditTextFormatted;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.utils.RightDrawableClickListener;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MobileNumberFormFragment extends BaseCachedFragment implements IMobileNumberFormView {
    /**
     * These request codes route the picker result and the permission result through the switches
     * below; any other code is passed to super.
     */
    private static final int REQUEST_PICK_CONTACT_CODE = 0x7a01;
    private static final int REQUEST_READ_CONTACTS_PERMISSION = 0x2ca1;
    /**
     * Text shown by showErrorNumberNotBelongCountry; it stays null until setErrorWrongNumber is
     * called.
     */
    private String errorCountry;
    /**
     * Message for showWarningDialog, set through setWarningDialogMessage.
     */
    private String warningDialogMessage;

    /**
     * Lets the host react when the presenter asks the form to reset through resetForm.
     */
    public interface ResetFormCallback {
        void onReset();
    }

    @Inject protected MobileNumberFormPresenter presenter;

    @BindView(R.id.phone_input_layout) protected TextInputLayout phoneInputLayout;
    @BindView(R.id.phone_edit_text) protected EditTextFormatted phoneEditText;

    ResetFormCallback resetCallback;
    /**
     * Holds the text-change subscription; it is cleared before each resubscribe and in
     * onDestroyView, so a reused view never carries two listeners.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    public static MobileNumberFormFragment newInstance() {
        MobileNumberFormFragment fragment = new MobileNumberFormFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls presenter.bindView.
        Application.applicationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_input_number_form, container, false);
    }

    @Override
    public void recreateView() {
        // Reruns the full setup against cachedView with no saved state, so the presenter binding,
        // touch listener and subscription are redone on the cached view.
        onViewCreated(cachedView, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
        phoneEditText.setOnTouchListener(new RightDrawableClickListener() {
            @Override
            public void onRightDrawableClicked(MotionEvent event) {
                MobileNumberFormFragment.this.onFromContactClicked();
            }
        });
        // Clearing first matters because recreateView can run onViewCreated again on the same
        // instance.
        compositeSubscription.clear();
        compositeSubscription.addAll(phoneNumberChanges()
                .subscribe((phoneNumber) -> {
                    // A visible error is dropped as soon as the user edits, before the presenter
                    // checks the new value.
                    if (phoneInputLayout.isErrorEnabled()) {
                        phoneInputLayout.setErrorEnabled(false);
                    }
                    presenter.onPhoneChanged(phoneNumber);
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard(phoneEditText);
        // Posting moves the caret after pending layout work; the null check covers a field already
        // cleared by unbinding before the post runs.
        phoneEditText.post(() -> {
            if (phoneEditText != null) {
                phoneEditText.setSelection(phoneEditText.getText().length());
            }
        });
        // The unmasked text is passed so the presenter can reformat whatever the field already
        // holds on resume.
        presenter.formatNumberOnStart(phoneEditText.getTextWithoutMask());
    }

    @Override
    public void onDestroyView() {
        compositeSubscription.clear();
        // The presenter is unbound before super.onDestroyView, while the view fields are still
        // set.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void hideProgress() {
        //empty
    }

    @Override
    public void showProgress() {
        //empty
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_CONTACTS_PERMISSION:
                // An empty grantResults array, as when the request is cancelled, counts as denied
                // and shows the dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Permission granted
                    startContactsActivity();
                } else {
                    //Permission not granted
                    new InfoDialogBuilder(getFragmentManager())
                        .setMessage(getString(R.string.permission_contacts_no))
                        .setLeftButtonCaption(getString(android.R.string.ok))
                        .setLeftButtonAction((DismissInterface dismiss) -> dismiss._dismiss())
                        .setRightButtonCaption("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438")
                        .setRightButtonAction((DismissInterface dismiss) -> {
                            // The right button opens this app's system details screen, where the
                            // user can grant the permission by hand.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                            intent.setData(uri);
                            getContext().startActivity(intent);
                       })
                        .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_CONTACT_CODE:
                // A cancelled pick or a missing URI is ignored; otherwise only the phone NUMBER
                // column of the returned row is queried.
                if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                    Cursor cursor = getContext().getContentResolver()
                            .query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    if (cursor != null) {
                        // Only the first row is read, and the cursor is closed whether or not a
                        // row was found.
                        if (cursor.moveToFirst()) {
                            int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            String phoneNumber = cursor.getString(column);
                            presenter.handleContactPhoneNumber(phoneNumber);
                        }
                        cursor.close();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnFocusChange(R.id.phone_edit_text)
    protected void onPhoneFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // The full-number check runs when focus leaves the field and uses the displayed text,
            // mask characters included.
            presenter.checkOnFullNumber(phoneEditText.getText().toString());
        }
    }

    protected void onFromContactClicked() {
        // Permission is requested only when denied; on grant, onRequestPermissionsResult starts
        // the picker itself.
        if (isContactsPermissionDenied()) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS_PERMISSION);
        } else {
            startContactsActivity();
        }
    }

    private void startContactsActivity() {
        // Failures to start the picker, such as no activity handling the pick intent, are printed
        // and swallowed, so the tap does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // The Phone content type limits the picker to phone entries, so the returned URI has
            // the NUMBER column read in onActivityResult.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, REQUEST_PICK_CONTACT_CODE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showNumberError(int resourceId) {
        phoneInputLayout.setError(getString(resourceId));
    }

    @Override
    public void showNumberError(String errorMessage) {
        phoneInputLayout.setError(errorMessage);
    }

    protected boolean isContactsPermissionDenied() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED;
    }

    public Observable<String> phoneNumberChanges() {
        return RxEditTextFormatted.textWithoutMaskChanges(phoneEditText);
    }

    @Override
    public void setNumber(String number) {
        // The caret is restored and clamped to the new length: caret at 12 with new text of length
        // 9 ends at 9.
        int position = phoneEditText.getSelectionStart();
        phoneEditText.setText(number);
        phoneEditText.setSelection(Math.min(position, phoneEditText.getText().length()));
    }

    @Override
    public void requestFocusPhoneNumber() {
        phoneEditText.requestFocus();
        if (phoneEditText != null) {
            phoneEditText.setSelection(phoneEditText.getText().length());
        }
    }

    public boolean validateNumber() {
        return presenter.validateNumber(getNumber());
    }

    @Override
    public String getNumber() {
        return phoneEditText.getText().toString();
    }

    public String getNumberWithoutMask() {
        // Removes every non-digit, so "+7 (912) 345" becomes "7912345"; empty text gives "".
        return !TextUtils.isEmpty(phoneEditText.getText()) ? phoneEditText.getText().toString().replaceAll("\\D", "") : "";
    }

    @Override
    public void showIncorrectlyNumberError() {
        showNumberError(R.string.number_field_phone_error_incorrect);
    }

    @Override
    public void showErrorNumberNotBelongCountry() {
        // Shows whatever errorCountry holds, which is null if setErrorWrongNumber was never
        // called.
        showNumberError(errorCountry);
    }

    @Override
    public void setFormattedNumber(String number) {
        // Unlike setNumber, this does not restore the caret position.
        phoneEditText.setText(number);
    }

    @Override
    public void setMask(String mask) {
        // The same mask goes to the field and the presenter, so what is shown and what is checked
        // use one pattern.
        phoneEditText.setMask(mask);
        presenter.setMask(mask);
    }

    public void setMaskVisible() {
        // Sets "X" as the mask character and shows the mask in the field.
        phoneEditText.setCharToMask("X");
        phoneEditText.setMaskVisibility(true);
    }

    public void setErrorWrongNumber(String errorNumber) {
        errorCountry = errorNumber;
    }

    public void setWarningDialogMessage(String warningMessage) {
        warningDialogMessage = warningMessage;
    }

    @Override
    public void showWarningDialog(Action1 action) {
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(warningDialogMessage)
                .setLeftButtonCaption("\u0414\u0430")
                .setLeftButtonAction((DismissInterface dismiss) -> {
                    action.call(null);
                    dismiss._dismiss();
                   })
                .setRightButtonCaption("\u041d\u0435\u0442")
                .setRightButtonAction((DismissInterface dismiss) -> dismiss._dismiss())
                .show();
    }

    public void setCountriesForValidate(Country... country) {
        presenter.setCountriesForValidate(country);
    }

    public void setResetCallback(ResetFormCallback callback) {
        resetCallback = callback;
    }

    @Override
    public void resetForm() {
        // Without a callback from setResetCallback, a reset request does nothing.
        if (resetCallback != null) {
            resetCallback.onReset();
        }
    }
}
