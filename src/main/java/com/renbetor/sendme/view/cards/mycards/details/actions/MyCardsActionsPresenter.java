/*
 * Builds the action menu for one saved card and carries out the action the user picks. setCard
 * must be called first. It stores the card and the update callback, hides every action, then shows
 * only the actions that the card's state, flags and BIN data allow. Later calls read the stored
 * card to start verification, open payment screens with a direction and the card id, delete the
 * card, or change its main-source status through cardsLogic. These requests are tracked in
 * compositeSubscription, and their results go to the view or the callback.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.dagger.module.CardRegistrationModule;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.mycards.details.CardUpdateCallback;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;
import com.renbetor.sendme.view.payment.PaymentActivity;

import javax.inject.Inject;

public class MyCardsActionsPresenter extends BaseMasterpassPresenter<IMyCardsActionsView> implements IMyCardsActionsPresenter {

    /**
     * Backend operations used here to delete a card and to change whether it is the main source
     * card.
     */
    ICardsLogic cardsLogic;

    /**
     * Decides, from a card's BIN data, which payment directions are offered.
     */
    protected PaymentDirectionLogic paymentDirectionLogic;

    /**
     * Card last passed to setCard; stays null until then.
     */
    private CardBasicDTO card;

    /**
     * Told to update cards once a main-status change succeeds.
     */
    private CardUpdateCallback callback;

    @Inject
    public MyCardsActionsPresenter(Authenticator authenticator, ICardsLogic cardsLogic, PaymentDirectionLogic paymentDirectionLogic, IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
        this.cardsLogic = cardsLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;
    }

    @Override
    public void setCard(CardBasicDTO card, CardUpdateCallback callback) {
        // Everything is hidden first so that actions left over from a previously shown card do not
        // stay visible when the presenter is reused.
        view.hideAllActions();
        view.hideMainCardAction();
        this.card = card;
        this.callback = callback;
        // Only VERIFYING and VERIFIED add actions; a card in any other state gets only delete.
        switch (card.getState()) {
            case VERIFYING:
                view.showVerifyAction();
                break;
            case VERIFIED:
                // A verified card gets main-card, edit and payment actions only when it is not
                // blocked, not expired, and has BIN data with a country code; otherwise it falls
                // through to delete alone.
                if (!card.getBlocked() && !card.getExpired() && card.getBinDTO() != null
                        && card.getBinDTO().getCountryCode() != null) {
                    if (card.getBinDTO().getCountryCode() != null || card.getDefaultSource() != null) {
                        // The null check comes before reading the Boolean to avoid an unboxing
                        // NullPointerException; a null flag counts as not main, so the set-main
                        // action is shown.
                        if (card.getDefaultSource() != null && card.getDefaultSource()) {
                            view.showMainCardAction();
                        } else {
                            view.showSetMainCardAction();
                        }
                    }
                    view.showEditAction();
                    // Each direction is checked on its own, so any subset of the four payment
                    // actions can appear; for example, only card-to-card when the BIN supports no
                    // other direction.
                    if (paymentDirectionLogic.isDirectionSupportedForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD,
                            card.getBinDTO())) {
                        view.showCard2CardAction();
                    }
                    if (paymentDirectionLogic.isDirectionSupportedForSource(PaymentDirectionLogic.Direction.CARD_TO_CASH,
                            card.getBinDTO())) {
                        view.showCard2CashAction();
                    }
                    if (paymentDirectionLogic.isDirectionSupportedForSource(PaymentDirectionLogic.Direction.CARD_TO_MOBILE,
                            card.getBinDTO())) {
                        view.showCard2MobileAction();
                    }
                    if (paymentDirectionLogic.isDirectionSupportedForSource(PaymentDirectionLogic.Direction.CARD_TO_WALLET,
                            card.getBinDTO())) {
                        view.showCard2WalletAction();
                    }

                }
                break;
            default:
                break;
        }
        // Delete is offered whatever the card's state.
        view.showDeleteAction();
    }

    @Override
    public CardBasicDTO getCard() {
        return card;
    }

    @Override
    public String getCardId() {
        // Returns null instead of throwing when setCard has not run yet.
        return card != null
                ? card.getId()
                : null;
    }

    @Override
    public void verifyCard() {
        // Sets up the registration component with this card's id before opening the redirect
        // fragment.
        CardsFragment.createCardRegistrationComponent(new CardRegistrationModule(card.getId()));
        view.openFragment(CardRedirectFragment.newInstance());
    }

    @Override
    public void deleteCard() {
        // The delete shows a progress indicator while it runs. On success the view shows the
        // delete message; any error goes to handleError.
        compositeSubscription.add(cardsLogic.deleteCard(getCardId())
                .compose(this.setDefaultSettingsWithProgress())
                .subscribe((Void) -> {
                    view.showDeleteMessage();
                }, this::handleError));
    }

    @Override
    public void paymentOnCard() {
        // The four payment methods open a new payment screen with this card as the source and
        // differ only in the fixed direction they pass.
        view.context().startActivity(PaymentActivity.createNewPaymentIntent(view.context(),
                PaymentDirectionLogic.Direction.CARD_TO_CARD, card.getId()));
    }

    @Override
    public void paymentOnPhone() {
        view.context().startActivity(PaymentActivity.createNewPaymentIntent(view.context(),
                PaymentDirectionLogic.Direction.CARD_TO_MOBILE, card.getId()));
    }

    @Override
    public void paymentOnWallet() {
        view.context().startActivity(PaymentActivity.createNewPaymentIntent(view.context(),
                PaymentDirectionLogic.Direction.CARD_TO_WALLET, card.getId()));
    }

    @Override
    public void paymentInCash() {
        view.context().startActivity(PaymentActivity.createNewPaymentIntent(view.context(),
                PaymentDirectionLogic.Direction.CARD_TO_CASH, card.getId()));
    }

    @Override
    public void setChangeStatusForMainCard(boolean mainStatus) {
        // Title and cardholder are sent along with the new status, without the progress indicator
        // that delete uses. On success the view switches to the matching action (passing false
        // shows set-main), and the callback then refreshes the cards.
        compositeSubscription.add(cardsLogic.updateMainSrcCardStatus(card.getId(), card.getTitle(),
                card.getCardholder(), mainStatus)
                .compose(this.setDefaultSettings())
                .subscribe((Void) -> {
                    if (mainStatus) {
                        view.showMainCardAction();
                    } else {
                        view.showSetMainCardAction();
                    }
                    callback.updateCards();
                }, this::handleError));
    }

    @Override
    public String getDeleteString() {
        // For a card that isCardInMasterpass accepts, the message names the card, built from title
        // and alias with 20 passed to getCardName; other cards get the plain message.
        return isCardInMasterpass(this.card)
                ? view.context().getString(R.string.fr_card_edit__delete_dialog_message_masterpass,
                CardsUtils.getCardName(card.getTitle(), card.getAlias(), 20))
                : view.context().getString(R.string.fr_card_edit__delete_dialog_message);
    }

}
