/*
 * View type with no methods beyond IBaseView, used as the view for CommonMasterpassPresenter.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.sendme.view.base.IBaseView;

public interface ICommonMasterpassView extends IBaseView {

}
