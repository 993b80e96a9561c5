/*
 * Runs one payment at a time against the payment API, keyed by a token stored in this object.
 * startPayment fetches a fresh token and starts the payment. acceptPayment, declinePayment and
 * checkPaymentState reuse that token, so startPayment or setToken must come first. Every answer
 * passes through waitWhileInProgress, which asks again until the state leaves IN_PROGRESS. The
 * final state is then pushed into the BehaviorSubject that paymentState() exposes.
 */
package com.renbetor.sendme.business.payment;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.TokenDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.openapi.utils.Converter;

import rx.Notification;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public class PaymentLogic implements IPaymentLogic {

    private final OpenApi openApi;
    /**
     * The token is null until startPayment or setToken sets it, and calls made before then send
     * null.
     */
    private String token = null;
    /**
     * Holds the last state or error, so a late subscriber of paymentState() still gets it.
     */
    private final BehaviorSubject<Notification<PaymentStateDTO>> state = BehaviorSubject.create();

    public PaymentLogic(OpenApi openApi) {
        this.openApi = openApi;
    }

    @Override
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Observable<PaymentStateDTO> startPayment(StartPaymentRtDTO startPaymentRtDTO) {
        // Every start gets a new token.
        return openApi.paymentAPI().token()
                .map(TokenDTO::getToken)
                .doOnNext(this::setToken)
                .flatMap(newToken -> openApi.paymentAPI().startPayment(newToken, Converter.converToStringMap(startPaymentRtDTO)))
                .flatMap(this::waitWhileInProgress)
                .doOnNext(this::saveState);
    }

    @Override
    public Observable<PaymentStateDTO> paymentState() {
        // dematerialize turns a stored error into onError, which ends that subscription, so the
        // subscriber sees no state that comes after the error.
        return state.<PaymentStateDTO>dematerialize();
    }

    @Override
    public void checkPaymentState() {
        // Unlike the other calls, this one subscribes itself and routes errors into the subject
        // instead of returning them.
        openApi.paymentAPI().paymentState(token)
                .flatMap(this::waitWhileInProgress)
                .subscribe(this::saveState, throwable -> state.onNext(Notification.createOnError(throwable)));
    }

    @Override
    public Observable<PaymentStateDTO> acceptPayment() {
        return openApi.paymentAPI().acceptPayment(token)
                .flatMap(this::waitWhileInProgress)
                .doOnNext(this::saveState);
    }

    @Override
    public Observable<PaymentStateDTO> declinePayment() {
        return openApi.paymentAPI().declinePayment(token)
                .flatMap(this::waitWhileInProgress)
                .doOnNext(this::saveState);
    }

    /**
     * While the payment is in progress the state is asked again at once.
     */
    private Observable<PaymentStateDTO> waitWhileInProgress(PaymentStateDTO paymentState) {
        // Each IN_PROGRESS answer triggers another request right away, recursing until a different
        // state arrives. For example, if the first answer is IN_PROGRESS and the polls then return
        // IN_PROGRESS and a final state, two polls are made and only the final state comes out.
        if (paymentState.getState() == PaymentStateDTO.State.IN_PROGRESS) {
            return openApi.paymentAPI().paymentState(token).flatMap(this::waitWhileInProgress);
        }
        return Observable.just(paymentState);
    }

    private void saveState(PaymentStateDTO paymentState) {
        // Only successful states are saved here. Errors from startPayment, acceptPayment and
        // declinePayment reach only their own subscriber, not paymentState().
        state.onNext(Notification.createOnNext(paymentState));
    }
}
