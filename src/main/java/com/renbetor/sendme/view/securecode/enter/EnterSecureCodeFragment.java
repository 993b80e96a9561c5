/*
 * Screen that asks for the existing secure code, typed or by fingerprint, and on success finishes
 * its host activity with RESULT_OK. Typed codes go to the injected presenter, which checks them
 * and calls back into this view. Fingerprint listening is started on resume and after each clear,
 * and stopped on pause, but only when the sensor check and the user logic both allow it. The
 * presenter is bound once the view exists and unbound before it goes away, so its callbacks only
 * reach a live view.
 */
package com.renbetor.sendme.view.securecode.enter;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.FingerprintUtils;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.securecode.BaseSecureCodeFragment;

import javax.inject.Inject;

public class EnterSecureCodeFragment extends BaseSecureCodeFragment {

    /**
     * Filled by the dependency component in onCreate; it must be set before onViewCreated binds to
     * it.
     */
    @Inject
    protected IEnterSecureCodePresenter presenter;

    @BindView(R.id.fr_securecode__forgot_securecode)
    TextView forgotSecureCodeTxt;

    /**
     * Computed once in onCreate and reused for the title and for fingerprint start and stop; false
     * until then.
     */
    private boolean isFingerprintAvailable = false;

    public static EnterSecureCodeFragment newInstance() {
        return new EnterSecureCodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before onViewCreated, which dereferences presenter.
        Application.applicationComponent()
                .inject(this);

        isFingerprintAvailable = FingerprintUtils.isFingerprintAvailable(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding here lets the presenter call view methods such as setTitle; it is undone in
        // onDestroyView.
        presenter.bindView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening is requested again on every resume because onPause cancels it.
        startFingerprint();
        forgotSecureCodeTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Cancels the pending fingerprint request when the screen leaves the foreground; onResume
        // starts a new one.
        stopFingerprint();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void openMainScreen() {
        // The activity's caller receives RESULT_OK as the sign that the code was verified.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected void onSecureCodeEntered(String secureCode) {
        presenter.checkSecureCode(getContext(), secureCode);
    }

    @Override
    protected void resetTitle() {
        // The title mentions the fingerprint only when both the sensor check from onCreate and the
        // per-user setting pass; the same condition guards startFingerprint and stopFingerprint.
        setTitle(isFingerprintAvailable && userLogic.canUseTouchID(getContext()) ?
                R.string.fr_securecode__enter_securecode_with_fingerprint : R.string.fr_securecode__enter_securecode);
    }

    @OnClick(R.id.fr_securecode__forgot_securecode)
    public void clickOnForgetSecureCode(){
        // The presenter logs the user out before the auth screen is opened with the "reauthorize"
        // flag set to true.
        presenter.onForgotSecureCode();

        Bundle extras = new Bundle();
        extras.putBoolean("reauthorize", true);
        startActivity(AuthActivity.createIntent(getContext(), extras));
    }

    @Override
    public void clearSecureCode() {
        super.clearSecureCode();
        // Each clear asks for fingerprint listening again, so after a failed session start the
        // user can retry with a finger.
        startFingerprint();
    }

    protected void startFingerprint() {
        if (isFingerprintAvailable && userLogic.canUseTouchID(getContext())) {
            // The system fingerprint service is handed to the presenter, which does nothing with
            // it below API 23.
            presenter.startListenFingerprint((FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE));
        }
    }

    protected void stopFingerprint() {
        if (isFingerprintAvailable && userLogic.canUseTouchID(getContext())) {
            presenter.stopListenFingerprint();
        }
    }

}
