/*
 * Wraps the profile API's password-recovery calls into a flow for one phone number: start yields a
 * recovery token, the phone OTP and then the email OTP are verified against it, and finish sends
 * the token, both OTPs and the new password. Every step keeps its result in fields of this
 * instance, so one instance must see the calls in that order.
 */
package com.renbetor.sendme.business.recovery;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.ProfileRecoveryDTO;
import com.renbetor.sendme.utils.StringUtils;

import rx.Observable;

public class RecoveryLogic implements IRecoveryLogic {
    /**
     * Both OTPs stay null until their verify call emits; finish sends them together, comma-joined.
     */
    private String emailOtp;
    private String phoneOtp;
    private ProfileRecoveryDTO profileRecoveryDTO;

    private OpenApi openApi;
    private String msisdn;

    public RecoveryLogic(OpenApi openApi, String msisdn) {
        this.openApi = openApi;
        this.msisdn = msisdn;
    }

    @Override
    public Observable<Void> startRecovery() {
        // The DTO is cached so that later steps reuse its recovery token; callers get a single
        // null item instead of the DTO.
        return openApi.profileAPI()
                .profilePasswordRecoveryStart(msisdn)
                .doOnNext(this::setProfileRecoveryDTO)
                .flatMap(dto -> Observable.just(null));
    }

    @Override
    public Observable<Void> verifyPhoneOtp(String otp) {
        return verifyOtp(otp)
                .doOnNext(aVoid -> setPhoneOtp(otp));
    }

    @Override
    public Observable<Void> verifyEmailOtp(String otp) {
        // The server checks the email code together with the stored phone code, so verifyPhoneOtp
        // must have emitted first.
        return verifyOtp(StringUtils.joinObjectsToStrins(",", phoneOtp, otp))
                .doOnNext(aVoid -> setEmailOtp(otp));
    }

    @Override
    public Observable<Void> finishRecovery(String password) {
        return getProfileRecoveryDTO()
                .flatMap(dto -> openApi.profileAPI().profilePasswordRecoveryFinish(dto.getRecoveryToken(), getOtp(), password))
                .doOnNext(sessionId -> {
                    // User data is cleared first so that the clear cannot wipe the msisdn and
                    // session id written right after it.
                    openApi.authenticator().clearUserData();
                    openApi.authenticator().setMsisdn(msisdn);
                    openApi.authenticator().setSessionId(sessionId.getSessionId());
                })
                .flatMap(aVoid -> Observable.just(null));
    }

    @Override
    public boolean isEmailOtpSent() {
        return profileRecoveryDTO.isEmailSent();
    }

    protected Observable<Void> verifyOtp(String otp) {
        return getProfileRecoveryDTO()
                .flatMap(dto -> openApi.profileAPI().profilePasswordRecoveryVerifyOTP(dto.getRecoveryToken(), otp));
    }

    protected void setProfileRecoveryDTO(ProfileRecoveryDTO profileRecoveryDTO) {
        this.profileRecoveryDTO = profileRecoveryDTO;
    }

    protected void setPhoneOtp(String phoneOtp) {
        this.phoneOtp = phoneOtp;
    }

    protected void setEmailOtp(String emailOtp) {
        this.emailOtp = emailOtp;
    }

    protected String getOtp() {
        return StringUtils.joinObjectsToStrins(",", phoneOtp, emailOtp);
    }

    protected Observable<ProfileRecoveryDTO> getProfileRecoveryDTO() {
        // Starts recovery on demand when no DTO is cached, so a verify or finish call works
        // without a prior startRecovery; otherwise the cached DTO is replayed with no request.
        return profileRecoveryDTO == null ? openApi.profileAPI()
                .profilePasswordRecoveryStart(msisdn)
                .doOnNext(this::setProfileRecoveryDTO) : Observable.just(profileRecoveryDTO);
    }
}
