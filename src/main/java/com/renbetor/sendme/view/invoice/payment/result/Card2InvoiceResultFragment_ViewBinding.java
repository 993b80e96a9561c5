/*
 * Binds the view fields of Card2InvoiceResultFragment to a view tree and later releases them. The
 * constructor looks up each id in source and assigns the matching view to the target field.
 * unbind() clears every field and forgets the target. Only one unbind per binding is allowed.
 */
package com.renbetor.sendme.view.invoice.payment.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class Card2InvoiceResultFragment_ViewBinding implements Unbinder {
    private Card2InvoiceResultFragment target;

    @UiThread
    public Card2InvoiceResultFragment_ViewBinding(Card2InvoiceResultFragment target, View source) {
        this.target = target;

        target.srcCardTextView = Utils.findRequiredViewAsType(source, R.id.src_card_text_view, "field 'srcCardTextView'", TextView.class);
        target.dstCardTextView = Utils.findRequiredViewAsType(source, R.id.dst_card_text_view, "field 'dstCardTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field 'amountTextView'", TextView.class);
        target.commissionTextView = Utils.findRequiredViewAsType(source, R.id.commission_text_view, "field 'commissionTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
        target.trxIdLinearLayout = Utils.findRequiredViewAsType(source, R.id.trx_id_layout, "field 'trxIdLinearLayout'", LinearLayout.class);
        target.trxIdTextView = Utils.findRequiredViewAsType(source, R.id.trx_id_text_view, "field 'trxIdTextView'", TextView.class);
        target.rrnLinearLayout = Utils.findRequiredViewAsType(source, R.id.rrn_layout, "field 'rrnLinearLayout'", LinearLayout.class);
        target.rrnTextView = Utils.findRequiredViewAsType(source, R.id.rrn_text_view, "field 'rrnTextView'", TextView.class);
        target.approvalCodeLinearLayout = Utils.findRequiredViewAsType(source, R.id.approval_code_layout, "field 'approvalCodeLinearLayout'", LinearLayout.class);
        target.approvalCodeTextView = Utils.findRequiredViewAsType(source, R.id.approval_code_text_view, "field 'approvalCodeTextView'", TextView.class);
    }

    /**
     * Subclass bindings that override this must call super so the base fields are also cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        Card2InvoiceResultFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so the binding no longer
        // refers to the fragment afterwards.
        this.target = null;

        // Nulling each view releases the fragment's references to the old view tree.
        target.srcCardTextView = null;
        target.dstCardTextView = null;
        target.amountTextView = null;
        target.commissionTextView = null;
        target.dateTextView = null;
        target.trxIdLinearLayout = null;
        target.trxIdTextView = null;
        target.rrnLinearLayout = null;
        target.rrnTextView = null;
        target.approvalCodeLinearLayout = null;
        target.approvalCodeTextView = null;
    }
}
