/*
 * Builds PaymentDirectionPresenter instances for dependency injection. Each get call draws one
 * value from every provider and passes them to the presenter constructor in its parameter order.
 * It then runs the members injector over the new object and returns it. Because the constructor
 * looks up BIN details, every get call also triggers that lookup.
 */
package com.renbetor.sendme.view.payment.direction;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic.Direction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentDirectionPresenter_Factory implements Factory<PaymentDirectionPresenter> {
    /**
     * Applied after construction to any injected fields or methods the presenter declares.
     */
    private final MembersInjector<PaymentDirectionPresenter>
            paymentDirectionPresenterMembersInjector;

    private final Provider<Authenticator> authenticatorProvider;

    /**
     * Provides the payment request whose source card the presenter resolves during construction.
     */
    private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

    private final Provider<ICardsLogic> cardsLogicProvider;

    private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

    /**
     * Supplies the preset direction the presenter acts on at bind time.
     */
    private final Provider<Direction> directionProvider;

    /**
     * Providers are stored, not called, so no dependency is created until get runs.
     */
    public PaymentDirectionPresenter_Factory(
            MembersInjector<PaymentDirectionPresenter> paymentDirectionPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
            Provider<ICardsLogic> cardsLogicProvider,
            Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
            Provider<Direction> directionProvider) {
        this.paymentDirectionPresenterMembersInjector = paymentDirectionPresenterMembersInjector;
        this.authenticatorProvider = authenticatorProvider;
        this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
        this.cardsLogicProvider = cardsLogicProvider;
        this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
        this.directionProvider = directionProvider;
    }

    @Override
    public PaymentDirectionPresenter get() {
        // No caching here: each call yields a new presenter, so any sharing of an instance depends
        // on how this factory is wrapped.
        return MembersInjectors.injectMembers(
                paymentDirectionPresenterMembersInjector,
                new PaymentDirectionPresenter(
                        authenticatorProvider.get(),
                        startPaymentRtDTOProvider.get(),
                        cardsLogicProvider.get(),
                        paymentDirectionLogicProvider.get(),
                        directionProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static Factory<PaymentDirectionPresenter> create(
            MembersInjector<PaymentDirectionPresenter> paymentDirectionPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
            Provider<ICardsLogic> cardsLogicProvider,
            Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
            Provider<Direction> directionProvider) {
        return new PaymentDirectionPresenter_Factory(
                paymentDirectionPresenterMembersInjector,
                authenticatorProvider,
                startPaymentRtDTOProvider,
                cardsLogicProvider,
                paymentDirectionLogicProvider,
                directionProvider);
    }
}
