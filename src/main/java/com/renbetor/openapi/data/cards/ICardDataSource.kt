/*
 * Contract shared by the remote source, the cache and the repository that combines them: reads and
 * inserts stream cards, while update and delete only signal completion.
 */
package com.renbetor.openapi.data.cards

import com.renbetor.openapi.dto.CardBasicDTO
import rx.Completable
import rx.Observable

interface ICardDataSource {
    fun get(): Observable<List<CardBasicDTO>>
    fun get(id: String): Observable<CardBasicDTO>
    fun insert(cards: List<CardBasicDTO>): Observable<List<CardBasicDTO>>
    fun insert(card: CardBasicDTO): Observable<CardBasicDTO>
    fun update(id: String, card: CardBasicDTO): Completable
    fun delete(id: String): Completable
}
