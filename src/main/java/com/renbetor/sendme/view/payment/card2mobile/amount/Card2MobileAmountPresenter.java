/*
 * Drives the amount step of the card-to-mobile top-up on top of PaymentAmountPresenter, working
 * from the shared StartPaymentRtDTO that the number step filled. On bindView it pushes the source
 * card, the phone number and the operator icon to the view; amount, commission and payment start
 * stay with the base class. REDIRECT and RESULT states are routed to this flow's own screens, and
 * the currency is fixed to rubles.
 */
package com.renbetor.sendme.view.payment.card2mobile.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.payment.base.amount.PaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2mobile.redirect.Card2MobileRedirectFragment;

import javax.inject.Inject;

/**
 * Платеж "Пополнение телефона с карты"
 *
 * Ввод суммы пополнения.
 *
 */
public class Card2MobileAmountPresenter extends PaymentAmountPresenter<ICard2MobileAmountView> {

    protected PaymentDirectionLogic paymentDirectionLogic;
    private CardBasicDTO srcCard;

    @Inject
    public Card2MobileAmountPresenter(Authenticator authenticator, PaymentDirectionLogic paymentDirectionLogic, StartPaymentRtDTO startPaymentRtDTO,
                                      ICommissionLogic commissionLogic, IPaymentLogic paymentLogic, ICardsLogic cardsLogic) {

        super(authenticator, startPaymentRtDTO, commissionLogic, paymentLogic, paymentDirectionLogic, cardsLogic);

        this.paymentDirectionLogic = paymentDirectionLogic;
        // Resolved once at construction from the inherited startPaymentRtDTO. It is null when the
        // source is not a card_id or no details come back; bindView then falls back to the PAN
        // carried in the request.
        this.srcCard = getSrcCard(cardsLogic);
    }

    @Override
    public void bindView(ICard2MobileAmountView view) {
        super.bindView(view);
        showAmount();

        if(srcCard != null) {
            // Saved card: the name is built from its title and PAN, and the small icon comes from
            // the card type derived from the PAN.
            view.setSource(CardsUtils.getCardName(srcCard.getTitle(), srcCard.getPan(), 15), CardType.cardTypeByPan(srcCard.getPan()).getSmallIcon());
        } else {
            view.setSource(CardsUtils.formatPan(startPaymentRtDTO.getSrc().getPan()), CardType.cardTypeByPan(startPaymentRtDTO.getSrc().getPan()).getSmallIcon());
        }

        PaymentMenuItemDTO paymentMenuItem = paymentDirectionLogic.getPaymentMenuByPaymentId(startPaymentRtDTO.getPaymentId());
        // The menu item may be missing for this payment id; the view then receives a null icon
        // name.
        int iconId = view.getMobileProviderIconId(paymentMenuItem == null ? null : paymentMenuItem.getIcon());

        // Read from the parameter that Card2MobileNumberPresenter.setNumber writes before opening
        // this step.
        String phone = startPaymentRtDTO.getParameter("params.e_param1");

        view.setDestination(phone, iconId);
    }

    @Override
    protected boolean isPaymentValid() {
        return super.isPaymentValid();
    }

    @Override
    protected CurrencyType getCurrency() {
        return CurrencyType.RUB;
    }

    @Override
    public String getPaymentId() {
        return startPaymentRtDTO.getPaymentId();
    }

    @Override
    protected void handlePaymentState(PaymentStateDTO state) {
        // Only REDIRECT and RESULT get flow-specific screens; every other state is handled as the
        // base presenter does.
        switch (state.getState()) {
            case REDIRECT:
                view.openFragment(Card2MobileRedirectFragment.newInstance());
                break;
            case RESULT:
                view.openFragment(PaymentResultFragment.newInstance());
                break;
            default:
                super.handlePaymentState(state);
                break;
        }
    }

    private CardBasicDTO getSrcCard(ICardsLogic cardsLogic) {

        // Only a card_id source yields a card; any other source type falls through to null.
        switch (startPaymentRtDTO.getSrc().getType()) {
            case card_id:
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
        }
        return null;
    }
}
