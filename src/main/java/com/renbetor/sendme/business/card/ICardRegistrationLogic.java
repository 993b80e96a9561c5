package com.renbetor.sendme.business.card;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;

import rx.Observable;

public interface ICardRegistrationLogic {

    Observable<CardRegistrationStateDTO> startCardRegistration(
            String cvv,
            String card_number,
            String card_holder,
            String card_exp_date,
            String card_alias);

    Observable<CardRegistrationStateDTO> stateCardRegistration();

    Observable<CardRegistrationStateDTO> confirmCardRegistration(long md);

    Observable<CardBasicDTO> cardDetails();
}
