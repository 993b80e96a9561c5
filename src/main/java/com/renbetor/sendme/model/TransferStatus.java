/*
 * Maps payment outcomes to how a transfer is shown: each constant supplies a color, icon, status
 * text, and text styles for the history and bill screens. The two getStatus overloads fold a
 * PaymentStateDTO, and the result status inside it, into these constants. UNKNOWN is the fallback
 * for a missing DTO or for states and statuses the switches don't name.
 */
package com.renbetor.sendme.model;

import com.renbetor.openapi.dto.payment.PaymentResultDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.R;

public enum TransferStatus implements ITransferStatus {
    SUCCESS {
        @Override
        public int getColor() {
            return R.color.color_app_13_new;
        }

        @Override
        public int getIconForStatus() {
            return R.drawable.ic_arrow_right_gray_20dp;
        }

        @Override
        public int getStatusStringId(boolean isSender) {
            return R.string.fr_bill__transfer_success;
        }

        @Override
        public int getStyleIdForHistory() {
            return R.style.text_history_amount_title_success;
        }

        @Override
        public int getStyleIdForBill() {
            return R.style.text_bill_moneytransfer_status_success;
        }
    },
    FAIL {
        @Override
        public int getColor() {
            return R.color.color_app_14_new;
        }

        @Override
        public int getIconForStatus() {
            return R.drawable.ic_close_red_20dp;
        }

        @Override
        public int getStatusStringId(boolean isSender) {
            return R.string.fr_bill__transfer_fail;
        }

        @Override
        public int getStyleIdForHistory() {
            return R.style.text_history_amount_title_error;
        }

        @Override
        public int getStyleIdForBill() {
            return R.style.text_bill_moneytransfer_status_error;
        }
    },
    /**
     * Shares its color, text and styles with WAITING; the two differ only in icon.
     */
    SUSPENDED {
        @Override
        public int getColor() {
            return R.color.text_title_unknown_status;
        }

        @Override
        public int getIconForStatus() {
            return R.drawable.ic_payment_suspended;
        }

        @Override
        public int getStatusStringId(boolean isSender) {
            return R.string.fr_bill__transfer_suspended;
        }

        @Override
        public int getStyleIdForHistory() {
            return R.style.text_history_amount_title_unknown;
        }

        @Override
        public int getStyleIdForBill() {
            return R.style.text_bill_moneytransfer_status_suspended;
        }
    },
    WAITING {
        @Override
        public int getColor() {
            return R.color.text_title_unknown_status;
        }

        @Override
        public int getIconForStatus() {
            return R.drawable.ic_payment_waiting;
        }

        @Override
        public int getStatusStringId(boolean isSender) {
            return R.string.fr_bill__transfer_suspended;
        }

        @Override
        public int getStyleIdForHistory() {
            return R.style.text_history_amount_title_unknown;
        }

        @Override
        public int getStyleIdForBill() {
            return R.style.text_bill_moneytransfer_status_suspended;
        }
    },
    /**
     * Uses the same color, icon and styles as SUSPENDED. It is the only status whose text depends
     * on isSender, choosing between two messages.
     */
    UNKNOWN {
        @Override
        public int getColor() {
            return R.color.text_title_unknown_status;
        }

        @Override
        public int getIconForStatus() {
            return R.drawable.ic_payment_suspended;
        }

        @Override
        public int getStatusStringId(boolean isSender) {
            return isSender ? R.string.fr_bill__transfer_unknown_user_authorized : R.string.fr_bill__transfer_unknown_user_not_authorized;
        }

        @Override
        public int getStyleIdForHistory() {
            return R.style.text_history_amount_title_unknown;
        }

        @Override
        public int getStyleIdForBill() {
            return R.style.text_bill_moneytransfer_status_suspended;
        }
    };

    /**
     * DECLINED and FAILED both become FAIL, and any status not named here becomes UNKNOWN. A null
     * status makes the switch throw NullPointerException.
     */
    public static TransferStatus getStatus(PaymentResultDTO.Status status) {
        switch (status) {
            case SUCCESS:
                return TransferStatus.SUCCESS;
            case DECLINED:
            case FAILED:
                return FAIL;
            default:
                return UNKNOWN;
        }
    }

    /**
     * A null DTO gives UNKNOWN. OFFER, REDIRECT and IN_PROGRESS all become WAITING. RESULT defers
     * to the result's own status, so a RESULT with DECLINED gives FAIL. Any other state gives
     * UNKNOWN.
     */
    public static TransferStatus getStatus(PaymentStateDTO paymentStateDTO) {
        if (paymentStateDTO == null) {
            return UNKNOWN;
        }
        // A null state makes this switch throw NullPointerException.
        switch (paymentStateDTO.getState()) {
            case OFFER:
            case REDIRECT:
            case IN_PROGRESS:
                return WAITING;
            case RESULT:
                // If the state is RESULT but getResult() returns null, this call throws
                // NullPointerException.
                return getStatus(paymentStateDTO.getResult().getStatus());
            default:
                return UNKNOWN;
        }
    }
}
