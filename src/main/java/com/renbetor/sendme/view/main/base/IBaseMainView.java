/*
 * View contract for main screens. It receives the payment direction list and exposes its
 * presenter, so shared fragment code can ask about the masterpass settings.
 */
package com.renbetor.sendme.view.main.base;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IBaseMainView extends IBaseView {

    void updateDirections(List<PaymentMenuItemDTO> directions);

    BaseMainPresenter getPresenter();
}
