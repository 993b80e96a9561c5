/*
 * Callbacks the presenter drives; for each fetched page, setTotalItemCount arrives before
 * onHistoryLoaded.
 */
package com.renbetor.sendme.view.history.history;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IHistoryView extends IBaseView {

    void setTotalItemCount(int count);

    void onHistoryLoaded(List<PaymentStateDTO> data);
}
