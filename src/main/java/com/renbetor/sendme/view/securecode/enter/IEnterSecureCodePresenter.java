/*
 * Calls the secure-code entry screen makes on its presenter: checking a typed code, starting and
 * stopping fingerprint listening, and handling a forgotten code.
 */
package com.renbetor.sendme.view.securecode.enter;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.securecode.ISecureCodeView;

public interface IEnterSecureCodePresenter extends IBasePresenter<ISecureCodeView> {
    void checkSecureCode(Context context, String secureCode);

    void startListenFingerprint(FingerprintManager manager);

    void stopListenFingerprint();

    void onForgotSecureCode();
}
