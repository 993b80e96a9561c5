/*
 * Presents the payment start screen: for signed-in users it loads saved cards, keeps those usable
 * as a source for the injected payment direction, and shows them with the default card on top and
 * the rest by latest sourceAt. When the user picks a card, or none, setSrcCard records the source
 * in the shared StartPaymentRtDTO and then opens the next screen, chosen by direction, whether a
 * destination is set, and card countries. The addInProfile flag set through
 * updateSourceCardAddInProfile only affects source records built after it changes. Async work is
 * added to the base class's compositeSubscription, and results reach the view on the Android main
 * thread.
 */
package com.renbetor.sendme.view.payment.main;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PaymentMainPresenter
        extends BaseMasterpassPresenter<IPaymentMainView>
        implements IPaymentMainPresenter {

    protected ICardsLogic cardsLogic;
    protected IBankResLogic bankResLogic;
    protected PaymentDirectionLogic.Direction direction;
    protected PaymentDirectionLogic paymentDirectionLogic;
    /**
     * Request being assembled across the payment flow; setSrcCard writes its source, and its
     * destination, if already set, steers both filtering and navigation.
     */
    protected StartPaymentRtDTO startPaymentRtDTO;

    /**
     * Defaults to true; read only when setSrcCard builds a source record with the three-argument
     * constructor.
     */
    protected boolean addInProfile = true;

    @Inject
    PaymentMainPresenter(Authenticator authenticator,
                         ICardsLogic cardsLogic,
                         IBankResLogic bankResLogic,
                         PaymentDirectionLogic.Direction direction,
                         PaymentDirectionLogic paymentDirectionLogic,
                         StartPaymentRtDTO startPaymentRtDTO,
                         IMasterpassLogic masterpassLogic,
                         IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
        this.cardsLogic = cardsLogic;
        this.bankResLogic = bankResLogic;
        // payment direction
        this.direction = direction;
        this.paymentDirectionLogic = paymentDirectionLogic;
        this.startPaymentRtDTO = startPaymentRtDTO;
    }

    @Override
    public void bindView(IPaymentMainView view) {
        super.bindView(view);
        Log.i("binres", "bindView");
        // The destination card is excluded from the source list so one card is never offered as
        // both ends; dstCardId stays null when no destination is set.
        String dstCardId = startPaymentRtDTO.getDst() != null ? startPaymentRtDTO.getDst().getCardId() : null;
        // When the destination's BIN info is known, the filter checks the direction against both
        // BINs; otherwise it checks only the source BIN.
        BinDTO dstBinInfo = getDstBinInfo();
        // Guests get no card list. Cards that are unverified, expired, blocked or without BIN info
        // are dropped before the direction check, then the rest are sorted by compareCards and
        // delivered to the view as one list.
        if (isAuthorizedUser())
            compositeSubscription.add(cardsLogic.getCards()
                    .flatMap(cards ->
                        Observable.from(cards)
                                .filter(card -> (card.getState() == CardBasicDTO.State.VERIFIED)
                                        && (!card.getExpired())
                                        && (!card.getBlocked())
                                        && (!TextUtils.equals(card.getId(), dstCardId))
                                        && (card.getBinDTO() != null)
                                        && (dstBinInfo == null ?
                                            paymentDirectionLogic.isDirectionSupportedForSource(direction, card.getBinDTO()) :
                                            paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(direction, card.getBinDTO(), dstBinInfo)
                                        ))
                                .sorted(this::compareCards)
                                .toList()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setCards, this::handleError));
    }

    /**
     * Overridable ordering hook; a negative result lists card1 before card2.
     */
    protected int compareCards(CardBasicDTO card1, CardBasicDTO card2) {
        return compareCardsByMainCard(card1, card2);
    }

    /**
     * Cards flagged as default source come first; when both or neither are default, the tie goes
     * to compareCardsBySourceAt. Example: A with default true and B with default null returns -1,
     * so A is listed first whatever their sourceAt.
     */
    protected int compareCardsByMainCard(CardBasicDTO card1, CardBasicDTO card2) {
        if (Boolean.TRUE.equals(card1.getDefaultSource()) == Boolean.TRUE.equals(card2.getDefaultSource()))
            return compareCardsBySourceAt(card1, card2);
        else if (card1.getDefaultSource() != null && card1.getDefaultSource())
            return -1;
        else if (card2.getDefaultSource() != null && card2.getDefaultSource())
            return 1;
        // Not reached: false and null both count as "not default" and are compared by time above.
        return 0;
    }

    /**
     * Orders by sourceAt descending, with null counted as 0 so such cards go last. Example:
     * sourceAt 500 vs 100 gives -Long.compare(500, 100) = -1, so the 500 card is listed first.
     */
    protected int compareCardsBySourceAt(CardBasicDTO card1, CardBasicDTO card2) {
        long sourceAt1 = card1.getSourceAt() != null ? card1.getSourceAt() : 0;
        long sourceAt2 = card2.getSourceAt() != null ? card2.getSourceAt() : 0;
        return -Long.compare(sourceAt1, sourceAt2);
    }

    /**
     * Loads the small bank logo asynchronously; the FromCache variant below returns the cached
     * bitmap directly instead.
     */
    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        return bankResLogic.getBankLogoSmall(bankId);
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }

    @Override
    public void setSrcCard(CardBasicDTO card, String masterpassRequestToken) {
        // If Masterpass applies to this card, the source record also carries addInProfile;
        // otherwise the two-argument form is used. A null card clears the source in both branches.
        // The source is set before navigating because later steps, such as
        // checkDstCardForAuthUser, read its card id.
        if (canShowMasterpassForCard(card, masterpassRequestToken))
            startPaymentRtDTO.setSrc(card != null ?
                    new SrcCardInfoRtDTO(card.getId(), null, addInProfile) : null);
        else
            startPaymentRtDTO.setSrc(card != null ?
                    new SrcCardInfoRtDTO(card.getId(), null) : null);
        // add card
        if (card == null) {
            // Passes the Masterpass request token on to the card entry screen.
            view.openFragment(BaseSrcCardFragment.newInstance(masterpassRequestToken));
            // card known
        } else
            openNextScreenForNonNullCard(card);
    }

    /**
     * Expects a non-null card; for CARD_TO_CARD with known destination BIN info and for
     * CARD_TO_CASH, the card's BIN info and country code are dereferenced.
     */
    private void openNextScreenForNonNullCard(CardBasicDTO card) {
        BinDTO dstBinInfo = getDstBinInfo();
        switch (direction) {
            case CARD_TO_CARD: {
                // Without a destination, signed-in users choose from saved cards and guests type
                // one in. With a destination, a card country different from the destination's adds
                // a billing address step before the amount, while unknown destination BIN info
                // skips it.
                if (startPaymentRtDTO.getDst() == null) {
                    if (isAuthorizedUser())
                        view.openFragment(Card2CardChooseDstCardFragment.newInstance());
                    else
                        view.openFragment(Card2CardDstCardFragment.newInstance());
                } else {
                    // dst defined
                    if (dstBinInfo == null ||
                            // dst defined, same country
                            TextUtils.equals(card.getBinDTO().getCountryCode(), dstBinInfo.getCountryCode()))
                        view.openFragment(Card2CardAmountFragment.newInstance());
                    else
                        // dst defined, different countries
                        view.openFragment(Card2CardBillingAddressFragment.newInstance());
                }
                break;
            }
            case CARD_TO_CARD_INT: {
                // For international transfers, a signed-in user without a destination sees the
                // saved-card chooser only when checkDstCardForAuthUser finds a usable card; a set
                // destination goes straight to the amount with no billing address step.
                if (startPaymentRtDTO.getDst() == null) {
                    if (isAuthorizedUser())
                        checkDstCardForAuthUser(card.getBinDTO());
                    else
                        view.openFragment(Card2CardDstCardFragment.newInstance());
                } else
                    // dst defined
                    view.openFragment(Card2CardAmountFragment.newInstance());
                break;
            }
            case CARD_TO_CASH: {
                // Only the source card's country picks the cash flow: "KAZ" opens the Kazpost
                // sender form, and any other code opens the direction picker.
                switch (card.getBinDTO().getCountryCode()) {
                    case "KAZ":
                        view.openFragment(Card2CashKazpostSenderFragment.newInstance());
                        break;
                    default:
                        view.openFragment(Card2CashDirectionFragment.newInstance());
                        break;
                }

                break;
            }
            case CARD_TO_MOBILE: {
                view.openFragment(Card2MobileProvidersFragment.newInstance());
                break;
            }
            case CARD_TO_WALLET: {
                view.openFragment(Card2WalletListFragment.newInstance());
                break;
            }
            case CARD_TO_LOGIN: {
                view.openFragment(Card2LoginNumberFragment.newInstance());
                break;
            }
        }
    }

    // Opens the destination card chooser only if the user has a suitable saved card
    private void checkDstCardForAuthUser(BinDTO binDto) {
        // Candidate destinations are saved cards that are not blocked, not expired and not the
        // chosen source, for which the direction supports the source BIN paired with the card's
        // BIN. Unlike the source list, no VERIFIED check is made. Requires the source to be set
        // already.
        compositeSubscription.add(
            cardsLogic.getCards()
                .flatMap(cards -> Observable.from(cards)
                        .filter(card -> {
                            if (card.getBlocked())
                                return false;
                            if (card.getExpired())
                                return false;
                            if (card.getId().equals(startPaymentRtDTO.getSrc().getCardId()))
                                return false;
                            return paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(direction, binDto, card.getBinDTO());
                        }).toList())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleCheckCardResult, this::handleError)
        );
    }

    final void handleCheckCardResult(List<CardBasicDTO> cards) {
        // A null or empty result falls back to manual destination entry.
        if (cards != null && cards.size() > 0)
            view.openFragment(Card2CardChooseDstCardFragment.newInstance());
        else
            view.openFragment(Card2CardDstCardFragment.newInstance());
    }

    /**
     * Null means no destination BIN info is available; callers then skip the destination-based
     * checks.
     */
    private BinDTO getDstBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getDst());
    }

    @Override
    public void updateSourceCardAddInProfile(boolean addInProfile) {
        // Takes effect only for setSrcCard calls made after it.
        this.addInProfile = addInProfile;
    }
}
