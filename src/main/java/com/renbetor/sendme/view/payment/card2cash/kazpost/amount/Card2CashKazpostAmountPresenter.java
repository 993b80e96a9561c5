/*
 * Drives the card-to-cash KazPost amount screen on top of PaymentAmountPresenter. When a view
 * binds, it fills in the sender and recipient names from parameters of the start-payment request.
 * It picks the sender's card icon from a saved card's PAN or from the raw source PAN, and
 * pre-fills an integer amount. It fixes the currency to KZT and reports the KazPost payment id and
 * provider alias. It sends REDIRECT and RESULT payment states to KazPost screens, and other states
 * go back to the base class.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;
import com.renbetor.sendme.view.payment.base.amount.PaymentAmountPresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.redirect.Card2CashKazpostRedirectFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.result.v2.Card2CashKazpostResultFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import javax.inject.Inject;

public class Card2CashKazpostAmountPresenter extends PaymentAmountPresenter<IPaymentAmountView> {

    protected PaymentDirectionLogic paymentDirectionLogic;
    /**
     * Field initializers run after the super constructor returns and before the rest of the
     * constructor body, so this lookup runs once per presenter; it is null unless the request's
     * source type is card_id.
     */
    private CardBasicDTO sourceCard = this.getSrcCard();
    private BinDTO sourceBin;

    @Inject
    public Card2CashKazpostAmountPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO,
                                           ICommissionLogic commissionLogic, IPaymentLogic paymentLogic, ICardsLogic cardsLogic,
                                           PaymentDirectionLogic paymentDirectionLogic) {
        super(authenticator, startPaymentRtDTO, commissionLogic, paymentLogic, paymentDirectionLogic, cardsLogic);
        this.sourceBin = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }

    @Override
    public void bindView(IPaymentAmountView view) {
        super.bindView(view);

        final String cliLastname = startPaymentRtDTO.getParameter("params.cliLastname");
        final String cliName = startPaymentRtDTO.getParameter("params.cliName");

        // Uses the PAN of the saved card fetched by getSrcCard; when the source is not a card id,
        // the PAN is read from the request's source instead.
        if (this.sourceCard != null) {
            final CardType cardType = CardType.cardTypeByPan(this.sourceCard.getPan());
            view.setSource(cliLastname + " " + cliName, cardType.getSmallIcon());
        } else {
            final CardType cardType = CardType.cardTypeByPan(startPaymentRtDTO.getSrc().getPan());
            view.setSource(cliLastname + " " + cliName, cardType.getSmallIcon());
        }

        final String rcpnLastname = startPaymentRtDTO.getParameter("params.rcpnLastname");
        final String rcpnName = startPaymentRtDTO.getParameter("params.rcpnName");

        // The recipient side always shows the KazPost logo, whatever card the sender uses.
        view.setDestination(rcpnLastname + " " + rcpnName, R.drawable.logo_kazpost);

        // For example, an amount of "15000" is shown as 15000.
        try {
            view.setAmount(Integer.parseInt(startPaymentRtDTO.getAmount()));
        } catch (Exception e) {
            // A missing or non-numeric amount leaves the field unset
        }

    }

    @Override
    protected void handlePaymentState(PaymentStateDTO stateDTO) {

        // Set for every incoming state, including the states passed on to the base class.
        PaymentMainUnauthFragment.clearFields = true;

        switch (stateDTO.getState()) {
            case REDIRECT: {
                view.openFragment(Card2CashKazpostRedirectFragment.newInstance());
                break;
            }
            case RESULT: {
                view.openFragment(Card2CashKazpostResultFragment.newInstance());
                // Only the RESULT branch logs to analytics, passing the result status as text.
                Application.applicationComponent().analytics().logPaymentResult(stateDTO.getResult().getStatus().toString());
                break;
            }
            default: {
                super.handlePaymentState(stateDTO);
                break;
            }
        }
    }

    @Override
    protected boolean isPaymentValid() {
        return super.isPaymentValid();
    }


    @Override
    protected CurrencyType getCurrency() {
        // Amounts on this screen are always in Kazakhstani tenge.
        return CurrencyType.KZT;
    }

    /**
     * Only a card_id source is looked up through cardsLogic; every other source type gives null.
     */
    private CardBasicDTO getSrcCard() {
        switch (startPaymentRtDTO.getSrc().getType()) {
            case card_id: {
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public String getPaymentId() {
        // Same value as PaymentSystem.KAZPOST.paymentId, so getPaymentSystemByPaymentId maps this
        // presenter back to KAZPOST.
        return "Card2Cash_KazPost";
    }

    @Override
    public String getProviderAlias() {
        // Same value as PaymentSystem.KAZPOST.type.
        return "kazpost";
    }
}
