/*
 * Drives the amount screen of a card-to-card transfer. The constructor loads saved-card details
 * and BIN info for both sides of the shared start-payment request, then decides whether the
 * transfer crosses countries. bindView uses that data to show the source and destination labels.
 * Before a payment starts, isPaymentValid adds two cardholder checks to the base validation; they
 * fill name parameters on the request from stored data or, failing that, from a dialog whose
 * callback restarts the payment. handlePaymentState routes the server's state to a redirect or
 * result screen and defers other states to the base presenter.
 */
package com.renbetor.sendme.view.payment.card2card.amount;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.amount.PaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2card.redirect.Card2CardRedirectFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import java.util.List;

import javax.inject.Inject;

public class Card2CardAmountPresenter extends PaymentAmountPresenter<ICard2CardAmountView> implements IPaymentAmountPresenter<ICard2CardAmountView> {

    /**
     * Loaded once in the constructor. The card fields stay null unless that side is a saved card
     * (card_id); the BIN fields hold whatever cardsLogic returns, which may be null.
     */
    private CardBasicDTO srcCard = null;
    private BinDTO srcBinInfo = null;

    private CardBasicDTO dstCard = null;
    private BinDTO dstBinInfo = null;

    protected ICardsLogic cardsLogic;

    /**
     * The lookups run synchronously after super has received startPaymentRtDTO, so the request
     * must already hold both source and destination. initPaymentType must come last because it
     * reads both BIN fields.
     */
    @Inject
    Card2CardAmountPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO, ICommissionLogic commissionLogic,
                             IPaymentLogic paymentLogic, ICardsLogic cardsLogic, PaymentDirectionLogic paymentDirectionLogic) {
        super(authenticator, startPaymentRtDTO, commissionLogic, paymentLogic, paymentDirectionLogic, cardsLogic);

        this.cardsLogic = cardsLogic;

        srcCard = getSrcCard();
        srcBinInfo = getSrcBinInfo();

        dstCard = getDstCard();
        dstBinInfo = getDstBinInfo();

        initPaymentType();
    }

    /**
     * Field initializers run before the constructor body, so initPaymentType overwrites this false
     * rather than the other way round.
     */
    protected boolean isPaymentInternatioanal = false;

    /**
     * The amount is shown after super.bindView. A saved card is labelled from its title and PAN
     * through getCardName; otherwise the raw PAN from the request is formatted.
     */
    @Override
    public void bindView(ICard2CardAmountView view) {
        super.bindView(view);
        showAmount();

        if (srcCard != null) {
            view.setSource(CardsUtils.getCardName(srcCard.getTitle(), srcCard.getPan(), 15)
                    , CardType.cardTypeByPan(srcCard.getPan()).getSmallIcon());
        } else {
            view.setSource(CardsUtils.formatPan(startPaymentRtDTO.getSrc().getPan())
                    , CardType.cardTypeByPan(startPaymentRtDTO.getSrc().getPan()).getSmallIcon());
        }

        if (dstCard != null) {
            view.setDestination(CardsUtils.getCardName(dstCard.getTitle(), dstCard.getPan(), 15)
                    , CardType.cardTypeByPan(dstCard.getPan()).getSmallIcon());
        } else {
            view.setDestination(CardsUtils.formatPan(startPaymentRtDTO.getDst().getPan())
                    , CardType.cardTypeByPan(startPaymentRtDTO.getDst().getPan()).getSmallIcon());
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal. So RUS against BLR gives true, two missing BIN
     * records give false, and one missing record against a known code gives true.
     */
    private void initPaymentType() {
        isPaymentInternatioanal = !TextUtils.equals(srcBinInfo != null ? srcBinInfo.getCountryCode() : null,
                dstBinInfo != null ? dstBinInfo.getCountryCode() : null);
    }

    /**
     * Takes the card-to-card menu entry for the source BIN, narrows it to payments supported for
     * this source and destination pair, and returns the first alias. With no match it returns a
     * single space, not null.
     */
    @Override
    public String getPaymentId() {
        PaymentMenuItemDTO item = paymentDirectionLogic.directionForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD, srcBinInfo);
        List<PaymentMenuItemDTO> list = paymentDirectionLogic.getPaymentsSupportedForSourceAndDestination(item, srcBinInfo, dstBinInfo);
        if (list.size() == 0) return " ";

        return list.get(0).getPayment().getAlias();
    }

    @Override
    protected CurrencyType getCurrency() {
        // Currency follows the source card's country, or is UNKNOWN without source BIN info.
        return srcBinInfo != null ? CurrencyType.getByCountry(srcBinInfo.getCountryCode()) : CurrencyType.UNKNOWN;
    }

    /**
     * For a saved destination card the PAN is cleared, so the request identifies it by card id
     * only. The && chain short-circuits: if the source check opens its dialog, the destination
     * check is skipped on that pass.
     */
    @Override
    protected boolean isPaymentValid() {
        if (startPaymentRtDTO.getDst().getType() == EnumDstFunds.card_id) {
            startPaymentRtDTO.getDst().setPan(null);
        }
        return super.isPaymentValid() &&
                checkSourceCardholder() &&
                checkDestinationCardholder();
    }

    @Override
    protected void handlePaymentState(PaymentStateDTO paymentState) {
        // Set for every state, including those handed to the base class.
        PaymentMainUnauthFragment.clearFields = true;
        switch (paymentState.getState()) {
            case REDIRECT:
                view.openFragment(Card2CardRedirectFragment.newInstance());
                break;
            case RESULT:
                view.openFragment(PaymentResultFragment.newInstance());
                // Dereferences getResult() and its status, so a RESULT state must carry a result.
                Application.applicationComponent().analytics().logPaymentResult(paymentState.getResult().getStatus().toString());
                break;
            default:
                super.handlePaymentState(paymentState);
        }
    }

    /**
     * Names are needed only when the transfer is international or the source country code is
     * "BLR". Otherwise the check passes at once. Sources are tried in order: name parameters
     * already on the request, the request's own cardholder, then the saved card's cardholder, each
     * split into first and last name. If all fail, a dialog is shown and false is returned; its
     * callback stores the split name and calls startPayment again.
     */
    private boolean checkSourceCardholder() {
        if (!isPaymentInternatioanal && (srcBinInfo == null || !"BLR".equals(srcBinInfo.getCountryCode()))) return true;
        if (startPaymentRtDTO.getParameter("params.srcName") != null &&
                startPaymentRtDTO.getParameter("params.srcLastname") != null) {
            return true;
        }

        if (startPaymentRtDTO.getSrc().getCardholder() != null) {
            String[] s = CardsUtils.splitCardholder(startPaymentRtDTO.getSrc().getCardholder());
            startPaymentRtDTO.putParameter("params.srcName", s[0]);
            startPaymentRtDTO.putParameter("params.srcLastname", s[1]);
            return true;
        }

        if (startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {
            CardBasicDTO card = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            if (card != null && card.getCardholder() != null) {
                String[] s = CardsUtils.splitCardholder(card.getCardholder());
                startPaymentRtDTO.putParameter("params.srcName", s[0]);
                startPaymentRtDTO.putParameter("params.srcLastname", s[1]);
                return true;
            }
        }

        view.showSourceCardholderDialog(cardholder -> {
            String[] s = CardsUtils.splitCardholder(cardholder);

            startPaymentRtDTO.putParameter("params.srcName", s[0]);
            startPaymentRtDTO.putParameter("params.srcLastname", s[1]);

            startPayment();
        });
        return false;
    }

    /**
     * Mirrors the source check for the destination parameters. The skip condition still tests the
     * source card's country, not the destination's.
     */
    private boolean checkDestinationCardholder() {
        if (!isPaymentInternatioanal && (srcBinInfo == null || !"BLR".equals(srcBinInfo.getCountryCode()))) return true;
        if (startPaymentRtDTO.getParameter("params.dstName") != null &&
                startPaymentRtDTO.getParameter("params.dstLastname") != null) {
            return true;
        }

        if (startPaymentRtDTO.getDst().getCardholder() != null) {
            String[] s = CardsUtils.splitCardholder(startPaymentRtDTO.getDst().getCardholder());
            startPaymentRtDTO.putParameter("params.dstName", s[0]);
            startPaymentRtDTO.putParameter("params.dstLastname", s[1]);
            return true;
        }

        if (startPaymentRtDTO.getDst().getType() == EnumDstFunds.card_id) {
            CardBasicDTO card = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getDst().getCardId());
            if (card != null && card.getCardholder() != null) {
                String[] s = CardsUtils.splitCardholder(card.getCardholder());
                startPaymentRtDTO.putParameter("params.dstName", s[0]);
                startPaymentRtDTO.putParameter("params.dstLastname", s[1]);
                return true;
            }
        }

        view.showDestinationCardholderDialog(cardholder -> {
            String[] s = CardsUtils.splitCardholder(cardholder);

            startPaymentRtDTO.putParameter("params.dstName", s[0]);
            startPaymentRtDTO.putParameter("params.dstLastname", s[1]);

            startPayment();
        });
        return false;
    }

    /**
     * Only a saved source (card_id) is looked up. A typed card gives null, so bindView falls back
     * to the request's PAN.
     */
    private CardBasicDTO getSrcCard() {
        switch (startPaymentRtDTO.getSrc().getType()) {
            case card_id:
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            default:
                return null;
        }
    }

    private BinDTO getSrcBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }

    private CardBasicDTO getDstCard() {
        switch (startPaymentRtDTO.getDst().getType()) {
            case card_id:
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getDst().getCardId());
            default:
                return null;
        }
    }

    private BinDTO getDstBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getDst());
    }

    /**
     * Queries the BIN again instead of reusing srcBinInfo, and falls back to Country.RUS when none
     * is found.
     */
    @Override
    public Country getSrcCountry() {
        BinDTO bin = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
        if (bin != null) {
            return Country.valueOf(bin.getCountryCode());
        }
        return Country.RUS;
    }

}
