package com.renbetor.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.renbetor.openapi.dto.SessionDTO;

import retrofit2.Call;

import rx.Observable;

public class Authenticator {
    private static final String MSISDN_KEY = "msisdn";
    private static final String COUNTRY_BY_MSISDN_KEY = "country";
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String DEVICE_TOKEN_KEY = "device_token";
    private static final String PASSWORD_REMEMBER_KEY = "password_remember";
    private static final String PROFILE_MASTERPASS_ENABLED = "profile_masterpass_enabled";

    private final OpenApi openApi;
    private String sessionId = null;

    public Authenticator(Context context, OpenApi openApi) {
        this.openApi = openApi;
    }

    /**
     * Only the in-memory session and the remember flag are reset. Phone, device id and token stay
     * stored, but canStartSessionWithSavedPassword returns false until the flag is set again.
     */
    public void logout() {
        resetSessionId();
        setPasswordRemember(false);
    }

    /**
     * Register new user, send first sms code
     *
     * @param msisdn user phone
     */
    public Observable<State> startRegistration(String msisdn) {
        checkMsisdnAndClearDataIfNeeded(msisdn);
        return openApi.profileAPI().profileRegistrationStart(msisdn)
                .flatMap(v -> Observable.just(State.NEED_OTP));
    }

    /**
     * This is second step of registration - check if sms passed
     *
     * @param msisdn user phone
     * @param code   otp sms code
     */
    public Observable<Void> verifyRegistrationOtp(String msisdn, String code) {
        return openApi.profileAPI().profileRegistrationVerifyOTP(msisdn, code);
    }

    /**
     * last of registration, if otp ok we can get session for user
     *
     * @param msisdn   user phone
     * @param code     otp sms code
     * @param password user password
     */
    public Observable<State> confirmRegistration(String msisdn, String code, String password) {
        // These side effects run in order on each emission, before AUTHORIZED is emitted.
        return openApi.profileAPI().profileRegistrationConfirm(msisdn, code, password)
                .doOnNext(s -> {
                    setMsisdn(msisdn);
                })
                .doOnNext(s -> setSessionId(s.getSessionId()))
                .doOnNext(s -> setDeviceId(s.getDeviceId()))
                .doOnNext(s -> setDeviceToken(s.getDeviceToken()))
                .flatMap(s -> Observable.just(State.AUTHORIZED));
    }

    /**
     * @param msisdn   user phone
     * @param password user password
     */
    public Observable<State> startSession(String msisdn, String password) {
        return openApi.sessionAPI().sessionStart(msisdn, password)
                .doOnNext(objectResponse -> {
                    checkMsisdnAndClearDataIfNeeded(msisdn);
                    setMsisdn(msisdn);
                })
                .doOnNext(s -> setSessionId(s.getSessionId()))
                .flatMap(v -> Observable.just(State.AUTHORIZED));
    }

    /**
     * This is first step of 2FA session start
     *
     * @param msisdn   user phone
     * @param password user password
     * @return authorized state if device is known, otherwise otp state
     */
    public Observable<State> startSession2FA(String msisdn, String password) {
        // This runs at call time, before subscription, and the branch below is also picked then.
        // So a changed number always falls through to the OTP branch.
        checkMsisdnAndClearDataIfNeeded(msisdn);
        if (getDeviceId() != null && getDeviceToken() != null) {
            return openApi.sessionAPI().sessionStart2fa(msisdn, password, getDeviceId(), getDeviceToken())
                    .doOnNext(objectResponse -> {
                        setMsisdn(msisdn);
                    })
                    .doOnNext(s -> setSessionId(s.getSessionId()))
                    .flatMap(v -> Observable.just(State.AUTHORIZED));
        } else {
            // Unknown device: only the device id is stored here. confirmSession2FA reads it back,
            // so it must run after this emits.
            return openApi.sessionAPI().sessionStart2fa(msisdn, password)
                    .doOnNext(s -> setDeviceId(s.getDeviceId()))
                    .flatMap(v -> Observable.just(State.NEED_OTP));
        }
    }

    public Observable<State> startSession2FAWithoutToken(String msisdn, String password) {
        checkMsisdnAndClearDataIfNeeded(msisdn);
        // Always takes the OTP path, even when a device token is saved. The saved token itself is
        // left in place.
        return openApi.sessionAPI().sessionStart2fa(msisdn, password)
                .doOnNext(s -> setDeviceId(s.getDeviceId()))
                .flatMap(v -> Observable.just(State.NEED_OTP));
    }

    /**
     * Starts 2FA session with saved msisdn, device id and device token
     *
     * @return authorized state, or failed state if saved data is missing
     */
    public Observable<State> startSession2FA() {
        if (getMsisdn() != null && getDeviceId() != null && getDeviceToken() != null) {
            return openApi.sessionAPI().sessionStart2fa(getMsisdn(), getDeviceId(), getDeviceToken())
                    .doOnNext(s -> setSessionId(s.getSessionId()))
                    .flatMap(v -> Observable.just(State.AUTHORIZED));
        } else {
            // Missing saved data gives FAILED as a normal value rather than an error.
            return Observable.just(State.FAILED);
        }
    }

    public Call<SessionDTO> startSession2FA_() {
        if (getMsisdn() != null && getDeviceId() != null && getDeviceToken() != null) {
            return openApi.sessionAPI().sessionStart2fa_(getMsisdn(), getDeviceId(), getDeviceToken());
        } else {
            // Returns null when any saved value is missing, so callers must check before
            // enqueueing.
            return null;
        }
    }

    /**
     * {@link #startSession2FA(String, String)} is a first step of session start with OTP
     *
     * @param otpCode otp sms code
     * @see #startSession2FA(String, String)
     */
    public Observable<State> confirmSession2FA(String msisdn, String otpCode) {
        // The device id is read when this method is called, not on subscription. The token is
        // saved before the session id, and the device is made trusted only when the remember flag
        // is set.
        return openApi.sessionAPI().sessionConfirm2fa(msisdn, getDeviceId(), otpCode)
                .doOnNext(objectResponse -> {
                    setMsisdn(msisdn);
                })
                .doOnNext(s -> setDeviceToken(s.getDeviceToken()))
                .doOnNext(s -> setSessionId(s.getSessionId()))
                .flatMap(v -> {
                    if (isPasswordRemember()) {
                        return openApi.profileAPI().profileDeviceMakeTrusted()
                                .flatMap(g -> Observable.just(State.AUTHORIZED));
                    }
                    return Observable.just(State.AUTHORIZED);
                });
    }


    /**
     * Keep session for current user.
     */
    public Observable<Void> keepAlive() {
        return openApi.sessionAPI().sessionKeepAlive();
    }

    /**
     * Reflects only the in-memory session id, which is never persisted here.
     */
    public boolean isAuthorized() {
        return sessionId != null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String newSessionId) {
        sessionId = newSessionId;
    }

    public void resetSessionId() {
        sessionId = null;
    }

    /**
     * Wipes stored user and auth data, device id and token included, whenever the given phone
     * differs from the saved one, so one number never reuses another's device credentials.
     * TextUtils.equals treats two nulls as equal, so nothing is cleared then; a saved null against
     * a given number does clear.
     */
    public void checkMsisdnAndClearDataIfNeeded(String msisdn) {
        if (!TextUtils.equals(getMsisdn(), msisdn)) {
            clearUserData();
            clearAuthData();
        }
    }

    public void clearData() {
        clearUserData();
        clearAuthData();
    }

    public void clearUserData() {
        Repository.clearUsersData();
    }

    void clearAuthData() {
        Repository.clearAuthData();
    }

    /*users authentication data*/
    public String getMsisdn() {
        return Repository.AuthData.getValue(MSISDN_KEY);
    }

    public void setMsisdn(String msisdn) {
        Repository.AuthData.setValue(MSISDN_KEY, msisdn);
    }

    public String getCountry() {
        return Repository.AuthData.getValue(COUNTRY_BY_MSISDN_KEY);
    }

    public void setCountry(String country) {
        Repository.AuthData.setValue(COUNTRY_BY_MSISDN_KEY, country);
    }

    private String getDeviceId() {
        return Repository.AuthData.getValue(DEVICE_ID_KEY);
    }

    public void setDeviceId(String deviceId) {
        Repository.AuthData.setValue(DEVICE_ID_KEY, deviceId);
    }

    private String getDeviceToken() {
        return Repository.AuthData.getValue(DEVICE_TOKEN_KEY);
    }

    public void setDeviceToken(String deviceToken) {
        Repository.AuthData.setValue(DEVICE_TOKEN_KEY, deviceToken);
    }

    public boolean isPasswordRemember() {
        // parseBoolean yields false for null or any text other than "true", ignoring case, so an
        // unset flag reads as false.
        return Boolean.parseBoolean(Repository.AuthData.getValue(PASSWORD_REMEMBER_KEY));
    }

    public void setPasswordRemember(boolean passwordRemember) {
        Repository.AuthData.setValue(PASSWORD_REMEMBER_KEY, Boolean.toString(passwordRemember));
    }
    /*users authentication data*/


    public enum State {
        AUTHORIZED, // user was registered or start session
        NEED_OTP, // OTP code is required to finish registration or start 2fa session
        FAILED
    }

    protected void handleAuthState(State state) {
        switch (state) {
            case AUTHORIZED:
                break;
            case NEED_OTP:
                break;
        }
    }

    /**
     * All three saved values and the remember flag must be present for a silent 2FA start.
     */
    public boolean canStartSessionWithSavedPassword() {
        return isPasswordRemember() && getMsisdn() != null &&
                getDeviceId() != null && getDeviceToken() != null;
    }

}
