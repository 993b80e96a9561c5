/*
 * Runs a card registration through the card API as Rx observables: it gets a registration token,
 * starts the registration, polls its state, confirms it with an amount and reads card info. The
 * registration token and card id are mutable fields shared by every call. token() picks which one
 * to use: a stored token first, then a token looked up from the card id, then a newly created one.
 * Starting a registration and checking its state both keep polling through a PublishSubject while
 * the reported state is IN_PROGRESS.
 */
package com.renbetor.sendme.business.card;

import android.text.TextUtils;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.openapi.dto.TokenDTO;
import com.renbetor.openapi.exceptions.OpenApiException;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CardRegistrationLogic implements ICardRegistrationLogic {

    OpenApi openApi;
    private String cardRegistrationToken = null;
    private String cardId = null;

    public CardRegistrationLogic(final OpenApi openApi) {
        this.openApi = openApi;
    }

    @Override
    public Observable<CardRegistrationStateDTO> startCardRegistration(
            String title,
            String pan,
            String expiry,
            String csc,
            String cardholder) {
        PublishSubject<CardRegistrationStateDTO> subject = PublishSubject.create();
        // The start request runs only on subscription, and its results are pushed into the same
        // subject. Each IN_PROGRESS state it emits triggers another state request whose result
        // flows back in. Polling therefore goes on until a state other than IN_PROGRESS or an
        // error arrives.
        return subject.doOnSubscribe(() -> _startCardRegistration(title, pan, expiry,
                csc, cardholder).subscribe(subject::onNext, subject::onError))
                .doOnNext(state -> {
                    // Keep polling the state while the registration is still in progress
                    if (state.getState() == CardRegistrationStateDTO.State.IN_PROGRESS) {
                        // The poll resolves its token through token(), so it reuses the token that
                        // createToken stored during the start.
                        _stateCardRegistration().subscribe(subject::onNext, subject::onError);
                    }
                });
    }

    /**
     * Sends the same request as the five-argument overload, but with null for title and
     * cardholder.
     */
    private Observable<CardRegistrationStateDTO> _startCardRegistration(
            final String pan,
            final String expiry,
            final String csc) {
        return createToken().flatMap(registrationToken -> openApi.cardAPI().
                cardRegistrationStart(
                        registrationToken,
                        "card",
                        null,
                        pan,
                        expiry,
                        csc,
                        null,
                        "https://return3DS.payments.example",
                        null));
    }

    private Observable<CardRegistrationStateDTO> _startCardRegistration(
            String title,
            String pan,
            String expiry,
            String csc,
            String cardholder){
        // createToken stores the new token before the start call is made, so later state and
        // confirm calls reuse that token.
        return createToken().flatMap(registrationToken -> openApi.cardAPI().
                cardRegistrationStart(
                        registrationToken,
                        "card",
                        title,
                        pan,
                        expiry,
                        csc,
                        cardholder,
                        "https://return3DS.payments.example",
                        null));
    }

    @Override
    public Observable<CardRegistrationStateDTO> stateCardRegistration() {
        PublishSubject<CardRegistrationStateDTO> subject = PublishSubject.create();
        // Uses the same feedback loop as startCardRegistration, but skips the start request and
        // begins with a state check.
        return subject.doOnSubscribe(() -> _stateCardRegistration().subscribe(subject::onNext, subject::onError))
                .doOnNext(state -> {
                    if (state.getState() == CardRegistrationStateDTO.State.IN_PROGRESS) {
                        _stateCardRegistration().subscribe(subject::onNext, subject::onError);
                    }
                });
    }

    private Observable<CardRegistrationStateDTO> _stateCardRegistration() {
        // The resolved token is passed as the only argument to cardRegistrationState.
        return token().flatMap(openApi.cardAPI()::cardRegistrationState);
    }

    @Override
    public Observable<CardRegistrationStateDTO> confirmCardRegistration(long amount) {
        // No polling here: the single confirm response is returned as it is.
        return token().flatMap(
                registrationToken -> openApi.cardAPI().cardRegistrationConfirm(registrationToken, amount));
    }

    @Override
    public Observable<CardBasicDTO> cardDetails() {
        return openApi.cardAPI().cardInfo(cardId);
    }

    /**
     * With a card id set and no token stored, token() fetches the token from that card's info.
     */
    public void setCardId(final String cardId) {
        this.cardId = cardId;
    }


    protected void setCardRegistrationToken(String cardRegistrationToken) {
        this.cardRegistrationToken = cardRegistrationToken;
    }

    protected Observable<String> token() {
        // TextUtils.isEmpty treats null and "" alike. For example, with no token stored and cardId
        // "c1", this calls tokenByCardId("c1"); with both fields empty, it creates a new token.
        return !TextUtils.isEmpty(cardRegistrationToken) ? Observable.just(cardRegistrationToken) :
                !TextUtils.isEmpty(cardId) ? tokenByCardId(cardId) : createToken();
    }

    protected Observable<String> createToken() {
        return openApi.cardAPI().token().map(TokenDTO::getToken)
                .doOnNext(this::setCardRegistrationToken);
    }

    protected Observable<String> tokenByCardId(String cardId) {
        PublishSubject<String> subject = PublishSubject.create();
        // A card in any state other than VERIFYING errors the subject with TRANSACTION_NOT_FOUND,
        // and the filter stops it from reaching map. A VERIFYING card's token is stored and then
        // emitted.
        return subject.doOnSubscribe(() ->
                openApi.cardAPI().cardInfo(cardId)
                        .doOnNext(card -> {
                            // Only a card awaiting verification has a usable registration token
                            if (card.getState() != CardBasicDTO.State.VERIFYING) {
                                subject.onError(new OpenApiException(OpenApiException.ErrorType.TRANSACTION_NOT_FOUND));
                            }
                        })
                        .filter(card -> card.getState() == CardBasicDTO.State.VERIFYING)
                        .map(CardBasicDTO::getRegistrationToken)
                        .doOnNext(this::setCardRegistrationToken)
                        .subscribe(subject));
    }
}
