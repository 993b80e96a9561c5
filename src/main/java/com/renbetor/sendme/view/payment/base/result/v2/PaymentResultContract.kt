/*
 * Defines the payment result screen's contract: the view shows a payment state and confirms a
 * favorite, and the presenter adds one by title.
 */
package com.renbetor.sendme.view.payment.base.result.v2

import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.sendme.view.base.IBasePresenter
import com.renbetor.sendme.view.base.IBaseView

object PaymentResultContract {

    interface IPresenter : IBasePresenter<IView> {
        fun addToFavorite(title: String)
    }

    interface IView : IBaseView {
        fun showPaymentResult(payment: PaymentStateDTO)
        fun addedToFavorite(title: String)
    }
}
