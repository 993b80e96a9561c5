package com.renbetor.sendme.business.recovery;

import rx.Observable;

/**
 * Steps run in order: start, phone OTP, e-mail OTP, finish. The e-mail check and the finish also
 * send the stored phone OTP, so each one needs the earlier step to have succeeded.
 */
public interface IRecoveryLogic {

    /**
     * Starts recovery process and stores the received recovery data.
     * @return Observable to be subscribed to perform request;
     */
    Observable<Void> startRecovery();

    /**
     * Verifies OTP received by phone on Server and stores it on success.
     * @param otp digits which were received in OTP
     * @return Observable to be subscribed to perform request;
     */
    Observable<Void> verifyPhoneOtp(String otp);

    /**
     * Verifies OTP received by e-mail on Server together with the stored phone OTP
     * and stores it on success.
     * @param otp digits which were received in OTP
     * @return Observable to be subscribed to perform request;
     */
    Observable<Void> verifyEmailOtp(String otp);

    /**
     * Finishes recovery process. Changes user's password and writes fetched session to Authenticator.
     * @return Observable to be subscribed to perform request;
     */
    Observable<Void> finishRecovery(String password);

    /**
     * @return {@code true} if e-mail OTP sent.
     */
    boolean isEmailOtpSent();
}
