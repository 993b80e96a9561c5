/*
 * Callbacks the presenter uses to show the loaded favorites and the outcomes of payment lookup,
 * deletion and renaming.
 */
package com.renbetor.sendme.view.favorites.list;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IFavoritesListView extends IBaseView
{
    void updateFavorites(List<TemplateDTO> favorites);
    void paymentNotFound(TemplateDTO data);
    /**
     * The direction is already resolved by the presenter, including the card-to-login case.
     */
    void startFavoritePayment(PaymentDirectionLogic.Direction direction, TemplateDTO favData);
    void favoriteDeleted(TemplateDTO favData);
    void favoriteEdited(String id);
}
