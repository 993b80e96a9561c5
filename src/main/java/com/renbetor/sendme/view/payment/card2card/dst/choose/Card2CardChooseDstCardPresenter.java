/*
 * Chooses the transfer destination for a card-to-card payment, writing it into the shared injected
 * StartPaymentRtDTO request. bindView reads the source card's BIN and id, picks the payment
 * direction and clears any earlier destination. It then loads the user's cards, keeps the usable
 * ones other than the source, sorts them and sends them to the view, or jumps to manual card entry
 * when none remain. setDstCard stores the chosen card and routes to cardholder entry, the billing
 * address screen or the amount screen, based on country and stored data.
 */
package com.renbetor.sendme.view.payment.card2card.dst.choose;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.utils.StringUtils;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class Card2CardChooseDstCardPresenter extends BasePresenter<ICard2CardChooseDstCardView>
        implements ICard2CardChooseDstCardPresenter {

    /**
     * These three are computed in bindView and read by filterCard and setDstCard, so bindView must
     * run before either.
     */
    protected BinDTO srcBinInfo = null;
    protected String srcCardId = null;

    protected PaymentMenuItemDTO paymentDirection;

    @Inject protected IAddressLogic addressLogic;
    @Inject protected IBankResLogic bankResLogic;
    @Inject protected ICardsLogic cardsLogic;
    @Inject protected UserSharedPrefs userPrefs;
    @Inject protected PaymentDirectionLogic paymentDirectionLogic;
    @Inject protected StartPaymentRtDTO startPaymentRtDTO;

    @Inject
    public Card2CardChooseDstCardPresenter(Authenticator authenticator) {
        super(authenticator);
    }

    @Override public void bindView(ICard2CardChooseDstCardView view) {
        srcBinInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
        // srcCardId stays null unless the source is referenced by card id.
        if (startPaymentRtDTO.getSrc() != null && startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {
            srcCardId = startPaymentRtDTO.getSrc().getCardId();
        }

        paymentDirection = paymentDirectionLogic.directionForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD, srcBinInfo);

        // Resets the destination so a card chosen on an earlier visit does not stay in the request
        // until a new one is tapped.
        startPaymentRtDTO.setDst(null);

        // The base bind runs before the card load is subscribed, because handleCards reports
        // through view. The sort negates the comparison of destinationAt, with null counted as 0,
        // so times 300, null, 120 come out as 300, 120, null.
        super.bindView(view);

        // Usable destination cards, most recently used first
        compositeSubscription.add(cardsLogic.getCards()
                .flatMap(cards ->
                        Observable.from(cards)
                                .filter(this::filterCard)
                                .sorted((lhs, rhs) -> -Long.compare(lhs.getDestinationAt() != null ? lhs.getDestinationAt().longValue() : 0L, rhs.getDestinationAt() != null ? rhs.getDestinationAt().longValue() : 0L))
                                .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCards, this::handleError)
        );
    }

    /* ICard2CardChooseDstCardPresenter */

    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        return bankResLogic.getBankLogoSmall(bankId);
    }

    @Override
    public void setDstCard(CardBasicDTO model) {

        // The destination is stored before routing, so every branch below leaves the chosen card
        // id in the request.
        DstCardInfoRtDTO dstDTO = new DstCardInfoRtDTO(EnumDstFunds.card_id);
        dstDTO.setCardId(model.getId());
        startPaymentRtDTO.setDst(dstDTO);

        // Cross-border case: the source and destination BIN country codes differ, as with "US" and
        // "GB", so a cardholder name is needed. Equal codes skip straight to the amount screen.
        if (!TextUtils.equals(srcBinInfo.getCountryCode(), model.getBinDTO().getCountryCode())) {
            String cardholder = model.getCardholder();
            // With no stored name, the manual destination screen is opened to collect one.
            if (TextUtils.isEmpty(cardholder))
                view.openFragment(Card2CardDstCardFragment.newInstance());
            else {
                // The name goes through StringUtils.replaceExtraSpaces before it is stored on the
                // destination object created above.
                String normalizedCardholder = StringUtils.replaceExtraSpaces(cardholder.toString());

                startPaymentRtDTO.getDst().setCardholder(normalizedCardholder);
                if (!TextUtils.equals(srcBinInfo.getCountryCode(), model.getBinDTO().getCountryCode()))
                    checkAddresAndOPenNextScreen();
                else
                    view.openFragment(Card2CardAmountFragment.newInstance());
            }
         } else {
            view.openFragment(Card2CardAmountFragment.newInstance());
        }
    }

    /**
     * When the user has not chosen to use a default address, the billing address screen opens.
     * Otherwise an authorized user's first saved address fills the srcCity, srcPostCode and
     * srcStreet parameters and the flow skips to the amount screen. Guests, and users with no
     * saved address, get the billing address screen.
     */
    public void checkAddresAndOPenNextScreen() {
        if (!userPrefs.isUseAddressByDefault()) {
            view.openFragment(Card2CardBillingAddressFragment.newInstance());
        } else {
            AddressDTO address = null;
            if (isAuthorizedUser()) {
                List<AddressDTO> addresses = addressLogic.getSavedAddresses();
                // A null or empty list leaves address null, which leads to the billing address
                // screen.
                if (addresses != null && addresses.size() > 0)
                    address = addresses.get(0);
            }
            if (address != null) {
                startPaymentRtDTO.putParameter("params.srcCity", address.getCity());
                startPaymentRtDTO.putParameter("params.srcPostCode", address.getPostalCode());
                startPaymentRtDTO.putParameter("params.srcStreet", address.getStreetAddress());

                view.openFragment(Card2CardAmountFragment.newInstance());
            } else {
                view.openFragment(Card2CardBillingAddressFragment.newInstance());
            }
        }
    }

    /**
     * A null or empty filtered list sends the user straight to manual card entry, passing false to
     * openFragment; otherwise the list is shown.
     */
    protected void handleCards(List<CardBasicDTO> list) {
        if (list == null || list.size() == 0) {
            view.openFragment(Card2CardDstCardFragment.newInstance(), false);
        } else {
            view.setCards(list);
        }
    }

    /**
     * Cheap flag checks run first. Blocked cards, expired cards and the source card itself are
     * rejected; the rest are kept only if the direction logic accepts the source and destination
     * BINs.
     */
    protected boolean filterCard(CardBasicDTO cardBasic) {
        if (cardBasic.getBlocked())
            return false;

        if (cardBasic.getExpired())
            return false;

        // When srcCardId is null, equals returns false, so no card is excluded by id.
        if (cardBasic.getId().equals(srcCardId))
            return false;

        return paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(paymentDirection, srcBinInfo, cardBasic.getBinDTO());
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        // The synchronous counterpart of getBankResource, reading from the logic's cache.
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }
}
