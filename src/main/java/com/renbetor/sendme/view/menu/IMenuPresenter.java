/*
 * Menu presenter contract; it adds nothing to the base presenter's view binding.
 */
package com.renbetor.sendme.view.menu;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IMenuPresenter extends IBasePresenter<IMenuView> {}
