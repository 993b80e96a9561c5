/*
 * Defines the MVP contract for the payment bill screen: the presenter saves a payment as a
 * favourite under a title, and the view displays details and confirms the addition.
 */
package com.renbetor.sendme.view.payment.base.bill

import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.sendme.view.base.IBasePresenter
import com.renbetor.sendme.view.base.IBaseView

object PaymentBillContract {

    interface IPresenter : IBasePresenter<IView> {

        fun addToFavorite(title: String)

    }

    interface IView : IBaseView {

        fun showPaymentDetails(payment: PaymentStateDTO)

        fun addedToFavorite(title: String)

    }
}
