/*
 * Runs a payment session against the remote payment API using RxJava 1 observables. getToken
 * fetches a session token and stores it in a field that every later start, state and accept
 * request reads, so it has to finish before those calls are made. startPayment, getPaymentState
 * and acceptOffer each wrap a request in a PublishSubject. Whenever an emitted state is
 * IN_PROGRESS, they issue another state request whose results flow back into the same subject, so
 * polling continues until a different state arrives.
 */
package com.renbetor.openapi;

import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.openapi.utils.Converter;

import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PaymentsWorker {

    private final OpenApi openApi;
    /**
     * Set only by getToken or _setToken and null until then; it is sent unchanged with every
     * start, state and accept request.
     */
    private String token;
    /**
     * Looked up from the card number in startPayment; a request without a pan leaves the value
     * from an earlier call in place.
     */
    private BinDTO srcBinDTO = null;
    private BinDTO dstBinDTO = null;

    public PaymentsWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    public Observable<String> getToken() {
        // doOnNext stores the token before the value is emitted, so a subscriber reacting to it
        // can already make token-based calls.
        return openApi.paymentAPI().token()
                .doOnNext(tokenDTO -> _setToken(tokenDTO.getToken()))
                .flatMap(tokenDTO -> Observable.just(tokenDTO.getToken()));
    }

    public void _setToken(String token) {
        this.token = token;
    }

    public String _getToken() {
        return this.token;
    }

    public Observable<PaymentStateDTO> startPayment(StartPaymentRtDTO startPaymentRtDTO) {
        PublishSubject<PaymentStateDTO> internal = PublishSubject.create();

        // A lookup needs both the party and its pan to be present.
        if (startPaymentRtDTO.getSrc() != null && startPaymentRtDTO.getSrc().getPan() != null) {
            srcBinDTO = Repository.Bins.getBin(startPaymentRtDTO.getSrc().getPan());
        }
        if (startPaymentRtDTO.getDst() != null && startPaymentRtDTO.getDst().getPan() != null) {
            dstBinDTO = Repository.Bins.getBin(startPaymentRtDTO.getDst().getPan());
        }

        return internal
                .doOnSubscribe(() -> {
                    Observable<PaymentStateDTO> external = _startPayment(startPaymentRtDTO);
                    external.subscribe(internal::onNext, internal::onError);
                })
                .doOnNext(paymentStateDTO -> {
                    // keep polling the state while the payment is in progress
                    if (paymentStateDTO.getState() == PaymentStateDTO.State.IN_PROGRESS) {
                        // Each reply is pushed back into the subject and checked here again. For
                        // example, a start reply of IN_PROGRESS, then state replies IN_PROGRESS
                        // and then another state, costs two state requests before polling stops.
                        Observable<PaymentStateDTO> external2 = _getPaymentState();
                        external2.subscribe(internal::onNext, internal::onError);
                    }
                });
    }

    private Observable<PaymentStateDTO> _startPayment(StartPaymentRtDTO startPaymentRtDTO) {
        // The request object is flattened into string parameters for the API call.
        Map<String, String> requestParams = Converter.converToStringMap(startPaymentRtDTO);
        return openApi.paymentAPI().startPayment(_getToken(), requestParams);
    }

    public Observable<PaymentStateDTO> getPaymentState() {
        PublishSubject<PaymentStateDTO> internal = PublishSubject.create();

        return internal
                .doOnSubscribe(() -> {
                    Observable<PaymentStateDTO> external = _getPaymentState();
                    external.subscribe(internal::onNext, internal::onError);
                })
                .doOnNext(paymentStateDTO -> {
                    // keep polling the state while the payment is in progress
                    if (paymentStateDTO.getState() == PaymentStateDTO.State.IN_PROGRESS) {
                        Observable<PaymentStateDTO> external2 = _getPaymentState();
                        external2.subscribe(internal::onNext, internal::onError);
                    }
                });
    }

    private Observable<PaymentStateDTO> _getPaymentState() {
        return openApi.paymentAPI().paymentState(_getToken());
    }

    public Observable<PaymentStateDTO> acceptOffer() {
        PublishSubject<PaymentStateDTO> internal = PublishSubject.create();

        return internal
                .doOnSubscribe(() -> {
                    // The accept reply and any following state replies go through the same
                    // IN_PROGRESS polling loop as in startPayment.
                    Observable<PaymentStateDTO> external = _acceptOffer();
                    external.subscribe(internal::onNext, internal::onError);
                })
                .doOnNext(paymentStateDTO -> {
                    // keep polling the state while the payment is in progress
                    if (paymentStateDTO.getState() == PaymentStateDTO.State.IN_PROGRESS) {
                        Observable<PaymentStateDTO> external2 = _getPaymentState();
                        external2.subscribe(internal::onNext, internal::onError);
                    }
                });
    }

    private Observable<PaymentStateDTO> _acceptOffer() {
        return openApi.paymentAPI().acceptPayment(_getToken());
    }

    /*****
     * Сообщить о статусе отправителю
     */
    public Observable<Void> sendNotify(String pair, String uid) {
        // Forwarded unchanged; unlike the payment requests, no token is attached.
        return openApi.paymentAPI().sendNotify(pair, uid);
    }

    /*****
     * Уведомить получателя о статусе транзакции
     */
    public Observable<Void> sendRecepientNotify(String pair, String uuid) {
        return openApi.paymentAPI().sendRecipientNotify(pair, uuid);
    }


}
