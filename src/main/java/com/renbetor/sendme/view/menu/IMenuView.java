/*
 * Menu view contract: a base view that can also display an msisdn.
 */
package com.renbetor.sendme.view.menu;

import com.renbetor.sendme.view.base.IBaseView;

public interface IMenuView extends IBaseView{
    void showMsisdn(String msisdn);
}
