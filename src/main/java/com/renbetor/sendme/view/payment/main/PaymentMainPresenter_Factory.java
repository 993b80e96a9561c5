/*
 * Dagger factory that builds PaymentMainPresenter; it keeps one Provider per constructor argument
 * plus a MembersInjector. Each get() call asks every provider for a value in the constructor's
 * parameter order, constructs a new presenter, and then runs members injection on it before
 * returning it. Injected fields and methods are therefore filled only after the constructor has
 * run. create is a static shorthand for the constructor that returns the Factory interface.
 */
package com.renbetor.sendme.view.payment.main;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentMainPresenter_Factory
        implements Factory<PaymentMainPresenter> {
    /**
     * Applies field and method injection to each new presenter after construction.
     */
    private final MembersInjector<PaymentMainPresenter> paymentMainPresenterMembersInjector;
    /**
     * Providers are queried on every get(), so whether arguments are shared between presenters
     * depends on how each provider is bound.
     */
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<ICardsLogic> cardsLogicProvider;
    private final Provider<IBankResLogic> bankResLogicProvider;
    private final Provider<PaymentDirectionLogic.Direction> directionProvider;
    private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
    private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
    private final Provider<IMasterpassLogic> masterpassLogicProvider;
    private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

    /**
     * Stores the injector and providers without calling them; nothing is resolved until get().
     */
    public PaymentMainPresenter_Factory(
            MembersInjector<PaymentMainPresenter> paymentMainPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<ICardsLogic> cardsLogicProvider,
            Provider<IBankResLogic> bankResLogicProvider,
            Provider<PaymentDirectionLogic.Direction> directionProvider,
            Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
            Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
            Provider<IMasterpassLogic> masterpassLogicProvider,
            Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
        this.paymentMainPresenterMembersInjector = paymentMainPresenterMembersInjector;
        this.authenticatorProvider = authenticatorProvider;
        this.cardsLogicProvider = cardsLogicProvider;
        this.bankResLogicProvider = bankResLogicProvider;
        this.directionProvider = directionProvider;
        this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
        this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
        this.masterpassLogicProvider = masterpassLogicProvider;
        this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
    }

    @Override
    public PaymentMainPresenter get() {
        // Order matters: the presenter is fully constructed before injectMembers runs, and the
        // instance returned is the one injectMembers hands back.
        return MembersInjectors.injectMembers(
                paymentMainPresenterMembersInjector,
                new PaymentMainPresenter(
                        authenticatorProvider.get(),
                        cardsLogicProvider.get(),
                        bankResLogicProvider.get(),
                        directionProvider.get(),
                        paymentDirectionLogicProvider.get(),
                        startPaymentRtDTOProvider.get(),
                        masterpassLogicProvider.get(),
                        menuTemplatesLogicProvider.get()));
    }

    /**
     * Same as the constructor but typed as Factory, so callers depend only on the interface.
     */
    public static Factory<PaymentMainPresenter> create(
            MembersInjector<PaymentMainPresenter> paymentMainPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<ICardsLogic> cardsLogicProvider,
            Provider<IBankResLogic> bankResLogicProvider,
            Provider<PaymentDirectionLogic.Direction> directionProvider,
            Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
            Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
            Provider<IMasterpassLogic> masterpassLogicProvider,
            Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
        return new PaymentMainPresenter_Factory(
                paymentMainPresenterMembersInjector,
                authenticatorProvider,
                cardsLogicProvider,
                bankResLogicProvider,
                directionProvider,
                paymentDirectionLogicProvider,
                startPaymentRtDTOProvider,
                masterpassLogicProvider,
                menuTemplatesLogicProvider);
    }
}
