package com.renbetor.sendme.business.payment;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;

import rx.Observable;

/**
 * One payment: its token, its start, the answer to an offer and its current state.
 */
public interface IPaymentLogic {

    String getToken();

    Observable<PaymentStateDTO> startPayment(StartPaymentRtDTO startPaymentRtDTO);

    /**
     * The last known state first, then every state that a later call brings.
     */
    Observable<PaymentStateDTO> paymentState();

    /**
     * Asks the server for the state; the answer comes through paymentState().
     */
    void checkPaymentState();

    Observable<PaymentStateDTO> acceptPayment();

    Observable<PaymentStateDTO> declinePayment();
}
