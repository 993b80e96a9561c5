/*
 * Source-card step of a card-to-card transfer built on the injected StartPaymentRtDTO. bindView
 * reads the destination already in that request, loads the user's cards, keeps those that
 * filterCard accepts, sorts them by last use and hands them to the view, or opens manual source
 * entry when none remain. setSrcCard writes the chosen source into the request and picks the next
 * step from whether a destination exists and whether its country matches the source's. Bank logos
 * are delegated to the bank-resource logic.
 */
package com.renbetor.sendme.view.payment.card2card.src.choose;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lists the saved cards usable as the source of a card-to-card transfer and routes the user to the
 * next payment step.
 */
public class Card2CardChooseSrcCardPresenter extends BasePresenter<ICard2CardChooseSrcCardView>
        implements ICard2CardChooseSrcCardPresenter {

    /**
     * Refreshed in bindView; while null, filterCard and setSrcCard skip every check against the
     * destination.
     */
    protected BinDTO dstBinInfo = null;
    /**
     * Null when the request has no destination; card.getId().equals(null) is then false, so no
     * card is excluded by id.
     */
    protected String dstCardId = null;

    @Inject protected StartPaymentRtDTO startPaymentRtDTO;
    @Inject protected ICardsLogic cardsLogic;
    @Inject protected IBankResLogic bankResLogic;
    @Inject protected PaymentDirectionLogic paymentDirectionLogic;

    @Inject
    public Card2CardChooseSrcCardPresenter(Authenticator authenticator) {
        super(authenticator);
    }

    /**
     * A destination chosen before (a card refill) excludes itself and limits the sources to those
     * the direction supports with it. Most recently used sources come first.
     */
    @Override public void bindView(ICard2CardChooseSrcCardView view) {
        // Read on every bind and before the card subscription starts, so the filter uses the
        // destination as it stands at that moment.
        dstBinInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getDst());
        dstCardId = startPaymentRtDTO.getDst() != null ? startPaymentRtDTO.getDst().getCardId() : null;

        super.bindView(view);

        // Negating Long.compare puts larger getSourceAt values first, with null counted as 0:
        // times 300, null and 100 come out as 300, 100, null. Results are observed on the main
        // thread because handleCards touches the view.
        compositeSubscription.add(cardsLogic.getCards()
                .flatMap(cards ->
                        Observable.from(cards)
                                .filter(this::filterCard)
                                .sorted((lhs, rhs) -> -Long.compare(lhs.getSourceAt() != null ? lhs.getSourceAt() : 0L, rhs.getSourceAt() != null ? rhs.getSourceAt() : 0L))
                                .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCards, this::handleError)
        );
    }

    @Override
    public void setSrcCard(CardBasicDTO card) {
        // Only the card id is stored in the request; the second SrcCardInfoRtDTO argument is null.
        startPaymentRtDTO.setSrc(new SrcCardInfoRtDTO(card.getId(), null));

        // No destination yet means the destination is chosen next. TextUtils.equals treats two
        // null country codes as equal, so a source coded RU with a destination coded RU, or both
        // null, goes to the amount step.
        if (startPaymentRtDTO.getDst() == null) {
            view.openFragment(Card2CardChooseDstCardFragment.newInstance());
        } else if (dstBinInfo == null
                || TextUtils.equals(card.getBinDTO().getCountryCode(), dstBinInfo.getCountryCode())) {
            view.openFragment(Card2CardAmountFragment.newInstance());
        } else {
            // Cards of different countries need the sender's billing address.
            view.openFragment(Card2CardBillingAddressFragment.newInstance());
        }
    }

    /**
     * With no usable card the user enters a new source card instead.
     */
    protected void handleCards(List<CardBasicDTO> list) {
        if (list == null || list.size() == 0) {
            // Opened with the extra false argument, unlike the step changes in setSrcCard.
            view.openFragment(BaseSrcCardFragment.newInstance(), false);
        } else {
            view.setCards(list);
        }
    }

    protected boolean filterCard(CardBasicDTO card) {
        // Only verified, unexpired and unblocked cards can be sources.
        if (card.getState() != CardBasicDTO.State.VERIFIED || card.getExpired() || card.getBlocked())
            return false;

        // Dropping a card without BIN data here keeps the direction checks below from receiving
        // null; card.getId() itself must be non-null.
        if (card.getId().equals(dstCardId) || card.getBinDTO() == null)
            return false;

        // Without destination BIN data only the source's support for card-to-card is checked;
        // otherwise the source and destination pair must be supported together.
        return dstBinInfo == null ?
                paymentDirectionLogic.isDirectionSupportedForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD, card.getBinDTO()) :
                paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(PaymentDirectionLogic.Direction.CARD_TO_CARD, card.getBinDTO(), dstBinInfo);
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        // Returns only what the bank-resource logic already holds in its cache; the card list
        // fetches logos through getBankResource instead.
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }

    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        return bankResLogic.getBankLogoSmall(bankId);
    }
}
