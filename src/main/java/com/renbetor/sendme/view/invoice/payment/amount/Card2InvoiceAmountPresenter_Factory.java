/*
 * Creates Card2InvoiceAmountPresenter objects for Dagger. It keeps one MembersInjector and eight
 * Providers, one for each constructor argument. Each get() call asks every provider for a value,
 * passes the values to the presenter constructor in its parameter order, then runs the members
 * injector on the new object and returns it. The static create() method only forwards its
 * arguments to the constructor. Whether two get() calls share dependency instances depends on how
 * each provider was bound, not on this class.
 */
package com.renbetor.sendme.view.invoice.payment.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2InvoiceAmountPresenter_Factory implements Factory<Card2InvoiceAmountPresenter> {
    /**
     * Fills the presenter's field-injected members after construction, on top of the eight
     * constructor arguments.
     */
    private final MembersInjector<Card2InvoiceAmountPresenter> card2InvoiceAmountPresenterMembersInjector;
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
    private final Provider<InvoiceDTO> invoiceProvider;
    private final Provider<ICommissionLogic> commissionLogicProvider;
    private final Provider<IPaymentLogic> paymentLogicProvider;
    private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
    private final Provider<ICardsLogic> cardsLogicProvider;
    private final Provider<IInvoiceLogic> invoiceLogicProvider;

    public Card2InvoiceAmountPresenter_Factory(
            MembersInjector<Card2InvoiceAmountPresenter> card2InvoiceAmountPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
            Provider<InvoiceDTO> invoiceProvider,
            Provider<ICommissionLogic> commissionLogicProvider,
            Provider<IPaymentLogic> paymentLogicProvider,
            Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
            Provider<ICardsLogic> cardsLogicProvider,
            Provider<IInvoiceLogic> invoiceLogicProvider) {
        this.card2InvoiceAmountPresenterMembersInjector = card2InvoiceAmountPresenterMembersInjector;
        this.authenticatorProvider = authenticatorProvider;
        this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
        this.invoiceProvider = invoiceProvider;
        this.commissionLogicProvider = commissionLogicProvider;
        this.paymentLogicProvider = paymentLogicProvider;
        this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
        this.cardsLogicProvider = cardsLogicProvider;
        this.invoiceLogicProvider = invoiceLogicProvider;
    }

    /**
     * Each call builds a new presenter and calls get() once on every provider.
     */
    @Override
    public Card2InvoiceAmountPresenter get() {
        // Field injection runs only after the constructor has returned, so the presenter's
        // constructor cannot rely on any field that this injector sets.
        return MembersInjectors.injectMembers(
                card2InvoiceAmountPresenterMembersInjector,
                new Card2InvoiceAmountPresenter(
                        authenticatorProvider.get(),
                        startPaymentRtDTOProvider.get(),
                        invoiceProvider.get(),
                        commissionLogicProvider.get(),
                        paymentLogicProvider.get(),
                        paymentDirectionLogicProvider.get(),
                        cardsLogicProvider.get(),
                        invoiceLogicProvider.get()));
    }

    /**
     * Static entry point with the same arguments in the same order as the constructor, returned as
     * the Factory interface type.
     */
    public static Factory<Card2InvoiceAmountPresenter> create(
            MembersInjector<Card2InvoiceAmountPresenter> card2InvoiceAmountPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
            Provider<InvoiceDTO> invoiceProvider,
            Provider<ICommissionLogic> commissionLogicProvider,
            Provider<IPaymentLogic> paymentLogicProvider,
            Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
            Provider<ICardsLogic> cardsLogicProvider,
            Provider<IInvoiceLogic> invoiceLogicProvider) {
        return new Card2InvoiceAmountPresenter_Factory(
                card2InvoiceAmountPresenterMembersInjector,
                authenticatorProvider,
                startPaymentRtDTOProvider,
                invoiceProvider,
                commissionLogicProvider,
                paymentLogicProvider,
                paymentDirectionLogicProvider,
                cardsLogicProvider,
                invoiceLogicProvider);
    }
}
