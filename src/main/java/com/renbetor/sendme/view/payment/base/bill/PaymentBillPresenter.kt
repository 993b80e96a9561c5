/*
 * Supplies the bill screen with data. On bind it takes one payment state from the payment logic,
 * hands it to the view, and then asks the payment logic to check the state. Adding a favorite
 * takes the current state once and passes it, with the title, to the template logic. Errors from
 * both streams go through handleError. For a PaymentBillFragment not opened from the result
 * screen, handleError closes the fragment once the error is dismissed.
 */
package com.renbetor.sendme.view.payment.base.bill

import com.renbetor.openapi.Authenticator
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.sendme.business.ITemplateLogic
import com.renbetor.sendme.business.payment.IPaymentLogic
import com.renbetor.sendme.view.base.BasePresenter

import javax.inject.Inject

import rx.functions.Action1

class PaymentBillPresenter
@Inject constructor(authenticator: Authenticator,
                    private val paymentLogic: IPaymentLogic,
                    private val templateLogic: ITemplateLogic)
    : BasePresenter<PaymentBillContract.IView>(authenticator), PaymentBillContract.IPresenter {

    override fun bindView(view: PaymentBillContract.IView?) {
        super.bindView(view)
        // take(1) means only the first emitted state is shown. The subscription already exists
        // when checkPaymentState is called.
        addSubscription(paymentLogic.paymentState()
                .take(1)
                .compose(setDefaultSettingsWithProgress<PaymentStateDTO>())
                .subscribe(Action1 { view?.showPaymentDetails(it) },
                        Action1 { handleError(it) }))
        paymentLogic.checkPaymentState()
    }

    override fun addToFavorite(title: String) {
        addSubscription(paymentLogic.paymentState()
                .take(1)
                .flatMap { templateLogic.addInFavorites(it, title) }
                .compose(setDefaultSettingsWithProgress())
                .subscribe(Action1 { view?.addedToFavorite(title) },
                        Action1 { handleError(it) }))
    }

    override fun handleError(exception: Throwable) {
        val currentView = view
        // Outside the result screen, closing the error dialog also closes the bill
        if (currentView is PaymentBillFragment && !currentView.isFromResult) {
            // Reads the view property when the dialog closes, not the currentView captured above.
            handleError(exception, Action1<Any> { view.closeFragment() })
            return
        }
        super.handleError(exception)
    }
}
