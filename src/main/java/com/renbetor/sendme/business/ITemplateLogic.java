package com.renbetor.sendme.business;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;

import java.util.List;

import rx.Observable;

/**
 * Favorites are added from a payment state plus a name and deleted by name alone.
 */
public interface ITemplateLogic {
    Observable<?> addInFavorites(PaymentStateDTO dpsReq, String paymentName);

    Observable<?> deleteFromFavPayments(String paymentName);

    Observable<List<TemplateDTO>> getFavoritesPayments();

    Observable<TemplateDTO> getFavoriteDetails(String favoriteId);

    Observable<?> editFavPayments(TemplateDTO templateForUpdate);
}
