/*
 * Presents the redirect payment step. On bind it looks up the payment menu entry for the payment
 * id in the injected start-payment request. Its load, accept and decline actions each subscribe to
 * a payment-logic stream whose states handlePaymentState routes to the view: OFFER shows amount,
 * commission and currency, REDIRECT hands a URL to the view, and RESULT opens the result screen
 * and logs the status to analytics. bindView must run before any state arrives, because the
 * handlers call the bound view.
 */
package com.renbetor.sendme.view.payment.base.redirect;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.view.base.BasePresenter;

import javax.inject.Inject;

/**
 * Базовый Presenter отображения шага оплаты по редиректу
 **/
public class BaseRedirectPresenter extends BasePresenter<IBaseRedirectView> implements IBaseRedirectPresenter {
    protected IPaymentLogic paymentLogic;
    protected StartPaymentRtDTO startPaymentRtDTO;
    protected PaymentDirectionLogic paymentDirectionLogic;
    /**
     * Set in bindView. It stays null before binding or when no menu entry matches the payment id,
     * and in both cases getPaymentFullTitle falls back to its fixed string.
     */
    private PaymentMenuItemDTO paymentMenu;

    @Inject
    public BaseRedirectPresenter(Authenticator authenticator, IPaymentLogic paymentLogic,
                                 PaymentDirectionLogic paymentDirectionLogic, StartPaymentRtDTO startPaymentRtDTO) {
        super(authenticator);
        this.paymentLogic = paymentLogic;
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.paymentDirectionLogic = paymentDirectionLogic;
    }

    @Override
    public void bindView(IBaseRedirectView view) {
        super.bindView(view);

        this.paymentMenu = paymentDirectionLogic.getPaymentMenuByPaymentId(startPaymentRtDTO.getPaymentId());
    }

    @Override
    public String getPaymentFullTitle() {
        return paymentMenu != null ? paymentMenu.getFullTitle() : "кошелек";
    }

    @Override
    public void loadloadPaymentState() {
        // The subscription goes into the shared composite held by the base presenter, and states
        // and errors are routed the same way as in accept and decline.
        compositeSubscription.add(paymentLogic.paymentState()
                .compose(setDefaultSettingsWithProgress())
                .subscribe(this::handlePaymentState, this::handleError));
    }

    @Override
    public void checkPaymentState() {
        // Unlike the other actions, this subscribes to nothing, so handlePaymentState is never
        // called from this method.
        paymentLogic.checkPaymentState();
    }

    @Override
    public void acceptPayment() {
        compositeSubscription.add(paymentLogic.acceptPayment()
                .compose(setDefaultSettingsWithProgress())
                .subscribe(this::handlePaymentState, this::handleError));
    }

    @Override
    public void declinePayment() {
        compositeSubscription.add(paymentLogic.declinePayment()
                .compose(setDefaultSettingsWithProgress())
                .subscribe(this::handlePaymentState, this::handleError));
    }

    protected void handlePaymentState(PaymentStateDTO paymentStateDTO) {
        // States not listed here are ignored.
        switch (paymentStateDTO.getState()) {
            case OFFER:
                int amount = paymentStateDTO.getAmount();
                int commission = paymentStateDTO.getCommission();
                CurrencyType currency = CurrencyType.getType(paymentStateDTO.getCurrency());
                view.showOffer(amount, commission, currency);
                break;
            case REDIRECT:
                view.loadUrl(paymentStateDTO.getRedirectUrl());
                break;
            case RESULT:
                view.openResultScreen();
                Application.applicationComponent().analytics()
                        .logPaymentResult(paymentStateDTO.getResult().getStatus().toString());

                break;
        }
    }
}
