/*
 * Presenter contract bound to an IAuthMainView, adding a call that takes a favourite template and
 * resolves its details.
 */
package com.renbetor.sendme.view.main.auth;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IAuthMainPresenter extends IBasePresenter<IAuthMainView> {

    void getFavoriteDetails(TemplateDTO template);
}
