/*
 * Adds card-to-cash details to the shared payment result screen. The base class renders the result
 * first. Only a successful payment then gets an extra block under it, showing the transfer code
 * from the result and the code word from the payment parameters.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.result.v2

import android.widget.TextView

import com.renbetor.openapi.dto.payment.PaymentResultDTO
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.sendme.R
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment

class Card2CashKazpostResultFragment : PaymentResultFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): Card2CashKazpostResultFragment {
            return Card2CashKazpostResultFragment()
        }
    }

    override fun showPaymentResult(payment: PaymentStateDTO) {
        super.showPaymentResult(payment)
        if (payment.result.status == PaymentResultDTO.Status.SUCCESS) {
            // With attachToRoot set to true, inflate returns the root it was given, so the lookups
            // below search the whole container, not just the new block.
            val view = layoutInflater.inflate(R.layout.fragment_payment_result_v2_card2cash_params, container, true)

            val transferCodeTextView = view.findViewById<TextView>(R.id.payment_result_card2cash_transfer_code)
            transferCodeTextView.text = payment.result.transferCode

            val codeWordTextView = view.findViewById<TextView>(R.id.payment_result_card2cash_code_word)
            codeWordTextView.text = payment.params.get("codeWord")
        }
    }
}
