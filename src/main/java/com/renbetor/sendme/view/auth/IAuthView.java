/*
 * Callbacks the presenter uses to move the screen between number entry, OTP entry and the next
 * screen.
 */
package com.renbetor.sendme.view.auth;

import com.renbetor.sendme.view.base.IBaseView;

public interface IAuthView extends IBaseView {

    void showOtp();

    void onOtpAgainSent();

    void clearOtp();

    void showNextScreen();

    void setMsisdn(String msisdn);
}
