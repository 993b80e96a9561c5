/*
 * Shows one payment as a bill and offers actions on it: add to favorites, share, repeat, and a
 * support link when the payment failed. The presenter is bound in onViewCreated and unbound in
 * onDestroyView. It delivers the payment through showPaymentDetails, which stores it in the
 * payment field. Share and repeat read that field, so sharing does nothing until the payment has
 * arrived. Sharing checks storage permission first; if the permission is denied it requests it and
 * continues in onRequestPermissionsResult. isFromResult must be set before the view is created,
 * because it decides whether the bottom panel and support link appear and how errors close the
 * screen.
 */
package com.renbetor.sendme.view.payment.base.bill

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.OnClick

import com.renbetor.openapi.dto.payment.PaymentResultDTO
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.openapi.exceptions.OpenApiException
import com.renbetor.sendme.Application
import com.renbetor.sendme.R
import com.renbetor.sendme.view.customview.ToastBuilder
import com.renbetor.sendme.view.customview.dialog.DismissInterface
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder
import com.renbetor.sendme.view.favorites.create.EnterFavoriteTitleDialogFragment
import com.renbetor.sendme.view.payment.PaymentActivity
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment
import com.renbetor.sendme.view.support.SupportBottomFragment

import javax.inject.Inject

import rx.functions.Action1

class PaymentBillFragment : BasePaymentChildFragment(), PaymentBillContract.IView {

    @BindView(R.id.payment_bill_bottom_panel)
    protected lateinit var bottomPanel: LinearLayout
    @BindView(R.id.payment_bill_container)
    protected lateinit var container: ViewGroup

    /**
     * Set by the caller before onViewCreated. When true, the bottom panel is not made visible, the
     * support link is never shown, and the presenter does not close this fragment after an error.
     */
    var isFromResult = false
    /**
     * Stays null until showPaymentDetails runs, so share and the permission callback do nothing
     * before then. Repeat passes it on even when it is null.
     */
    private var payment: PaymentStateDTO? = null

    @Inject
    protected lateinit var presenter: PaymentBillPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated uses the presenter.
        paymentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_payment_bill, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom panel is only made visible here, and only when the bill was not opened from
        // the result screen.
        if (!isFromResult)
            bottomPanel.visibility = View.VISIBLE
        // Binding starts loading the payment state, and the result comes back through
        // showPaymentDetails.
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        // Unbinding before super stops the presenter from calling into a view whose bound widgets
        // are being torn down.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Handles every request code. It checks the permission again instead of reading
        // grantResults, then either explains the denial or shares the stored payment.
        payment?.let {
            if (ShareHelper.isStoragePermissionsDenied(context!!))
                ShareHelper.showPermissionsErrorDialog(this)
            else
                ShareHelper.sharePayment(context!!, it)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showErrorDialog(exeption: OpenApiException?, onCloseAction: Action1<*>?) {
        // Only MISSING_PARAMETER gets this warning, which calls onCloseAction with null before it
        // dismisses. Every other type, and a null exception, goes to the base handling.
        when (exeption?.errorType) {
            OpenApiException.ErrorType.MISSING_PARAMETER ->
                InfoDialogBuilder(childFragmentManager)
                        .setMessage(getString(R.string.fr_bill_fav__favorite_error_MISSING_PARAMETER))
                        .setButtonCaption(getString(android.R.string.ok))
                        .setButtonAction(object : DismissInterface.OnClickListener {
                            override fun click(di: DismissInterface) {
                                onCloseAction?.call(null)
                                di._dismiss()
                            }

                        })
                        .makeDialogWarning().show()
            else -> super.showErrorDialog(exeption, onCloseAction)
        }
    }

    @OnClick(R.id.payment_bill_button_add_favorite)
    protected fun onAddToFavoriteClicked() {
        // The title dialog dismisses itself before asking the presenter to add the favorite. On
        // success, the presenter calls addedToFavorite.
        EnterFavoriteTitleDialogFragment
                .newInstance(object : EnterFavoriteTitleDialogFragment.OnFavoriteTitleListener {
                    override fun favoriteTitleEntered(di: DialogInterface, title: String) {
                        di.dismiss()
                        presenter.addToFavorite(title)
                    }
                })
                .show(fragmentManager!!, null)
    }

    @OnClick(R.id.payment_bill_button_share)
    protected fun onShareClicked() {
        payment?.let {
            if (ShareHelper.isStoragePermissionsDenied(context!!))
                // Uses request code 0. The outcome resumes sharing in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            else
                ShareHelper.sharePayment(context!!, it)
        }
    }

    @OnClick(R.id.payment_bill_button_repeat)
    protected fun onRepeatClicked() {
        // If no direction is found for this payment, the click does nothing.
        val direction = Application.applicationComponent().paymentDirectionLogic()
                .directionByPayment(payment)
        direction?.let { startActivity(PaymentActivity.createRepeatPaymentIntent(context!!, it, payment)) }
    }

    override fun showPaymentDetails(payment: PaymentStateDTO) {
        this.payment = payment
        // Each call appends one more bill view to the container, so a second call leaves two bills
        // on screen.
        container.addView(BillHelper.createView(context!!, payment))
        // A failed payment opened outside the result screen offers a link to support
        if (!isFromResult && payment.result.status == PaymentResultDTO.Status.FAILED) {
            // This looks through all of the container's descendants, including the bill view that
            // was just added.
            val supportView = container.findViewById<View>(R.id.payment_bill_support_view)
            supportView.visibility = View.VISIBLE
            supportView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens support with the source "bill" and this payment's token.
                    SupportBottomFragment.newInstance("bill", payment.token).show(fragmentManager, "")
                }
            })
        }
    }

    override fun addedToFavorite(title: String) {
        // Shows fixed text with the entered title inserted in quotes.
        ToastBuilder(context!!)
                .setMessage("Шаблон \"$title\" успешно добавлен")
                .show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PaymentBillFragment()
    }

}
