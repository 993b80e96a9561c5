/*
 * Presenter contract for the main commission screen: load a named screen from the menu and react
 * to item taps.
 */
package com.renbetor.sendme.view.commission;

import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.commission.model.CommissionSelectItem;

public interface ICommissionMainPresenter extends IBasePresenter<ICommissionView> {
    void loadScreen(String screenName);

    void onClickItem(CommissionSelectItem info);
}
