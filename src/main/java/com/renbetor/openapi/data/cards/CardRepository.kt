/*
 * Merges a remote card source with a cache source behind the same interface. Reads emit cached
 * cards first, then remote cards that were enriched with bin info and written into the cache.
 * Writes go to the remote source and, once it succeeds, are mirrored into the cache.
 */
package com.renbetor.openapi.data.cards

import com.renbetor.openapi.CardsWorker
import com.renbetor.openapi.dto.BinDTO
import com.renbetor.openapi.dto.CardBasicDTO
import rx.Completable
import rx.Observable

class CardRepository(private val remoteDataSource: ICardDataSource,
                     private val cacheDataSource: ICardDataSource,
                     private val cardsWorker: CardsWorker
) : ICardDataSource {

    override fun get(): Observable<List<CardBasicDTO>> {
        val localData = cacheDataSource.get()
        val remoteData = remoteDataSource.get()
                .doOnNext(this::fillBin)
                .flatMap { list ->
                    cacheDataSource.insert(list)
                }
        // concat subscribes to the remote stream only after the cache stream completes, so a cache
        // stream that never completes holds back the remote fetch.
        return Observable.concat(localData, remoteData)
    }

    override fun get(id: String): Observable<CardBasicDTO> {
        val localData = cacheDataSource.get(id)
        val remoteData = remoteDataSource.get(id)
                .doOnNext(this::fillBin)
                .flatMap { card ->
                    cacheDataSource.insert(card)
                }
        return Observable.concat(localData, remoteData)
    }

    override fun insert(cards: List<CardBasicDTO>): Observable<List<CardBasicDTO>> {
        TODO("not implemented")
    }

    override fun insert(card: CardBasicDTO): Observable<CardBasicDTO> {
        return remoteDataSource.insert(card)
                .doOnNext(this::fillBin)
                .flatMap { cacheDataSource.insert(it) }
    }

    override fun update(id: String, card: CardBasicDTO): Completable {
        return remoteDataSource.update(id, card)
                .andThen(cacheDataSource.update(id, card))
    }

    override fun delete(id: String): Completable {
        return remoteDataSource.delete(id)
                .andThen(cacheDataSource.delete(id))
    }

    private fun fillBin(cards: List<CardBasicDTO>) {
        for (card in cards) {
            fillBin(card)
        }
    }

    private fun fillBin(card: CardBasicDTO) {
        try {
            // Blocks the calling thread for each card; an empty result sets binDTO to null, while
            // an exception leaves it unchanged.
            val binDTO: BinDTO? = cardsWorker.binInfoForCard(card).toBlocking().firstOrDefault(null)
            card.binDTO = binDTO
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
