/*
 * Callbacks the presenter makes on its view: replace the favourites list, start a payment for a
 * template in a given direction, or report that no payment matches the template.
 */
package com.renbetor.sendme.view.main.auth;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.main.base.IBaseMainView;

import java.util.List;

public interface IAuthMainView extends IBaseMainView {

    void updateFavorites(List<TemplateDTO> templates);

    void startFavoritePayment(PaymentDirectionLogic.Direction direction, TemplateDTO template);

    void paymentNotFound(TemplateDTO template);
}
