package com.renbetor.sendme.view.auth;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IAuthPresenter extends IBasePresenter<IAuthView> {

    /**
     * AuthPresenter receives this flag as withToken.
     */
    void authorize(String userMsisdn, String country, boolean migration);

    void verifyOtp(String otp);

    void resendOtp(String msisdn);
}
