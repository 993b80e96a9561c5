/*
 * Holds the view references for the card-to-invoice result screen: source and destination card,
 * amount, commission, date, and a layout plus text view each for the transaction id, RRN and
 * approval code. ButterKnife fills these fields through Card2InvoiceResultFragment_ViewBinding,
 * and newInstance() only calls the default constructor.
 */
package com.renbetor.sendme.view.invoice.payment.result;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetor.sendme.R;

public class Card2InvoiceResultFragment {

    /**
     * These fields are protected rather than private because the binding class in the same package
     * assigns them directly by name.
     */
    @BindView(R.id.src_card_text_view)
    protected TextView srcCardTextView;
    @BindView(R.id.dst_card_text_view)
    protected TextView dstCardTextView;
    @BindView(R.id.amount_text_view)
    protected TextView amountTextView;
    @BindView(R.id.commission_text_view)
    protected TextView commissionTextView;
    @BindView(R.id.date_text_view)
    protected TextView dateTextView;
    @BindView(R.id.trx_id_layout)
    protected LinearLayout trxIdLinearLayout;
    @BindView(R.id.trx_id_text_view)
    protected TextView trxIdTextView;
    @BindView(R.id.rrn_layout)
    protected LinearLayout rrnLinearLayout;
    @BindView(R.id.rrn_text_view)
    protected TextView rrnTextView;
    @BindView(R.id.approval_code_layout)
    protected LinearLayout approvalCodeLinearLayout;
    @BindView(R.id.approval_code_text_view)
    protected TextView approvalCodeTextView;

    public static Card2InvoiceResultFragment newInstance() {
        return new Card2InvoiceResultFragment();
    }
}
