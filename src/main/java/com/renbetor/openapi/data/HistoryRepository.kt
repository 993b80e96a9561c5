/*
 * Fetches payment history from the payment API and fills in card bin info for each payment's
 * source and destination before subscribers see the response. fetch delegates to fetchRemote,
 * whose doOnNext walks the payment list and resolves each end through CardsWorker, mutating the
 * response objects in place.
 */
package com.renbetor.openapi.data

import com.renbetor.openapi.CardsWorker
import com.renbetor.openapi.api.PaymentAPI
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.openapi.dto.payment.PaymentStateListDTO
import rx.Observable

class HistoryRepository(private val paymentAPI: PaymentAPI,
                        private val cardsWorker: CardsWorker) {

    fun fetch(params: Map<String, String>): Observable<PaymentStateListDTO> {
        return fetchRemote(params)
    }

    private fun fetchRemote(params: Map<String, String>): Observable<PaymentStateListDTO> {
        return paymentAPI
                .payments(params)
                .doOnNext { response -> fillBinsIntoPayment(response.payments) }
    }

    private fun fillBinsIntoPayment(payments: List<PaymentStateDTO>) {
        payments.forEach { fillBinsIntoPayment(it) }
    }

    // Blocks until the bin info of the source and destination is resolved
    private fun fillBinsIntoPayment(payment: PaymentStateDTO) {
        // firstOrDefault(null) leaves binInfo null when the lookup completes without emitting; a
        // null src or dst is skipped.
        payment.src?.let { it.binInfo = cardsWorker.binInfoForSrcDest(it).toBlocking().firstOrDefault(null) }
        payment.dst?.let { it.binInfo = cardsWorker.binInfoForSrcDest(it).toBlocking().firstOrDefault(null) }
    }
}
