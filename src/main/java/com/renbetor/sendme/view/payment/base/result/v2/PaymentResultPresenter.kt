/*
 * Drives the payment result screen. On bind it reads the current payment state once, shows it, and
 * refreshes cards when the payment's token matches the one saved in TempData. addToFavorite reads
 * the state once more and passes it with the title to the template logic.
 */
package com.renbetor.sendme.view.payment.base.result.v2

import com.renbetor.openapi.Authenticator
import com.renbetor.sendme.business.ICardsLogic
import com.renbetor.sendme.business.ITemplateLogic
import com.renbetor.sendme.business.payment.IPaymentLogic
import com.renbetor.sendme.data.TempData
import com.renbetor.sendme.view.base.BasePresenter

import javax.inject.Inject

class PaymentResultPresenter @Inject constructor(
        authenticator: Authenticator,
        private val paymentLogic: IPaymentLogic,
        private val templateLogic: ITemplateLogic,
        private val cardsLogic: ICardsLogic
) : BasePresenter<PaymentResultContract.IView>(authenticator),
        PaymentResultContract.IPresenter {

    override fun bindView(view: PaymentResultContract.IView?) {
        super.bindView(view)

        addSubscription(paymentLogic.paymentState()
                .take(1)
                .compose(setDefaultSettings())
                .subscribe({
                    // The view here is the bindView argument, so the token check reads TempData
                    // through that view's context.
                    if (it.token == TempData(view?.context()).savedPaymentToken) {
                        loadCards()
                    }

                    view?.showPaymentResult(it)
                },
                { handleError(it) }))
    }

    fun loadCards() {
        // Added straight to compositeSubscription; successful results are ignored, and only errors
        // reach handleError.
        compositeSubscription.add(
                cardsLogic.updateCards()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe({ }, { handleError(it) }))
    }

    override fun addToFavorite(title: String) {
        // take(1) uses only the latest payment state, so a single favorite is created for each
        // call.
        addSubscription(paymentLogic.paymentState()
                .take(1)
                .flatMap { paymentState ->
                    templateLogic.addInFavorites(paymentState, title)
                }
                .compose(setDefaultSettingsWithProgress())
                .subscribe({
                    view?.addedToFavorite(title)
                },
                { handleError(it) }))
    }
}
