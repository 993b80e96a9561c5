/*
 * Decides which payment screen follows the direction choice and tells the bound view to open it.
 * The source card's BIN details are looked up once, at construction. Binding clears the shared
 * payment request's parameters and, for a preset direction, opens that screen straight away. Taps
 * from the view go through the same private helpers with back-stack placement requested.
 */
package com.renbetor.sendme.view.payment.direction;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic.Direction;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;

import javax.inject.Inject;

public class PaymentDirectionPresenter extends BasePresenter<IPaymentDirectionView> implements IPaymentDirectionPresenter {

    private ICardsLogic cardsLogic;
    /**
     * Shared payment request; its source card drives the BIN lookup and its parameters are reset
     * on every bind.
     */
    private StartPaymentRtDTO startPaymentRtDTO;
    private final PaymentDirectionLogic paymentDirectionLogic;

    private Direction direction;
    private BinDTO srcBinInfo = null;

    @Inject
    public PaymentDirectionPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO, ICardsLogic cardsLogic, PaymentDirectionLogic paymentDirectionLogic, Direction direction) {
        super(authenticator);
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.cardsLogic = cardsLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;
        this.direction = direction;
        // Computed once here, so a later change to the request's source card is not reflected in
        // the cash routing.
        srcBinInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }

    @Override
    public void bindView(IPaymentDirectionView view) {
        super.bindView(view);

        // Runs on every bind, so parameters set during an earlier visit are dropped before a new
        // direction is chosen.
        startPaymentRtDTO.clearParameters();


        switch (direction) {
            case CARD_TO_CARD:
                // A preset direction opens without back-stack placement; taps pass true instead.
                openToCard(false);
                break;

            case CARD_TO_CASH:
                openToCash(false);
                break;

            case CARD_TO_MOBILE:
                openToMobile(false);
                break;
        }

    }

    @Override
    public void openToCard() {
        openToCard(true);
    }

    private void openToCard(boolean addToBackStack) {
        // Authorized users get the screen for choosing a destination card, others the one for
        // entering it.
        if (isAuthorizedUser()) {
            view.openFragment(Card2CardChooseDstCardFragment.newInstance(), addToBackStack);
        } else {
            view.openFragment(Card2CardDstCardFragment.newInstance(), addToBackStack);
        }
    }


    @Override
    public void openToCash() {
        openToCash(true);
    }

    private void openToCash(boolean addToBackStack) {
        // Without BIN details nothing opens, so the cash option does nothing on tap.
        if (srcBinInfo == null) return;

        String countryCode = srcBinInfo.getCountryCode();

        // Example: country code "KAZ" routes to Card2CashKazpostSenderFragment; any other code,
        // such as "RUS", goes to the general Card2CashDirectionFragment.
        switch (countryCode) {
            case "KAZ":
                view.openFragment(Card2CashKazpostSenderFragment.newInstance(), addToBackStack);
                break;

            default:
                view.openFragment(Card2CashDirectionFragment.newInstance(), addToBackStack);
                break;
        }
    }

    @Override
    public void openToMobile() {
        openToMobile(true);
    }

    private void openToMobile(boolean addToBackStack) {
        view.openFragment(Card2MobileProvidersFragment.newInstance(), addToBackStack);
    }


}
