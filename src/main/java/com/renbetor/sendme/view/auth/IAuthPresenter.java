/*
 * Declares the auth actions the view calls: start sign-in for a number and country, check an
 * entered OTP, and request a new one.
 */
package com.renbetor.sendme.view.auth;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IAuthPresenter extends IBasePresenter<IAuthView> {

    void authorize(String msisdn, String country, boolean withToken);

    void verifyOtp(String otp);

    void resendOtp(String msisdn);
}
