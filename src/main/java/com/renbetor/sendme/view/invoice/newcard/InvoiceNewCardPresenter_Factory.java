/*
 * Builds invoice card presenters for Dagger. Each get call asks every constructor provider for a
 * value, constructs the presenter, and runs the members injector over the new instance before
 * returning it. The providers are held from construction, so one factory can serve any number of
 * get calls.
 */
package com.renbetor.sendme.view.invoice.newcard;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceNewCardPresenter_Factory implements Factory<InvoiceNewCardPresenter> {
    /**
     * Runs after the constructor on each new presenter.
     */
    private final MembersInjector<InvoiceNewCardPresenter> invoiceNewCardPresenterMembersInjector;
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
    private final Provider<InvoiceDTO> invoiceDTOProvider;
    private final Provider<ICardsLogic> cardsLogicProvider;
    private final Provider<IBankResLogic> bankResLogicProvider;
    /**
     * Supplies the direction that picks the presenter's title and next screen.
     */
    private final Provider<PaymentDirectionLogic.Direction> directionProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public InvoiceNewCardPresenter_Factory(MembersInjector<InvoiceNewCardPresenter> invoiceNewCardPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<InvoiceDTO> invoiceDTOProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IBankResLogic> bankResLogicProvider, Provider<PaymentDirectionLogic.Direction> directionProvider) {
        this.invoiceNewCardPresenterMembersInjector = invoiceNewCardPresenterMembersInjector;
        this.authenticatorProvider = authenticatorProvider;
        this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
        this.invoiceDTOProvider = invoiceDTOProvider;
        this.cardsLogicProvider = cardsLogicProvider;
        this.bankResLogicProvider = bankResLogicProvider;
        this.directionProvider = directionProvider;
    }

    @Override
    public InvoiceNewCardPresenter get() {
        // The provider values follow the constructor's parameter order: authenticator,
        // start-payment request, invoice, cards logic, bank-resource logic, direction. The new
        // instance goes through MembersInjectors.injectMembers, and its result is what get
        // returns.
        return MembersInjectors.injectMembers(invoiceNewCardPresenterMembersInjector, new InvoiceNewCardPresenter(authenticatorProvider.get(), startPaymentRtDTOProvider.get(), invoiceDTOProvider.get(), cardsLogicProvider.get(), bankResLogicProvider.get(), directionProvider.get()));
    }

    /**
     * Static shortcut that is equivalent to calling the constructor with the same seven arguments.
     */
    public static Factory<InvoiceNewCardPresenter> create(MembersInjector<InvoiceNewCardPresenter> invoiceNewCardPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<InvoiceDTO> invoiceDTOProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IBankResLogic> bankResLogicProvider, Provider<PaymentDirectionLogic.Direction> directionProvider) {
        return new InvoiceNewCardPresenter_Factory(invoiceNewCardPresenterMembersInjector, authenticatorProvider, startPaymentRtDTOProvider, invoiceDTOProvider, cardsLogicProvider, bankResLogicProvider, directionProvider);
    }
}
