/*
 * Drives the amount step of a card-to-login payment on top of PaymentAmountPresenter. At
 * construction it resolves the source card details and BIN info once from cardsLogic and the
 * injected StartPaymentRtDTO. These cached values then feed the source label in bindView, the
 * currency, the payment alias and the cardholder checks for the "BLR" country code. Before
 * payment, isPaymentValid writes name parameters into the request, and handlePaymentState routes
 * RESULT and REDIRECT to this flow's screens.
 */
package com.renbetor.sendme.view.payment.card2login.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;
import com.renbetor.sendme.view.payment.base.amount.PaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2login.redirect.Card2LoginRedirectFragment;

import java.util.List;

import javax.inject.Inject;

public class Card2LoginAmountPresenter extends PaymentAmountPresenter<IPaymentAmountView> {

    /**
     * Null when the source type is not card_id or when the card lookup returns null.
     */
    private CardBasicDTO srcCard = null;
    /**
     * Null when cardsLogic has no BIN data for the source. getCurrency and both cardholder checks
     * treat null as "not BLR" or unknown.
     */
    private BinDTO srcBinInfo = null;

    @Inject
    public Card2LoginAmountPresenter(Authenticator authenticator,
                                     StartPaymentRtDTO startPaymentRtDTO,
                                     ICommissionLogic commissionLogic,
                                     IPaymentLogic paymentLogic,
                                     PaymentDirectionLogic paymentDirectionLogic,
                                     ICardsLogic cardsLogic) {
        super(authenticator, startPaymentRtDTO, commissionLogic, paymentLogic, paymentDirectionLogic, cardsLogic);
        // Must follow super, because both helpers read startPaymentRtDTO and cardsLogic from the
        // base. getSrcCard blocks on a synchronous card lookup during construction.
        srcCard = getSrcCard();
        srcBinInfo = getSrcBinInfo();
    }

    @Override
    public void bindView(IPaymentAmountView view) {
        super.bindView(view);
        showAmount();
        // A saved card is labeled with its title and PAN; otherwise the raw PAN from the request
        // is formatted. In both cases the icon is derived from the PAN.
        if (srcCard != null) {
            String name = CardsUtils.getCardName(srcCard.getTitle(), srcCard.getPan(), 15);
            view.setSource(name,
                    CardType.cardTypeByPan(srcCard.getPan()).getSmallIcon());
        } else
            view.setSource(CardsUtils.formatPan(startPaymentRtDTO.getSrc().getPan()),
                    CardType.cardTypeByPan(startPaymentRtDTO.getSrc().getPan()).getSmallIcon());
        // The destination is the recipient login with icon id 0; the fragment's setDestination
        // override formats it for display.
        view.setDestination(startPaymentRtDTO.getDst().getLogin(), 0);
    }

    @Override
    protected CurrencyType getCurrency() {
        // Without BIN info the currency is UNKNOWN instead of a lookup on a null country.
        return srcBinInfo != null ? CurrencyType.getByCountry(srcBinInfo.getCountryCode()) : CurrencyType.UNKNOWN;
    }

    @Override
    public String getPaymentId() {
        // Looks up the card-to-card menu item for the source BIN, then asks which payments it
        // supports, passing the same BIN as both source and destination. The alias therefore
        // depends only on the source card.
        PaymentMenuItemDTO paymentMenuItemDTO = paymentDirectionLogic.directionForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD, srcBinInfo);
        List<PaymentMenuItemDTO> paymentsForInfo = paymentDirectionLogic.getPaymentsSupportedForSourceAndDestination(paymentMenuItemDTO,
                srcBinInfo,
                srcBinInfo);
        // With no supported payment the id is a single space rather than null; otherwise the alias
        // of the first match is used.
        if (paymentsForInfo.size() == 0) return " ";
        return paymentsForInfo.get(0).getPayment().getAlias();
    }

    @Override
    protected boolean isPaymentValid() {

        // Both checks return true on every path, so validity still comes from the base check
        // alone. They run only after the base check passes, and only for their side effect of
        // filling name parameters.
        if (super.isPaymentValid() == false)
            return false;

        if (checkSourceCardholder() == false) return false;

        if (checkDestinationCardholder() == false) return false;

        return true;
    }

    private boolean checkSourceCardholder() {
        // Only sources whose BIN country code is "BLR" get names, and nothing is written when the
        // request has no parameters map.
        if (srcBinInfo == null || !"BLR".equals(srcBinInfo.getCountryCode())) return true;
        if (startPaymentRtDTO.getParameters() == null) return true;

        // Names already present are kept. Otherwise they come, in order, from the cardholder on
        // the request, then from the saved card's details, then from fixed values.
        if (startPaymentRtDTO.getParameter("params.srcName") != null &&
                startPaymentRtDTO.getParameter("params.srcLastname") != null)
            return true;

        if (startPaymentRtDTO.getSrc().getCardholder() != null) {
            // The result of splitCardholder is read at index 0 as first name and index 1 as last
            // name.
            String[] nameParts = CardsUtils.splitCardholder(startPaymentRtDTO.getSrc().getCardholder());

            startPaymentRtDTO.putParameter("params.srcName", nameParts[0]);
            startPaymentRtDTO.putParameter("params.srcLastname", nameParts[1]);
            return true;
        }
        if (startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {
            // A second synchronous lookup, separate from the srcCard cached in the constructor.
            CardBasicDTO selectedCard = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            if (selectedCard != null && selectedCard.getCardholder() != null) {
                String[] nameParts = CardsUtils.splitCardholder(selectedCard.getCardholder());

                startPaymentRtDTO.putParameter("params.srcName", nameParts[0]);
                startPaymentRtDTO.putParameter("params.srcLastname", nameParts[1]);
                return true;
            }
        }

        // No cardholder known: fall back to placeholder names
        startPaymentRtDTO.putParameter("params.srcName", "Ivan");
        startPaymentRtDTO.putParameter("params.srcLastname", "Ivanov");
        return true;
    }

    private boolean checkDestinationCardholder() {
        // Uses the same "BLR" and parameters guard as the source check. When the guard passes, the
        // destination names are overwritten with fixed values even if they are already set.
        if (srcBinInfo == null || !"BLR".equals(srcBinInfo.getCountryCode())) return true;
        if (startPaymentRtDTO.getParameters() == null) return true;

        startPaymentRtDTO.putParameter("params.dstName", "Ivan");
        startPaymentRtDTO.putParameter("params.dstLastname", "Ivanov");
        return true;
    }

    @Override
    protected void handlePaymentState(PaymentStateDTO paymentState) {
        // Only RESULT and REDIRECT get screens specific to this flow; every other state keeps the
        // base handling.
        switch (paymentState.getState()) {
            case RESULT:
                view.openFragment(PaymentResultFragment.newInstance());
                break;
            case REDIRECT:
                view.openFragment(Card2LoginRedirectFragment.newInstance());
                break;
            default:
                super.handlePaymentState(paymentState);
        }
    }

    private CardBasicDTO getSrcCard() {
        // Only card_id sources are looked up; any other source type yields null.
        switch (startPaymentRtDTO.getSrc().getType()) {
            case card_id:
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
        }
        return null;
    }

    private BinDTO getSrcBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }
}
