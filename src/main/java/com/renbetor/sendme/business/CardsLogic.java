/*
 * Resolves card BIN data and manages the user's saved cards using an injected card data source and
 * a remote worker. A BIN lookup tries these sources in order: the stored card's BIN, a remote
 * lookup by card id, a remote lookup by number, and finally a BinDTO built locally from the card
 * number and a default country. Card reads pass each emitted card through checkCardBin, so
 * incomplete BINs are replaced before callers see them. Update methods read the current card
 * synchronously, copy it, change fields and write the copy back, emitting one null item after the
 * write.
 */
package com.renbetor.sendme.business;

import android.content.Context;
import android.text.TextUtils;

import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.data.cards.ICardDataSource;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;
import com.renbetor.sendme.model.CardType;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CardsLogic implements ICardsLogic {

    /**
     * Country code for locally built BINs on source-side lookups and for saved cards that have an
     * expiry date.
     */
    private static final String DEFAULT_SRC_COUNTRY = "RUS";
    /**
     * Country code for locally built BINs on destination-side lookups and for saved cards with no
     * expiry date.
     */
    private static final String DEFAULT_DST_COUNTRY = "KGZ";

    /**
     * Member injection sets both injected fields after the constructor returns, so they are still
     * null inside the constructor.
     */
    @Inject
    protected ICardDataSource cardDataSource;

    @Inject
    protected CardsWorker apiWorker;

    @Inject
    public CardsLogic() {
    }

    @Override
    public Observable<Void> updateBins(Context context) {
        return apiWorker.updateBins(context);
    }

    /**
     * Each step runs only while the result so far is null or lacks a country code, brand name or
     * bank id. A non-empty card id adds two earlier steps: the saved card's BIN and a remote
     * lookup by id. The method returns null only when every step fails and value is empty or
     * shorter than six characters. It runs on the caller's thread and blocks on getCardDetailsSync
     * and on the worker's synchronous lookups.
     */
    private BinDTO getCardBinInfo(String value, String cardId, String countryCode) {
        BinDTO binDTO = null;
        if (!TextUtils.isEmpty(cardId)) {
            CardBasicDTO cardBasicDTO = getCardDetailsSync(cardId);
            if (cardBasicDTO != null && !isBinEmpty(cardBasicDTO.getBinDTO())){
                binDTO = cardBasicDTO.getBinDTO();
            }

            if (isBinEmpty(binDTO)) {
                binDTO = apiWorker.getBinInfoByCardId(cardId);
            }
        }

        if (isBinEmpty(binDTO)) {
            binDTO = apiWorker.getBinInfo(value);
        }

        if (isBinEmpty(binDTO)) {
            binDTO = createBinDTO(value, countryCode);
        }

        return binDTO;
    }

    /**
     * Builds a BinDTO from the card number alone. The brand comes from CardType.cardTypeByPan, the
     * bank id is the fixed text default, and the whole value is stored as the bin.
     */
    private BinDTO createBinDTO(String value, String countryCode) {
        if (!TextUtils.isEmpty(value) && value.length() >= 6) {
            BinDTO binDTO = new BinDTO();
            binDTO.setBin(value);
            binDTO.setBankId("default");
            binDTO.setCountryCode(countryCode);
            CardType cardType = CardType.cardTypeByPan(value);
            binDTO.setBrandName(cardType.name());
            binDTO.setBankName(cardType.getName());
            return binDTO;
        }

        return null;
    }

    /**
     * A BinDTO counts as unusable unless its country code, brand name and bank id are all
     * non-empty; bank name and bin are not checked.
     */
    private boolean isBinEmpty(BinDTO binDTO){
        return binDTO == null ||
                TextUtils.isEmpty(binDTO.getCountryCode()) ||
                TextUtils.isEmpty(binDTO.getBrandName()) ||
                TextUtils.isEmpty(binDTO.getBankId());
    }

    /**
     * The lookup runs on the calling thread when this method is called, not on subscription,
     * because Observable.just receives an already computed value. A null result is emitted as a
     * null item.
     */
    @Override
    public Observable<BinDTO> getCardBinInfo(final String value) {
        return Observable.just(getCardBinInfo(value, null, DEFAULT_SRC_COUNTRY));
    }

    /**
     * Behaves the same as getCardBinInfo(String); both fall back to the source country.
     */
    @Override
    public Observable<BinDTO> getSrcCardBinInfo(final String value) {
        return Observable.just(getCardBinInfo(value, null, DEFAULT_SRC_COUNTRY));
    }

    @Override
    public Observable<BinDTO> getDstCardBinInfo(final String value) {
        return Observable.just(getCardBinInfo(value, null, DEFAULT_DST_COUNTRY));
    }

    @Override
    public Observable<?> updateCards() {
        // Only delivery of the card list moves to the Android main thread.
        return getCards().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CardBasicDTO>> getCards() {
        // checkCardsBins changes the emitted DTOs in place, so subscribers see completed BINs on
        // every list the source emits.
        return cardDataSource.get().doOnNext(this::checkCardsBins);
    }

    final void checkCardsBins(List<CardBasicDTO> cardBasicDTOs) {
        for (CardBasicDTO card : cardBasicDTOs) {
            checkCardBin(card);
        }
    }

    /**
     * A card with an expiry date is treated as a source card and one without as a destination
     * card. A pan shorter than six characters leaves the BIN set to null.
     */
    final void checkCardBin(final CardBasicDTO card) {
        if (card != null && isBinEmpty(card.getBinDTO())) {
            card.setBinDTO(createBinDTO(card.getPan(), card.getExpiry() != null ? DEFAULT_SRC_COUNTRY : DEFAULT_DST_COUNTRY));
        }
    }

    @Override
    public Observable<CardBasicDTO> getCardDetails(String id) {
        return cardDataSource.get(id).doOnNext(this::checkCardBin);
    }

    @Override
    public CardBasicDTO getCardDetailsSync(String cardId) {
        // Blocks the calling thread until the first card arrives, and returns null if the source
        // completes without one.
        return getCardDetails(cardId).toBlocking().firstOrDefault(null);
    }

    @Override
    public Observable<Void> updateCardTitle(String cardId, String title) {
        // The current card is read when this method is called, before anyone subscribes to the
        // returned Observable.
        CardBasicDTO old = getCardDetailsSync(cardId);
        CardBasicDTO dto = new CardBasicDTO(old);
        dto.setTitle(title);
        return cardDataSource.update(cardId, dto).andThen(Observable.just(null));
    }

    @Override
    public Observable<Void> updateCardInfo(String cardId, String title, String cardHolder) {
        CardBasicDTO old = getCardDetailsSync(cardId);
        CardBasicDTO dto = new CardBasicDTO(old);
        dto.setTitle(title);
        dto.setCardholder(cardHolder);
        return cardDataSource.update(cardId, dto).andThen(Observable.just(null));
    }

    @Override
    public void updateCardHolder(String cardId, String cardholder) {
        CardBasicDTO old = getCardDetailsSync(cardId);
        // Writes only when the cardholder actually changes, and keeps the stored title;
        // TextUtils.equals treats two nulls as equal.
        if (old != null && !TextUtils.equals(cardholder, old.getCardholder())) {
            // The result and any error are discarded, so the caller gets no signal that the write
            // failed.
            updateCardInfo(cardId, old.getTitle(), cardholder).subscribe(aVoid -> {}, e -> {});
        }
    }

    @Override
    public Observable<Void> updateMainSrcCardStatus(String cardId, String title, String cardHolder, boolean mainStatus) {
        CardBasicDTO old = getCardDetailsSync(cardId);
        CardBasicDTO dto = new CardBasicDTO(old);
        dto.setTitle(title);
        dto.setCardholder(cardHolder);
        //меняем все
        dto.setDefaultSource(mainStatus);
        // The destination flag always follows the source flag, so a card is made main, or unmade,
        // on both sides at once.
        dto.setDefaultDestination(mainStatus);
        return cardDataSource.update(cardId, dto).andThen(Observable.just(null));
    }

    @Override
    public Observable<Void> deleteCard(String cardId) {
        return cardDataSource.delete(cardId).andThen(Observable.just(null));
    }

    @Override
    public BinDTO getBinInfo(SrcCardInfoRtDTO srcCardInfo) {
        // A null argument gives null. Otherwise the card id lets the saved card's BIN and the
        // remote id lookup be tried before the number.
        if (srcCardInfo == null) return null;
        return getCardBinInfo(srcCardInfo.getPan(), srcCardInfo.getCardId(), DEFAULT_SRC_COUNTRY);
    }

    @Override
    public BinDTO getBinInfo(DstCardInfoRtDTO dstCardInfo) {
        if (dstCardInfo == null) return null;
        return getCardBinInfo(dstCardInfo.getPan(), dstCardInfo.getCardId(), DEFAULT_DST_COUNTRY);
    }

    @Override
    public Observable<CardBasicDTO> getDefaultCard() {
        // Uses only the first card list. Cards whose defaultSource is true sort first; within each
        // group the newest registeredAt comes first, and a missing date counts as 0. The top card
        // is emitted, or nothing if the list is empty. Example: A (defaultSource null,
        // registeredAt 100) and B (false, 200) tie on the flag, so B wins.
        return getCards()
                .take(1)
                .flatMap(cardBasicDTOs -> Observable.from(cardBasicDTOs)
                        .sorted((cardBasicDTO, cardBasicDTO2) -> {
                            if(Boolean.TRUE.equals(cardBasicDTO.getDefaultSource()) == Boolean.TRUE.equals(cardBasicDTO2.getDefaultSource())) {
                                return -Long.compare(cardBasicDTO.getRegisteredAt() != null ? cardBasicDTO.getRegisteredAt() : 0,
                                        cardBasicDTO2.getRegisteredAt() != null ? cardBasicDTO2.getRegisteredAt() : 0);
                            }
                            if(cardBasicDTO.getDefaultSource() != null && cardBasicDTO.getDefaultSource()) {
                                return -1;
                            }
                            if(cardBasicDTO2.getDefaultSource() != null && cardBasicDTO2.getDefaultSource()) {
                                return 1;
                            }
                            return 0;
                        })
                        .limit(1))
                .doOnNext(cardBasicDTO -> {
                    // If the chosen card's defaultSource was never set, it is made main source and
                    // destination in the background. False counts as set, so an explicitly
                    // unmarked card is left alone.
                    if (cardBasicDTO.getDefaultSource() == null) {
                        updateMainSrcCardStatus(cardBasicDTO.getId(), cardBasicDTO.getTitle(), cardBasicDTO.getCardholder(), true)
                                .subscribe(aVoid -> {}, e -> {});
                    }
                });
    }
}
