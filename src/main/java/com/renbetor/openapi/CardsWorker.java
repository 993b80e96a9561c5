package com.renbetor.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.BinListDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.utils.TextReaderUtils;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps the card endpoints of openApi.cardAPI() and keeps cards and BIN data in the local
 * Repository.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CardsWorker {

    private final OpenApi openApi;

    public CardsWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    /**
     * Return list of cards from local database and fill bin information
     */
    public Observable<List<CardBasicDTO>> cards() {
        // Repository.Cards.cards() is subscribed on the io scheduler. fillBin blocks for each card
        // and makes an API request for any card whose BIN is stored neither by PAN nor by card id.
        return Observable.just(null).observeOn(Schedulers.io())
                .flatMap(ignore -> Repository.Cards.cards()
                        .doOnNext(cards -> fillBin(cards)));
    }

    /**
     * Update local cards from end point
     */
    public Observable<?> updateCards() {
        return openApi.cardAPI().cards()
                .doOnNext(cards -> Repository.Cards.update(cards));
    }

    /**
     * Fill bin information for list of cards
     * @param cards list of cards
     */
    void fillBin(List<CardBasicDTO> cards) {
        for (CardBasicDTO card : cards) {
            fillBin(card);
        }
    }

    /**
     * Fill bin information for card
     * @param card card to fill bin information
     */
    void fillBin(CardBasicDTO card) {
        // Every path of binInfoForCard emits exactly one item, possibly null, so first() never
        // fails on an empty stream.
        card.setBinDTO(binInfoForCard(card).toBlocking().first());
    }

    /**
     * Return Observable Card DTO with cached bin data
     * @param cardId card id
     */
    @Deprecated
    public Observable<CardBasicDTO> card(String cardId) {
        return
            //get card from local database and fill it with bin info
            Observable.just(cachedCardSync(cardId))
            //merge with update card
            .mergeWith(updateCard(cardId)
                //remap to local card info
                .map(ignore -> cachedCardSync(cardId))
            );
    }

    /**
     * Return cached (local Repository) card information
     * @param cardId card id
     * @return Card DTO if found in cache or null
     */
    public CardBasicDTO cachedCardSync(String cardId) {
        CardBasicDTO dto = Repository.Cards.getCard(cardId);
        if (dto != null) {
            // The BIN is the first six PAN characters; a PAN shorter than six characters throws
            // here.
            BinDTO binDTO = getBinDTOForBin(dto.getPan().substring(0, 6));
            if (binDTO == null) {
                // Falls back to the BIN stored for this card id by an earlier API request.
                binDTO = Repository.Bins.getBinByCardId(cardId);
            }

            dto.setBinDTO(binDTO);
        }
        return dto;
    }

    /**
     * Update information about card from api and save it into local database
     * @param cardId card id
     * @return public Observable nothing
     */
    public Observable<Void> updateCard(String cardId) {
        return openApi.cardAPI().cardInfo(cardId)
                .doOnNext(cardDTO -> Repository.Cards.saveCard(cardDTO))
                .flatMap(cardDTO -> Observable.just(null));
    }

    /**
     * Change card title via gate api
     *
     * @param cardId card id
     * @return public observable void
     */
    public Observable<Void> changeCardTitle(String cardId, String title) {
        return openApi.cardAPI().cardUpdate(cardId, title, null, null)
                .flatMap(response -> updateCards())
                .flatMap(response -> Observable.just(null))
                ;
    }

    public Observable<Void> changeCardInfo(String cardId, String title, String cardholder) {
        return openApi.cardAPI().cardUpdate(cardId, title, cardholder, null)
                .flatMap(response -> updateCards())
                .flatMap(response -> Observable.just(null))
                ;
    }

    /**
     * Change card default status via gate api
     *
     * @param cardId card id
     * @param isDefault is this card default
     * @return public observable void
     */
    public Observable<Void> changeCardDefaultStatus(String cardId,
                                                    String title,
                                                    String cardholder,
                                                    Boolean isDefault) {
        return openApi.cardAPI().setDefaultCard(cardId, title, cardholder, null, isDefault, isDefault)
            //reload cards
            .flatMap(response -> updateCards())
            .flatMap(response -> Observable.just(null))
            ;
    }

    /**
     * Change card default status via gate api
     *
     * @param cardId card id
     * @param isDefault is this card default
     * @return public observable void
     */
    public Observable<Void> changeSrcCardDefaultStatus(String cardId,
                                                       String title,
                                                       String cardholder,
                                                       Boolean isDefault) {
        return openApi.cardAPI().setDefaultCard(cardId, title, cardholder, null, isDefault, isDefault)
                //reload cards
                .flatMap(response -> updateCards())
                .flatMap(response -> Observable.just(null))
                ;
    }

    /**
     * Change card default status via gate api
     *
     * @param cardId card id
     * @param isDefault is this card default
     * @return public observable void
     */
    public Observable<Void> changeDstCardDefaultStatus(String cardId,
                                                       String title,
                                                       String cardholder,
                                                       Boolean isDefault) {
        return openApi.cardAPI().setDefaultCard(cardId, title, cardholder, null, isDefault, isDefault)
                //reload cards
                .flatMap(response -> updateCards().flatMap(result -> Observable.just(null)))
                ;
    }

    /**
     * Delete card via gate api
     *
     * @param cardId card id
     * @return public observable void
     */
    public Observable<Void> deleteCard(String cardId) {
        return openApi.cardAPI().cardDeleteById(cardId)
                .doOnNext(response -> Repository.Cards.deleteCard(cardId));
    }

    //bins

    /**
     * Update bins data. If loaded version differs from local - will update local
     */
    public Observable<Void> updateBins(Context context) {
        return
            loadBins(context)
            .doOnNext(binListDTO -> {
                long lastTs = binListDTO.getLastEditTimestamp();
                //get current ts
                long currentTs = Repository.Bins.getLastEditTimestamp();
                // Any difference, not only a newer timestamp, replaces the whole BIN table.
                if (lastTs != currentTs) {
                    Repository.Bins.deleteAll();
                    Repository.Bins.saveAll(binListDTO.getBins());
                    // The timestamp is saved last. If deleting or saving bins throws, the old
                    // timestamp remains and the next update retries.
                    Repository.Bins.saveLastEditTimestamp(lastTs);
                }
            })
            .flatMap(binListDTO -> Observable.just((Void)null))
            ;
    }

    public Observable<BinListDTO> loadBins(Context context) {
        //if local db is empty - get from local file
        //if local is synced - get from remote
        return
            Repository.Bins.getLastEditTimestamp() == 0L ?
            loadBinsLocal(context) : loadBinsRemote();
    }

    public Observable<BinListDTO> loadBinsRemote() {
        long lastEditTimestamp = Repository.Bins.getLastEditTimestamp();
        return
            openApi.cardAPI().cardBinList(lastEditTimestamp);
    }

    private Observable<BinListDTO> loadBinsLocal(Context context) {
        return
            Observable.defer(() -> Observable.just(new Gson().fromJson(readLocalBins(context), BinListDTO.class)))
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(throwable -> loadBinsRemote());
    }

    private String readLocalBins(Context context) {
        // The resource name comes from the build type, e.g. TEST reads bin_test and PROD reads
        // bin_prod.
        return TextReaderUtils.loadFileFromRaw(context, "bin_" + openApi.getBuildType().name().toLowerCase());
    }

    /**
     * return observable with bin info from local bin list
     * @param bin bin number (first 6 chars)
     * @return bin info
     */
    public Observable<BinDTO> binInfo(String bin) {
        return Observable.just(getBinDTOForBin(bin));
    }

    /**
     * return bin info from local bin list
     * @param bin bin number (first 6 chars)
     * @return bin info
     */
    public BinDTO getBinInfo(String bin) {
        return getBinDTOForBin(bin);
    }

    /**
     * Get bin info for bin number from local DB
     * @param bin bin
     */
    public BinDTO getBinDTOForBin(String bin) {
        return Repository.Bins.getBin(bin);
    }

    /**
     * Get observable bin info for card
     * @param card card dto
     */
    public Observable<BinDTO> binInfoForCard(CardBasicDTO card) {
        return binInfoForCard(card.getId(), card.getPan());
    }

    /**
     * Get observable bin info for src-dest
     */
    public Observable<BinDTO> binInfoForSrcDest (SrcDestDTO dto) {
        return binInfoForCard(dto.getCardId(), dto.getPan());
    }

    /**
     * Get observable bin info by pan, falling back to card id
     */
    public Observable<BinDTO> binInfoForCard(String cardId, String pan) {
        // The lookup goes by PAN first, then by card id (local, then API). With no card id, a
        // single null is emitted.
        BinDTO binDTO = getBinDTOForBin(pan);
        if (binDTO != null) {
            return Observable.just(binDTO);
        }
        else if (!TextUtils.isEmpty(cardId)) {
            return binInfoByCardId(cardId);
        }
        else {
            return Observable.just(null);
        }
    }

    /**
     * Get observable bin info for card - use api (if not stored locally) and save to local
     * @param cardId card id
     */
    public Observable<BinDTO> binInfoByCardId(String cardId) {
        // getBinInfoByCardId runs when this is called, so a needed API request blocks the caller
        // rather than the subscriber.
        return Observable.just(getBinInfoByCardId(cardId));
    }

    /**
     * Get bin info for card - use api (if not stored locally) and save to local
     * @param cardId card id
     */
    public BinDTO getBinInfoByCardId(String cardId) {
        //try to get from DB
        BinDTO binDTO = Repository.Bins.getBinByCardId(cardId);
        if (binDTO == null) {
            binDTO = requestBinInfoByCardId(cardId);
        }
        return binDTO;
    }

    /**
     * Get bin info for card from API
     * @param cardId card id
     */
    private BinDTO requestBinInfoByCardId(String cardId) {
        //we have no bin info for this card, download and save
        List<BinDTO> binInfo;
        try {
            binInfo = openApi.cardAPI().cardBinInfoByCardId(cardId).toBlocking().first();
        }
        catch (Exception e) {
            // Any failure returns null and stores nothing, so the next lookup for this card asks
            // the API again.
            return null;
        }

        //no bin info for this card
        if (binInfo == null || binInfo.size() == 0) {
            // An empty answer is stored as a blank BinDTO tagged with the card id. Later lookups
            // by card id can then find it locally rather than asking the API again.
            binInfo = Arrays.asList(new BinDTO());
        }

        //use last ts version
        long lastEditTimestamp = Repository.Bins.getLastEditTimestamp();
        for (BinDTO dto : binInfo) {
            dto.setCardId(cardId);
            // Every entry gets the current BIN list timestamp.
            dto.setTs(lastEditTimestamp);
        }

        //save to local
        Repository.Bins.saveAll(binInfo);
        return Repository.Bins.getBinByCardId(cardId);
    }

    /**
     * Add card with PAN only
     *
     * @param cardNumber card number
     */
    public Observable<CardBasicDTO> addCard(String cardNumber) {
        return openApi.cardAPI().addCard(cardNumber);
    }

    /**
     * Add card with PAN and expire date
     *
     * @param cardNumber card number
     * @param expireDate expire date
     */
    public Observable<CardBasicDTO> addCard(String cardNumber, String expireDate) {
        return openApi.cardAPI().addCard(cardNumber, expireDate);
    }

    /**
     * Add card with title, PAN and expire date
     *
     * @param title card title
     * @param pan card number
     * @param expiry expire date
     */
    public Observable<CardBasicDTO> addCard(String title, String pan, String expiry) {
        return openApi.cardAPI().addCard(title, pan, expiry);
    }

    /**
     * Add card with title, PAN, expire date and card holder
     *
     * @param title card title
     * @param pan card number
     * @param expiry expire date
     * @param cardholder card holder name
     */
    public Observable<CardBasicDTO> addCard(String title,
                                            String pan,
                                            String expiry,
                                            String cardholder) {
        return openApi.cardAPI().addCard(title, pan, expiry, cardholder);
    }
}
