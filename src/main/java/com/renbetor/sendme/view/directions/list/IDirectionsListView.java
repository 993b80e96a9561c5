/*
 * View contract for the directions list: on top of the base view contract, it receives the payment
 * menu items to display.
 */
package com.renbetor.sendme.view.directions.list;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IDirectionsListView extends IBaseView {

    /**
     * Called by the presenter on each bind with the full list to show.
     */
    void updateDirections(List<PaymentMenuItemDTO> directions);
}
