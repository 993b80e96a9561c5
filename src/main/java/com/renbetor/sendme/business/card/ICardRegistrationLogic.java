/*
 * Declares four Rx operations over one card registration: starting it from card data, reading its
 * state, confirming it with an amount, and fetching the card's details.
 */
package com.renbetor.sendme.business.card;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;

import rx.Observable;

public interface ICardRegistrationLogic {

    Observable<CardRegistrationStateDTO> startCardRegistration(
            String title,
            String pan,
            String expiry,
            String csc,
            String cardholder);

    Observable<CardRegistrationStateDTO> stateCardRegistration();

    Observable<CardRegistrationStateDTO> confirmCardRegistration(long amount);

    Observable<CardBasicDTO> cardDetails();
}
