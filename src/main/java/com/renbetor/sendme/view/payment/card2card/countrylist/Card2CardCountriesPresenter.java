/*
 * Shows the countries available for a card-to-card payment and picks the next screen when one is
 * chosen. bindView looks up BIN info for the source card, resolves the payment direction from it,
 * and sends the view a name-sorted country list with an extra entry at the top. onCountryClicked
 * reads srcBinInfo and paymentDirection, which bindView sets, so for an authorized user without a
 * destination card bindView must run first. Every subscription goes into compositeSubscription
 * from BasePresenter.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.info.Country;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CountryCardInfo;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class Card2CardCountriesPresenter extends BasePresenter<ICard2CardCountriesView> {

    ICardsLogic cardsLogic;


    protected PaymentDirectionLogic          paymentDirectionLogic;
    protected PaymentDirectionLogic.Direction direction;
    protected StartPaymentRtDTO               startPaymentRtDTO;
    /**
     * Stays null until bindView runs; the destination-card filter passes it to the direction check
     * as the source BIN.
     */
    protected BinDTO                         srcBinInfo  = null;
    /**
     * Menu item that bindView resolves for CARD_TO_CARD; it is later used to test whether each
     * saved card can be a destination.
     */
    protected PaymentMenuItemDTO              paymentDirection;




    @Inject
    public Card2CardCountriesPresenter(Authenticator authenticator,
                                       PaymentDirectionLogic paymentDirectionLogic,
                                       PaymentDirectionLogic.Direction direction,
                                       StartPaymentRtDTO startPaymentRtDTO,
                                       ICardsLogic cardsLogic) {
        super(authenticator);
        this.paymentDirectionLogic = paymentDirectionLogic;
        this.direction = direction;
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.cardsLogic = cardsLogic;
    }

    @Override
    public void bindView(ICard2CardCountriesView view) {
        super.bindView(view);


        // getItems fetches this same BIN info again, so each bind queries cardsLogic twice.
        BinDTO binInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
        srcBinInfo = binInfo;
        // Uses the CARD_TO_CARD constant, while getItems uses the injected direction.
        paymentDirection = paymentDirectionLogic.directionForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD, binInfo);

        // Countries sorted by name, with an "auto-detect" entry on top
        Observable<List<CountryCardInfo>> countriesForDirection = Observable.just(getItems())
                  .flatMap(x -> Observable.from(x)
                          .sorted((c1, c2) -> compareCountries(c1, c2))
                          .toList()
                   )
                  .flatMap(y -> {
                      // This entry is built after sorting, so its name never takes part in the
                      // comparison. It offers Maestro, MasterCard and Visa.
                      CountryCardInfo autoinfo = new CountryCardInfo(new Country("","Автоопределение"));

                      autoinfo.addCardType(CardType.MAESTRO.getName());
                      autoinfo.addCardType(CardType.MASTERCARD.getName());
                      autoinfo.addCardType(CardType.VISA.getName());


                      // Inserting at index 0 shifts the sorted countries down, so [Armenia,
                      // Belarus] becomes [auto-detect, Armenia, Belarus].
                      y.add(0, autoinfo);

                      return Observable.just(y);
                  });



        // No scheduler is involved, so the chain runs synchronously and updateCountries is called
        // on the binding thread before bindView returns.
        compositeSubscription.add(
                countriesForDirection
                   .subscribe(view::updateCountries)
        );

    }


    /**
     * Countries that paymentDirectionLogic allows for the injected direction and the source card's
     * BIN.
     */
    public List<CountryCardInfo> getItems() {

        BinDTO binInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());

        return paymentDirectionLogic.getCountriesForSource(direction, binInfo);
    }

    /**
     * Case-insensitive comparison of country names, so "albania" sorts before "Belarus".
     */
    final int compareCountries(CountryCardInfo c1, CountryCardInfo c2) {
        return c1.getCountry().getName().compareToIgnoreCase(c2.getCountry().getName());
    }




    /**
     * If a destination is already set, the user goes straight to the amount screen. Otherwise an
     * authorized user's saved cards are checked, and a guest is sent to manual destination entry.
     */
    public void onCountryClicked(CountryCardInfo countryCardInfo) {
        if (startPaymentRtDTO.getDst() == null){
            if (isAuthorizedUser()) {
                checkDstCardForAuthUser();
            } else {
                view.openFragment(Card2CardDstCardFragment.newInstance());
            }
        } else {
            view.openFragment(Card2CardAmountFragment.newInstance());
        }
    }

    /**
     * The filtered list is delivered on the main thread because the handler opens a fragment.
     * Errors go to handleError.
     */
    private void checkDstCardForAuthUser() {
        // Keep only usable cards, other than the source, supported for this direction
        compositeSubscription.add(
                cardsLogic.getCards()
                  .flatMap(x -> Observable.from(x)
                          .filter(card -> {
                              if (card.getBlocked()) return false;
                              if (card.getExpired()) return false;
                              // Excludes the card that is the payment source, matched by card id.
                              if (card.getId().equals(startPaymentRtDTO.getSrc().getCardId())) return false;
                              return paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(paymentDirection, srcBinInfo, card.getBinDTO());
                          })
                          .toList()
                   )
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(this::handleCheckCardResult, this::handleError)
        );
    }

    /**
     * A null or empty list leads to manual destination entry. One or more usable cards leads to
     * the card chooser.
     */
    final void handleCheckCardResult(List<CardBasicDTO> cards) {
        if (cards == null || cards.size() <= 0) {
            view.openFragment(Card2CardDstCardFragment.newInstance());
        } else {
            view.openFragment(Card2CardChooseDstCardFragment.newInstance());
        }
    }

}
