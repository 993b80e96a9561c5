/*
 * Keeps cards in memory, keyed by id in insertion order, and serves them as RxJava streams under
 * the card data source contract. Writes run only when the returned Observable or Completable is
 * subscribed.
 */
package com.renbetor.openapi.data.cards

import com.renbetor.openapi.data.IDataCache
import com.renbetor.openapi.dto.CardBasicDTO
import rx.Completable
import rx.Observable

class CardCacheDataSource : ICardDataSource, IDataCache {

    private val cache: LinkedHashMap<String, CardBasicDTO> = LinkedHashMap()

    override fun get(): Observable<List<CardBasicDTO>> {
        // An empty cache completes without emitting rather than emitting an empty list.
        return if (cache.isEmpty()) Observable.empty() else Observable.just(cache.values.toList())
    }

    override fun get(id: String): Observable<CardBasicDTO> {
        // In RxJava 1, an unknown id emits null instead of completing empty.
        return Observable.just(cache[id])
    }

    // Replaces the whole cache content with the given cards
    override fun insert(cards: List<CardBasicDTO>): Observable<List<CardBasicDTO>> {
        return Observable.from(cards)
                .doOnSubscribe { cache.clear() }
                .switchMap(::insert)
                .toList()
    }

    override fun insert(card: CardBasicDTO): Observable<CardBasicDTO> {
        return Observable.fromCallable {
            val copy = CardBasicDTO(card)
            cache[card.id] = CardBasicDTO(copy)
            copy
        }
    }

    override fun update(id: String, card: CardBasicDTO): Completable {
        return Completable.fromAction { cache[id] = card }
    }

    override fun delete(id: String): Completable {
        return Completable.fromAction { cache.remove(id) }
    }

    override fun clearCache() {
        cache.clear()
    }
}
