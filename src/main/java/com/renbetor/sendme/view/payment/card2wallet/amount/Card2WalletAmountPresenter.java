/*
 * Drives the card-to-wallet amount screen on top of the shared amount presenter. The constructor
 * resolves the source card once, synchronously, and only when the request names a saved card.
 * bindView then shows the amount and the source, and it shows the title and destination only if a
 * payment menu item exists for the request's payment id. handlePaymentState sends REDIRECT and
 * RESULT to their screens and leaves every other state to the base class, and the currency is
 * fixed at rubles.
 */
package com.renbetor.sendme.view.payment.card2wallet.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.utils.ListUtils;
import com.renbetor.sendme.view.payment.base.amount.PaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2wallet.redirect.Card2WalletRedirectFragment;

import java.util.List;

import javax.inject.Inject;

public class Card2WalletAmountPresenter extends PaymentAmountPresenter<ICard2WalletAmountView> {

    /**
     * Menu item for the current payment id, looked up again on every bindView; stays null when the
     * lookup returns null.
     */
    private PaymentMenuItemDTO paymentMenu;
    /**
     * Saved card details; null unless the source type is card_id and the lookup returned a card.
     */
    private CardBasicDTO srcCard;

    @Inject
    public Card2WalletAmountPresenter(Authenticator authenticator, PaymentDirectionLogic paymentDirectionLogic, StartPaymentRtDTO startPaymentRtDTO, ICommissionLogic commissionLogic, IPaymentLogic paymentLogic, ICardsLogic cardsLogic) {
        super(authenticator, startPaymentRtDTO, commissionLogic, paymentLogic, paymentDirectionLogic, cardsLogic);
        // Runs inside the constructor, so the shared request must already carry its source when
        // this presenter is created.
        srcCard = getSrcCard(cardsLogic);
    }

    @Override
    public void bindView(ICard2WalletAmountView view) {
        super.bindView(view);
        showAmount();

        // A saved card is shown by its title-based name, otherwise the request's raw PAN is
        // formatted; in both cases the small icon comes from the card type detected from the PAN.
        if(srcCard != null) {
            view.setSource(CardsUtils.getCardName(srcCard.getTitle(), srcCard.getPan(), 15), CardType.cardTypeByPan(srcCard.getPan()).getSmallIcon());
        } else {
            view.setSource(CardsUtils.formatPan(startPaymentRtDTO.getSrc().getPan()), CardType.cardTypeByPan(startPaymentRtDTO.getSrc().getPan()).getSmallIcon());
        }

        paymentMenu = paymentDirectionLogic.getPaymentMenuByPaymentId(startPaymentRtDTO.getPaymentId());

        // The icon is resolved before the null check, so the view receives a null icon name when
        // no menu item exists, but the result is then never used.
        int icon = view.getWalletIconId(paymentMenu == null ? null : paymentMenu.getIcon());

        // Without a menu item there is no title and no parameter list, so the title and
        // destination stay unset.
        if (paymentMenu == null) {
            return;
        }

        view.setTitle(paymentMenu.getFullTitle());

        // The destination value is read from the request parameter named "params." plus the alias
        // of the first payment parameter; for alias phone the key is params.phone. An empty
        // parameter list makes get(0) throw.
        List<PaymentParameterDTO> filteredParams = ListUtils.getListFromRealm(paymentMenu.getPayment().getParameters());

        view.setDestination(startPaymentRtDTO.getParameter("params." + filteredParams.get(0).getAlias()), icon);
    }

    @Override
    protected boolean isPaymentValid() {
        // Adds no checks of its own, so the result always equals the base class's validity.
        if (super.isPaymentValid()) {
            return true;
        }

        return false;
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
    protected void handlePaymentState(PaymentStateDTO paymentStateDTO) {
        switch (paymentStateDTO.getState()) {
            case REDIRECT:
                view.openFragment(Card2WalletRedirectFragment.newInstance());
                break;
            case RESULT:
                view.openFragment(PaymentResultFragment.newInstance());
                break;
            default:
                super.handlePaymentState(paymentStateDTO);
                break;
        }
    }

    /**
     * Only a card_id source triggers the blocking getCardDetailsSync lookup; every other type
     * yields null, and bindView then falls back to the PAN.
     */
    private CardBasicDTO getSrcCard(ICardsLogic cardsLogic) {
        switch (startPaymentRtDTO.getSrc().getType()) {
            case card_id:
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
        }

        return null;
    }
}
