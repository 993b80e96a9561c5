/*
 * Callbacks from the history presenter: the server's total item count first, then each filtered
 * page of payments.
 */
package com.renbetor.sendme.view.cards.history;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICardHistoryView extends IBaseView {

    void setTotalItemCount(int totalCount);

    void onHistoryLoaded(List<PaymentStateDTO> payments);

}
