/*
 * Shows a one-time password field: the binding class assigns the layout's input views to the two
 * annotated fields and calls onOtpTextChanged on each edit, which hides any error. Callers read
 * the code with getOtp, check it with validateOtp and reset it with clearOtp.
 */
package com.renbetor.sendme.view.forms.otp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.forms.BaseFormFragment;

public class OtpFormFragment extends BaseFormFragment {

    @BindView(R.id.form_otp__txtinpl_otp)
    TextInputLayout otpInputLayout;

    @BindView(R.id.form_otp__edtxt_otp)
    EditText otpEditText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.form_otp, container, false);
    }

    @OnTextChanged(R.id.form_otp__edtxt_otp)
    protected void onOtpTextChanged() {
        otpInputLayout.setErrorEnabled(false);
    }

    public String getOtp() {
        return otpEditText.getText().toString();
    }

    public boolean validateOtp() {
        boolean valid = true;
        // Only emptiness is checked, so any non-empty text passes.
        if (TextUtils.isEmpty(getOtp())) {
            showOtpError(getString(R.string.form_otp__otp_error_empty__bottom_hint));
            valid = false;
        }

        return valid;
    }

    public void showOtpError(String message) {
        otpInputLayout.setError(message);
    }

    public void clearOtp() {
        // Setting text fires the text watcher, so clearing also hides any error shown.
        otpEditText.setText("");
    }
}
