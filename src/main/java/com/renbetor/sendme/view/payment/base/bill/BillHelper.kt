/*
 * Builds the read-only receipt view for a payment, whatever its outcome. createView chooses a
 * builder from the portal type and the payment id. Each builder inflates its own bill layout and
 * fills it in a fixed order: date, status, amount and commission, and source card. It then adds
 * the fields that depend on the destination, and finishes with the transaction references. The
 * fill helpers look up fixed view ids and use the result without a null check, so every layout
 * they are given must contain those ids. A payment that matches no case gets an empty View.
 */
package com.renbetor.sendme.view.payment.base.bill

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.renbetor.openapi.dto.SrcDestDTO
import com.renbetor.openapi.dto.payment.PaymentResultDTO
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.openapi.exceptions.PaymentError
import com.renbetor.sendme.Application
import com.renbetor.sendme.R
import com.renbetor.sendme.model.CardType
import com.renbetor.sendme.utils.CardsUtils
import com.renbetor.sendme.utils.MoneyUtil
import com.renbetor.sendme.utils.openapi.PaymentErrorHelper
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment
import com.renbetor.sendme.view.payment.card2cash.kazpost.model.PassportType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

object BillHelper {

    @JvmStatic
    fun createView(context: Context, payment: PaymentStateDTO): View {
        // The portal type is upper-cased before comparing, so "mobile" and "Mobile" both match.
        // Any portal type other than MOBILE or WEB drops through to the empty view at the end.
        when {
            TextUtils.equals(payment.portalType.toUpperCase(), "MOBILE") -> {
                // Mobile ids are matched by case-sensitive prefix. Card2Card_ and MoneyTransfer_
                // share the card layout unless the destination is a login.
                if (payment.paymentId.startsWith("Card2Card_") || payment.paymentId.startsWith("MoneyTransfer_")) {
                    if (payment.dst.type == SrcDestDTO.Type.LOGIN) {
                        return createViewCard2Login(context, payment)
                    }

                    return createViewCard2Card(context, payment)
                } else if (payment.paymentId.startsWith("Card2Cash_KazPost")) {
                    return createViewCard2CashKazpost(context, payment)
                } else if (payment.paymentId.startsWith("Mobilnyy_")) {
                    return createViewCard2Balance(context, payment)
                } else if (payment.paymentId.startsWith("Elektronnye_koshelki_")) {
                    return createViewCard2Wallet(context, payment)
                } else {
                    return View(context)
                }
            }
            TextUtils.equals(payment.portalType.toUpperCase(), "WEB") -> {
                when {
                    // Web ids are matched by upper-cased substring, and CARD2CARD is tested first.
                    // For example, "web_card2cash_kazpost" contains CARD2CASH and KAZPOST, so it
                    // gets the Kazpost bill. A CARD2CASH id without KAZPOST leaves the when and
                    // gets the empty view below.
                    payment.paymentId.toUpperCase().contains("CARD2CARD") -> {
                        return createViewCard2Card(context, payment)
                    }
                    payment.paymentId.toUpperCase().contains("CARD2CASH") -> {
                        if (payment.paymentId.toUpperCase().contains("KAZPOST")) {
                            return createViewCard2CashKazpost(context, payment)
                        }
                    }
                }

                return View(context)
            }
        }

        return View(context)
    }

    /**
     * The destination is another card, shown like the source card: a formatted PAN with the
     * card-type icon.
     */
    private fun createViewCard2Card(context: Context, payment: PaymentStateDTO): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_payment_bill_card2card, null, false)
        fillDate(view, payment)
        fillStatus(view, payment)
        fillAmountAndCommission(view, payment)
        fillSourceCard(view, payment)
        view.findViewById<TextView>(R.id.payment_bill_destination_card).let {
            it.text = CardsUtils.formatPan(payment.dst.pan)
            // The icon goes in the end slot, the third argument; passing 0 for the other slots
            // leaves them without a drawable.
            it.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    CardType.cardTypeByPan(payment.dst.pan).smallIcon, 0)
        }
        fillPaymentInformation(view, payment)

        return view
    }

    /**
     * The recipient is a login, which is formatted for display as a phone number.
     */
    private fun createViewCard2Login(context: Context, payment: PaymentStateDTO): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_payment_bill_card2login, null, false)
        fillDate(view, payment)
        fillStatus(view, payment)
        fillAmountAndCommission(view, payment)
        fillSourceCard(view, payment)
        view.findViewById<TextView>(R.id.payment_bill_recipient).let {
            it.text = MsisdnFormFragment.formatMsisdn(context, payment.dst.login)
        }
        fillPaymentInformation(view, payment)

        return view
    }

    private fun createViewCard2CashKazpost(context: Context, payment: PaymentStateDTO): View {
        // The inflater is kept in a local because a second layout is inflated into this bill when
        // the payment succeeded.
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.fragment_payment_bill_card2cash, null, false)
        fillDate(view, payment)
        fillStatus(view, payment)
        fillAmountAndCommission(view, payment)
        fillSourceCard(view, payment)
        if (payment.result.status == PaymentResultDTO.Status.SUCCESS) {
            // With attachToRoot set to true, inflate adds the params layout to
            // payment_bill_container and returns that container. The lookups below therefore
            // search the container, which now holds the new rows.
            val result: View = layoutInflater.inflate(R.layout.fragment_payment_result_v2_card2cash_params, view.findViewById(R.id.payment_bill_container), true)
            result.findViewById<TextView>(R.id.payment_result_card2cash_transfer_code).let {
                it.text = payment.result.transferCode
            }
            result.findViewById<TextView>(R.id.payment_result_card2cash_code_word).let {
                // The code word comes from the request params, not from the result.
                it.text = payment.params["codeWord"]
            }
        }
        view.findViewById<TextView>(R.id.payment_bill_payment_system).let {
            it.text = "АО «Казпочта»"
        }
        // The sender block is built line by line. Line one is the last name, first name and
        // optional middle name. Then come the phone, the optional address, and the tax code, which
        // appears only for residents. The last line holds the passport type title, the optional
        // series, then the number, the date and the issuing body.
        view.findViewById<TextView>(R.id.payment_bill_sender).let {
            val sb: StringBuilder = StringBuilder()
            sb.append(payment.params["cliLastname"])
            sb.append(" ")
            sb.append(payment.params["cliName"])
            sb.append(" ")
            if (payment.params.containsKey("cliMidname")) sb.append(payment.params["cliMidname"])
            sb.append("\n")
            sb.append(MsisdnFormFragment.formatMsisdn(context, payment.params["cliPhone"]))
            sb.append("\n")
            if (payment.params.containsKey("cliAddr")) {
                sb.append(payment.params["cliAddr"])
                sb.append("\n")
            }
            // Residency is flagged by the exact string "1"; any other value, or no key, skips the
            // tax code line.
            if (payment.params["cliResident"] == "1") {
                sb.append(payment.params["cliTaxcode"])
                sb.append("\n")
            }
            sb.append(PassportType.getByCode(payment.params["passportType"]).title)
            sb.append(" ")
            if (payment.params.containsKey("passportSer")) {
                sb.append(payment.params["passportSer"])
                sb.append(" ")
            }
            sb.append(payment.params["passportNum"])
            sb.append(" ")
            sb.append(payment.params["passportDate"])
            sb.append(" ")
            sb.append(payment.params["passportOrg"])
            it.text = sb.toString()
        }
        // The recipient block has a name line and a phone line. The address is preceded by its own
        // newline only when present, so the text never ends with a newline.
        view.findViewById<TextView>(R.id.payment_bill_recipient).let {
            val sb: StringBuilder = StringBuilder()
            sb.append(payment.params["rcpnLastname"])
            sb.append(" ")
            sb.append(payment.params["rcpnName"]).append(" ")
            if (payment.params.containsKey("rcpnMidname")) sb.append(payment.params["rcpnMidname"])
            sb.append("\n")
            sb.append(MsisdnFormFragment.formatMsisdn(context, payment.params["rcpnPhone"]))
            if (payment.params.containsKey("rcpnAddr")) {
                sb.append("\n")
                sb.append(payment.params["rcpnAddr"])
            }
            it.text = sb.toString()
        }
        fillPaymentInformation(view, payment)

        return view
    }

    private fun createViewCard2Balance(context: Context, payment: PaymentStateDTO): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_payment_bill_card2balance, null, false)
        fillDate(view, payment)
        fillStatus(view, payment)
        fillAmountAndCommission(view, payment)
        fillSourceCard(view, payment)
        view.findViewById<TextView>(R.id.payment_bill_destination_phone).let {
            // e_param1 holds the number without its leading 7, so 7 is prepended before
            // formatting. For example, a ten-digit param becomes an eleven-digit number starting
            // with 7.
            it.text = MsisdnFormFragment.formatMsisdn(context, "7" + payment.params["e_param1"])
        }
        fillPaymentInformation(view, payment)

        return view
    }

    private fun createViewCard2Wallet(context: Context, payment: PaymentStateDTO): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_payment_bill_card2wallet, null, false)
        fillDate(view, payment)
        fillStatus(view, payment)
        fillAmountAndCommission(view, payment)
        fillSourceCard(view, payment)
        view.findViewById<TextView>(R.id.payment_bill_destination_wallet).let {
            val description = payment.description
            // The payment menu is looked up by the full payment id. When one is found, its full
            // title is put before the description; otherwise the description is shown alone.
            val paymentMenu = Application.applicationComponent().paymentDirectionLogic().getPaymentMenuByPaymentId(payment.paymentId)
            if (paymentMenu != null) {
                it.text = paymentMenu.fullTitle + " " + description
            } else {
                it.text = description
            }
        }
        fillPaymentInformation(view, payment)

        return view
    }

    private fun fillDate(view: View, payment: PaymentStateDTO) {
        // The format is day, full month name and four-digit year, with the month name in the
        // device's default locale.
        val paymentDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        // startedAt is passed to Date(long), so it is read as milliseconds since the epoch.
        val paymentDate = Date(payment.startedAt)
        view.findViewById<TextView>(R.id.payment_bill_date).let {
            it.text = paymentDateFormat.format(paymentDate)
        }
    }

    private fun fillStatus(view: View, payment: PaymentStateDTO) {
        view.findViewById<TextView>(R.id.payment_bill_status).let {
            // Each status maps to a label and a colour. Only FAILED also reveals the error text
            // view. Any status other than the three listed, including ones added later, shows as
            // in processing, in orange.
            when (payment.result.status) {
                PaymentResultDTO.Status.FAILED -> {
                    it.text = "Не выполнен"
                    it.setTextColor(Color.parseColor("#F31414"))
                    val errorTextView = view.findViewById<TextView>(R.id.payment_bill_error)
                    val userLogic = Application.applicationComponent().userLogic()
                    errorTextView.visibility = View.VISIBLE
                    // When the result carries a limit, the limit message is shown, built with the
                    // payment currency. Otherwise the generic error text is used, which depends on
                    // whether the user is signed in.
                    errorTextView.text =
                            if (payment.result.limit != null)
                                PaymentError.getLimitError(errorTextView.context, payment.result.limit, payment.currency)
                            else
                                PaymentErrorHelper.getError(errorTextView.context, userLogic.isAuthorized, payment.result)
                }
                PaymentResultDTO.Status.DECLINED -> {
                    it.text = "Отменен"
                    it.setTextColor(Color.parseColor("#F31414"))
                }
                PaymentResultDTO.Status.SUCCESS -> {
                    it.text = "Выполнен"
                    it.setTextColor(Color.parseColor("#38B834"))
                }
                else -> {
                    it.text = "В обработке"
                    it.setTextColor(Color.parseColor("#EE7400"))
                }
            }
        }
    }

    private fun fillAmountAndCommission(view: View, payment: PaymentStateDTO) {
        // Both amounts are converted to Long for MoneyUtil and shown with the payment's single
        // currency code, e.g. "1 000 KZT", depending on how MoneyUtil formats.
        val amount = MoneyUtil.formatMoney(payment.amount.toLong())
        val commission = MoneyUtil.formatMoney(payment.commission.toLong())
        val currency = payment.currency
        view.findViewById<TextView>(R.id.payment_bill_amount).let {
            it.text = "$amount $currency"
        }
        view.findViewById<TextView>(R.id.payment_bill_commission).let {
            it.text = "$commission $currency"
        }
    }

    private fun fillSourceCard(view: View, payment: PaymentStateDTO) {
        // The source card is filled the same way as the card-to-card destination: a formatted PAN
        // with the icon in the end slot.
        view.findViewById<TextView>(R.id.payment_bill_source_card).let {
            it.text = CardsUtils.formatPan(payment.src.pan)
            it.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    CardType.cardTypeByPan(payment.src.pan).smallIcon, 0)
        }
    }

    /**
     * Each of the three references follows the same rule. Its text is set even when it is null,
     * and its whole row is hidden with GONE only when the value is null. An empty string therefore
     * still shows as a visible, blank row.
     */
    private fun fillPaymentInformation(view: View, payment: PaymentStateDTO) {
        view.findViewById<TextView>(R.id.payment_bill_trx_id).let {
            it.text = payment.result.trxId
        }

        view.findViewById<View>(R.id.payment_bill_trx_id_layout).let {
            it.visibility = if (payment.result.trxId == null) View.GONE else View.VISIBLE
        }

        view.findViewById<TextView>(R.id.payment_bill_approval_code).let {
            it.text = payment.result.approvalCode
        }

        view.findViewById<View>(R.id.payment_bill_approval_code_layout).let {
            it.visibility = if (payment.result.approvalCode == null) View.GONE else View.VISIBLE
        }

        view.findViewById<TextView>(R.id.payment_bill_rrn).let {
            it.text = payment.result.rrn
        }

        view.findViewById<View>(R.id.payment_bill_rrn_layout).let {
            it.visibility = if (payment.result.rrn == null) View.GONE else View.VISIBLE
        }
    }
}
