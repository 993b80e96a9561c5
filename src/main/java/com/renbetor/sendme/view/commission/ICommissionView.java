/*
 * View contract that receives the parsed commission screen to show its header, items and footer.
 */
package com.renbetor.sendme.view.commission;

import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.commission.model.CommissionListInfoScreen;

public interface ICommissionView extends IBaseView {
    void updateCommissionListInfo(CommissionListInfoScreen commissionList);
}
