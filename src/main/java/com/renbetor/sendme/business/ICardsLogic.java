/*
 * Contract for payment cards and BIN data. Observable methods refresh, list, fetch, delete and
 * edit cards, and a synchronous detail lookup and cardholder update sit beside them. The BIN
 * methods resolve range info from a PAN or from a payment request's source or destination card
 * info, and updateBins takes an Android Context.
 */
package com.renbetor.sendme.business;

import android.content.Context;

import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;

import java.util.List;

import rx.Observable;

public interface ICardsLogic {

    Observable<?> updateCards();

    Observable<List<CardBasicDTO>> getCards();

    Observable<CardBasicDTO> getCardDetails(String id);

    CardBasicDTO getCardDetailsSync(String id);

    Observable<Void> deleteCard(String id);

    Observable<Void> updateCardInfo(String cardId, String title, String cardHolder);

    Observable<Void> updateCardTitle(String cardId, String title);

    Observable<CardBasicDTO> getDefaultCard();

    Observable<Void> updateMainSrcCardStatus(String cardId, String title, String cardHolder, boolean mainStatus);

    Observable<Void> updateBins(Context context);

    Observable<BinDTO> getCardBinInfo(String pan);

    BinDTO getBinInfo(SrcCardInfoRtDTO source);

    BinDTO getBinInfo(DstCardInfoRtDTO destination);

    Observable<BinDTO> getSrcCardBinInfo(String pan);

    Observable<BinDTO> getDstCardBinInfo(String pan);

    void updateCardHolder(String cardId, String cardholder);
}
