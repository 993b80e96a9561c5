package com.renbetor.sendme.business;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;

import java.util.List;

import rx.Observable;

/**
 * Favorites are added from a payment state plus a title and deleted by id.
 */
public interface ITemplateLogic {
    Observable<?> addInFavorites(PaymentStateDTO paymentState, String title);

    Observable<?> deleteFromFavPayments(String id);

    Observable<List<TemplateDTO>> getFavoritesPayments();

    Observable<TemplateDTO> getFavoriteDetails(String favoriteId);

    Observable<?> editFavPayments(TemplateDTO templateForUpdate);
}
