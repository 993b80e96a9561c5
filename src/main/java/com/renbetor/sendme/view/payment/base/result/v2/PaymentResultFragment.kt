/*
 * Shows the outcome of a finished payment and offers follow-up actions on it: save as favorite,
 * share, view details, sign in or contact support. After injection and view creation the fragment
 * binds itself to the presenter, which supplies the payment through showPaymentResult. That
 * payment is cached in a field that the share and permission handlers read. The status decides the
 * icon, the caption and whether error text and a support link appear. Adding a favorite goes
 * through a title dialog to the presenter, which reports success back through addedToFavorite.
 */
package com.renbetor.sendme.view.payment.base.result.v2

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.renbetor.openapi.dto.payment.PaymentResultDTO
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.openapi.exceptions.OpenApiException
import com.renbetor.openapi.exceptions.PaymentError
import com.renbetor.sendme.R
import com.renbetor.sendme.model.TransferStatus
import com.renbetor.sendme.utils.MoneyUtil
import com.renbetor.sendme.utils.openapi.PaymentErrorHelper
import com.renbetor.sendme.view.auth.AuthActivity
import com.renbetor.sendme.view.customview.ToastBuilder
import com.renbetor.sendme.view.customview.dialog.DismissInterface
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder
import com.renbetor.sendme.view.favorites.create.EnterFavoriteTitleDialogFragment
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment
import com.renbetor.sendme.view.payment.base.bill.ShareHelper
import com.renbetor.sendme.view.support.SupportBottomFragment

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import rx.functions.Action1

open class PaymentResultFragment : BasePaymentChildFragment(), PaymentResultContract.IView  {

    //==================================================================================================================
    // ATTRIBUTES
    //==================================================================================================================

    companion object {
        /**
         * Takes no arguments; the payment reaches the fragment only later, through
         * showPaymentResult.
         */
        @JvmStatic
        fun newInstance(): PaymentResultFragment = PaymentResultFragment()
    }

    /**
     * Stays null until showPaymentResult runs, so share clicks and permission results before then
     * do nothing.
     */
    private var payment: PaymentStateDTO? = null

    //------------------------------------------------------------------------------------------------------------------

    @BindView(R.id.payment_result_container)
    protected lateinit var container: ViewGroup

    @BindView(R.id.payment_result_status_image_view)
    protected lateinit var statusImageView: ImageView

    @BindView(R.id.payment_result_status_text_view)
    protected lateinit var statusTextView: TextView

    @BindView(R.id.payment_result_amount_text_view)
    protected lateinit var amountTextView: TextView

    @BindView(R.id.payment_result_commission_text_view)
    protected lateinit var commissionTextView: TextView

    @BindView(R.id.payment_result_error_text_view)
    protected lateinit var errorTextView: TextView

    /**
     * supportView and errorTextView are made visible only by showPaymentResult; favoriteView and
     * authorizeView are switched by login state in onViewCreated.
     */
    @BindView(R.id.payment_result_support_view)
    protected lateinit var supportView: View

    @BindView(R.id.payment_result_favorite_view)
    protected lateinit var favoriteView: View

    @BindView(R.id.payment_result_authorize_view)
    protected lateinit var authorizeView: View

    @BindView(R.id.payment_result_share_view)
    protected lateinit var shareView: View

    @BindView(R.id.payment_result_details_view)
    protected lateinit var detailsView: View

    //------------------------------------------------------------------------------------------------------------------

    @Inject
    protected lateinit var presenter: PaymentResultPresenter

    //==================================================================================================================
    // LIFECYCLE
    //==================================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which binds the presenter; otherwise the
        // lateinit presenter access throws.
        paymentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_result_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Login state is read once per view creation. Returning from AuthActivity does not re-run
        // this unless the view is recreated, so the favorite and authorize buttons keep their
        // earlier state.
        val authorized = userLogic.isAuthorized()
        when {
            authorized -> {
                favoriteView.visibility = View.VISIBLE
                authorizeView.visibility = View.GONE
            }
            !authorized -> {
                favoriteView.visibility = View.GONE
                authorizeView.visibility = View.VISIBLE
            }
        }

        // Binding after the visibility setup means any showPaymentResult call the presenter makes
        // here finds every view already bound and configured.
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        // Unbinding before super stops the presenter from touching views that are being torn down.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Runs for any request code and ignores grantResults. It re-checks the storage permission
        // itself, then either shares the cached payment or shows the permissions error dialog.
        payment?.let {
            if (ShareHelper.isStoragePermissionsDenied(context!!)) {
                ShareHelper.showPermissionsErrorDialog(this)
            } else {
                ShareHelper.sharePayment(context!!, it)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun allowBackPressed(): Boolean {
        // Every back press goes through openMainScreen, and false is returned in all cases.
        openMainScreen()
        return false
    }

    override fun showErrorDialog(exeption: OpenApiException?, onCloseAction: Action1<*>?) {
        // A null exception makes errorType null through the safe call, so it falls to the base
        // handler just like any type other than MISSING_PARAMETER.
        when (exeption?.errorType) {
            OpenApiException.ErrorType.MISSING_PARAMETER -> {
                InfoDialogBuilder(childFragmentManager)
                        .setMessage(getString(R.string.fr_bill_fav__favorite_error_MISSING_PARAMETER))
                        .setButtonCaption(getString(android.R.string.ok))
                        .setButtonAction(object : DismissInterface.OnClickListener {
                            override fun click(di: DismissInterface) {
                                // The caller's close action is invoked with null before the dialog
                                // is dismissed.
                                onCloseAction?.call(null)
                                di._dismiss()
                            }
                        })
                        .makeDialogWarning().show()
            }
            else -> super.showErrorDialog(exeption, onCloseAction)
        }
    }

    //==================================================================================================================
    // IMPLEMENTATION
    //==================================================================================================================

    @OnClick(R.id.payment_result_favorite_view)
    protected fun onAddToFavoriteClicked() {
        EnterFavoriteTitleDialogFragment.newInstance(object : EnterFavoriteTitleDialogFragment.OnFavoriteTitleListener {
            override fun favoriteTitleEntered(dialog: DialogInterface, title: String) {
                // The title dialog is dismissed first. The presenter then saves the favorite, and
                // on success it calls addedToFavorite with the same title.
                dialog.dismiss()
                presenter.addToFavorite(title)
            }
        }).show(fragmentManager!!, null)
    }
    @OnClick(R.id.payment_result_share_view)
    protected fun onShareClicked() {
        payment?.let {
            if (ShareHelper.isStoragePermissionsDenied(context!!)) {
                // Request code 0 is the only one issued here. onRequestPermissionsResult then
                // repeats the permission check and completes the share.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            } else {
                ShareHelper.sharePayment(context!!, it)
            }
        }
    }

    @OnClick(R.id.payment_result_details_view)
    protected fun onDetailsClicked() {
        val fragment = PaymentBillFragment.newInstance()
        // The flag is set on the new bill fragment before it is opened, so it is in place when
        // that screen starts.
        fragment.isFromResult = true
        openFragment(fragment)
    }

    @OnClick(R.id.payment_result_authorize_view)
    protected fun onAuthorizeClicked() {
        startActivity(AuthActivity.createIntent(context!!, null))
    }

    override fun showPaymentResult(payment: PaymentStateDTO) {
        // The payment is cached before any view work, so share actions still have it when the
        // declined branch returns early.
        this.payment = payment

        // Three outcomes are handled: SUCCESS, FAIL, and every other status, which is shown as
        // accepted for processing.
        val status = TransferStatus.getStatus(payment)
        val amount = MoneyUtil.formatMoney(payment.amount.toLong())
        val commission = MoneyUtil.formatMoney(payment.commission.toLong())
        val currency = payment.currency

        // Formatted amount and currency are joined with a space. For example, a formatted amount
        // of 100 and currency RUB give "100 RUB"; the commission line adds a prefix to the same
        // pattern.
        amountTextView.text = amount + " " + currency
        commissionTextView.text = "комиссия $commission $currency"

        when (status) {
            TransferStatus.SUCCESS -> {
                statusImageView.setImageResource(R.drawable.bill_icon_good)
                with(statusTextView) {
                    setTextColor(Color.parseColor("#38B834"))
                    text = "Перевод выполнен"
                }
                with(amountTextView) {
                    // Amount and commission are made visible only in the success branch.
                    visibility = View.VISIBLE
                }
                with(commissionTextView) {
                    visibility = View.VISIBLE
                }
            }

            TransferStatus.FAIL -> {
                statusImageView.setImageResource(R.drawable.bill_icon_error)
                with(statusTextView) {
                    setTextColor(Color.parseColor("#F31414"))
                    when (payment.result.status) {
                        PaymentResultDTO.Status.DECLINED -> {
                            text = "Перевод отменен"
                            // A declined transfer shows no error text or support link
                            return
                        }
                        else -> {
                            text = "Перевод не выполнен"
                        }
                    }
                }

                errorTextView.visibility = View.VISIBLE
                // A non-null limit on the result takes precedence and produces a limit-specific
                // message in the payment currency. Otherwise the helper builds the message from
                // the result and the user's login state.
                errorTextView.text = when (payment.result.limit != null) {
                    true -> PaymentError.getLimitError(context, payment.result.limit, payment.currency)
                    false -> PaymentErrorHelper.getError(context, userLogic.isAuthorized(), payment.result)
                }

                supportView.visibility = View.VISIBLE
                // The listener captures this payment's token and opens the support sheet with the
                // "bill" source and an empty tag.
                supportView.setOnClickListener {
                    SupportBottomFragment.newInstance("bill", payment.token).show(this@PaymentResultFragment.fragmentManager, "")
                }
            }
            else -> {
                statusImageView.setImageResource(R.drawable.bill_icon_wait)
                with(statusTextView) {
                    setTextColor(Color.parseColor("#EE7400"))
                    text = "Перевод принят к обработке"
                }

                errorTextView.visibility = View.VISIBLE
                // The pending hint differs by login state: signed-in users are pointed to their
                // history, and guests are told to keep the receipt for support.
                errorTextView.text = when (userLogic.isAuthorized()) {
                    true -> "Результат будет обновлен в вашей истории."
                    false -> "Сохраните чек для уточнения результата в техподдержке."
                }

                supportView.visibility = View.VISIBLE
                supportView.setOnClickListener {
                    SupportBottomFragment.newInstance("bill", payment.token).show(this@PaymentResultFragment.fragmentManager, "")
                }
            }
        }
    }

    override fun addedToFavorite(title: String) {
        // Called back by the presenter after a successful save; the toast message embeds the
        // entered title in quotes.
        ToastBuilder(context!!).setMessage(StringBuilder().append("Шаблон \"").append(title).append("\" успешно добавлен").toString()).show()
    }
}
