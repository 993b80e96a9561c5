/*
 * Implements the card data source by forwarding each operation to CardAPI network calls and
 * mapping card fields onto request parameters. Updates and deletes become Completables, which drop
 * the emitted value and signal only completion or error.
 */
package com.renbetor.openapi.data.cards

import com.renbetor.openapi.api.CardAPI
import com.renbetor.openapi.dto.CardBasicDTO
import rx.Completable
import rx.Observable

class CardRemoteDataSource(private val cardAPI: CardAPI) : ICardDataSource {

    override fun get(): Observable<List<CardBasicDTO>> {
        return cardAPI.cards()
    }

    override fun get(id: String): Observable<CardBasicDTO> {
        return cardAPI.cardInfo(id)
    }

    override fun insert(cards: List<CardBasicDTO>): Observable<List<CardBasicDTO>> {
        TODO("not implemented")
    }

    override fun insert(card: CardBasicDTO): Observable<CardBasicDTO> {
        // Only title, pan, expiry and cardholder are sent, and the card's id is not part of the
        // request.
        return cardAPI.addCard(card.title, card.pan, card.expiry, card.cardholder)
    }

    override fun update(id: String, card: CardBasicDTO): Completable {
        return Completable.fromObservable(cardAPI.cardUpdate(
                id,
                card.title,
                card.cardholder,
                card.billingAddressId,
                card.defaultSource,
                card.defaultDestination))
    }

    override fun delete(id: String): Completable {
        return Completable.fromObservable(cardAPI.cardDeleteById(id))
    }
}
