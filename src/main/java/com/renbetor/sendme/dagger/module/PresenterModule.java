/*
 * Tells the dependency graph how to build each screen presenter from shared API and business-logic
 * objects. Most methods construct a new presenter with new, so every request for those bindings
 * yields a separate instance. The last three instead take an already built concrete presenter and
 * return it under its interface type. The methods are instance methods, so the graph needs a
 * PresenterModule object to call them through.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.auth.AuthPresenter;
import com.renbetor.sendme.view.auth.IAuthPresenter;
import com.renbetor.sendme.view.cards.carouselform.CardsCarouselPresenter;
import com.renbetor.sendme.view.cards.carouselform.ICardsCarouselPresenter;
import com.renbetor.sendme.view.cards.edit.CardEditPresenter;
import com.renbetor.sendme.view.cards.edit.ICardEditPresenter;
import com.renbetor.sendme.view.cards.form.CardPanFormPresenter;
import com.renbetor.sendme.view.cards.form.ICardPanFormPresenter;
import com.renbetor.sendme.view.cards.formnew.CardFormPresenter;
import com.renbetor.sendme.view.cards.formnew.ICardFormPresenter;
import com.renbetor.sendme.view.cards.history.CardHistoryPresenter;
import com.renbetor.sendme.view.cards.history.ICardHistoryPresenter;
import com.renbetor.sendme.view.cards.list.base.CardsPresenter;
import com.renbetor.sendme.view.cards.list.base.ICardsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.IMyCardDetailsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.actions.IMyCardsActionsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.actions.MyCardsActionsPresenter;
import com.renbetor.sendme.view.cards.recepientcards.details.IRecepientCardDetailsPresenter;
import com.renbetor.sendme.view.cards.recepientcards.details.RecepientCardDetailsPresenter;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.IRecepientCardsActionsPresenter;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.RecepientCardsActionsPresenter;
import com.renbetor.sendme.view.commission.CommissionMainPresenter;
import com.renbetor.sendme.view.commission.ICommissionMainPresenter;
import com.renbetor.sendme.view.history.history.HistoryPresenter;
import com.renbetor.sendme.view.history.history.IHistoryPresenter;
import com.renbetor.sendme.view.invoice.list.IInvoicesPresenter;
import com.renbetor.sendme.view.invoice.list.InvoicesPresenter;
import com.renbetor.sendme.view.masterpass.IMasterpassBannerPresenter;
import com.renbetor.sendme.view.masterpass.MasterpassBannerPresenter;
import com.renbetor.sendme.view.menu.IMenuPresenter;
import com.renbetor.sendme.view.menu.MenuPresenter;
import com.renbetor.sendme.view.securecode.enter.EnterSecureCodePresenter;
import com.renbetor.sendme.view.securecode.enter.IEnterSecureCodePresenter;
import com.renbetor.sendme.view.securecode.register.IRegisterSecureCodePresenter;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodePresenter;
import com.renbetor.sendme.view.settings.billingaddress.BillingAddressPresenter;
import com.renbetor.sendme.view.settings.billingaddress.IBillingAddressPresenter;
import com.renbetor.sendme.view.settings.email.EmailSettingsPresenter;
import com.renbetor.sendme.view.settings.email.IEmailSettingsPresenter;

import dagger.Provides;

/**
 * No scope annotation appears on the class or its methods. Each request for one of these
 * presenters therefore runs its method again rather than reusing an earlier result.
 */
@dagger.Module
public class PresenterModule {
    /**
     * Takes the whole OpenApi rather than only its authenticator, unlike most presenters here, and
     * passes it on unchanged together with the user logic.
     */
    @Provides
    IAuthPresenter provideAuthPresenter(OpenApi openApi, IUserLogic userLogic) {
        return new AuthPresenter(openApi, userLogic);
    }

    /**
     * Entering and registering the secure code both use the same two inputs, an authenticator and
     * user logic.
     */
    @Provides
    IEnterSecureCodePresenter provideEnterSecureCodePresenter(Authenticator api, IUserLogic userLogic) {
        return new EnterSecureCodePresenter(api, userLogic);
    }

    @Provides
    IRegisterSecureCodePresenter provideRegisterSecureCodePresenter(Authenticator api, IUserLogic userLogic) {
        return new RegisterSecureCodePresenter(api, userLogic);
    }

    @Provides
    ICardPanFormPresenter provideCardPanFormPresenter(Authenticator api, ICardsLogic cardsLogic) {
        return new CardPanFormPresenter(api, cardsLogic);
    }

    /**
     * The card form needs the most collaborators among the card screens. These are card and
     * bank-resource logic, plus the payment direction logic, which is requested as the concrete
     * PaymentDirectionLogic class.
     */
    @Provides
    ICardFormPresenter provideCardFormPresenter(Authenticator api, ICardsLogic cardsLogic, IBankResLogic bankResLogic,
                                                PaymentDirectionLogic directionLogic) {
        return new CardFormPresenter(api, cardsLogic, bankResLogic, directionLogic);
    }

    /**
     * Card editing also pulls in the masterpass and menu-template logic, and passes the four
     * inputs in the order of the constructor.
     */
    @Provides
    ICardEditPresenter provideCardEditPresenter(Authenticator api, ICardsLogic cardsLogic,
                                                IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        return new CardEditPresenter(api, cardsLogic, masterpassLogic, menuTemplatesLogic);
    }

    @Provides
    ICardsCarouselPresenter provideCardsCarouselPresenter(Authenticator api, IBankResLogic bankResLogic) {
        return new CardsCarouselPresenter(api, bankResLogic);
    }

    @Provides
    IMyCardDetailsPresenter provideMyCardDetailsPresenter(Authenticator api, ICardsLogic cardsLogic) {
        return new MyCardDetailsPresenter(api, cardsLogic);
    }

    @Provides
    IRecepientCardDetailsPresenter provideRecepientCardDetailsPresenter(Authenticator api, ICardsLogic cardsLogic) {
        return new RecepientCardDetailsPresenter(api, cardsLogic);
    }

    /**
     * Takes five inputs and passes them in the order the constructor expects: authenticator,
     * cards, direction, masterpass, menu templates.
     */
    @Provides
    IMyCardsActionsPresenter provideMyCardsActionsPresenter(Authenticator api, ICardsLogic cardsLogic,
                                                            PaymentDirectionLogic directionLogic,
                                                            IMasterpassLogic masterpassLogic,
                                                            IMenuTemplatesLogic menuTemplatesLogic) {
        return new MyCardsActionsPresenter(api, cardsLogic, directionLogic, masterpassLogic, menuTemplatesLogic);
    }

    @Provides
    IRecepientCardsActionsPresenter provideRecepientCardsActionsPresenter(Authenticator api, ICardsLogic cardsLogic) {
        return new RecepientCardsActionsPresenter(api, cardsLogic);
    }

    /**
     * Asks for the full OpenApi but gives the presenter only the authenticator taken from it, so
     * the menu presenter never sees the rest of the API.
     */
    @Provides
    IMenuPresenter provideIMenuPresenter(OpenApi openApi) {
        return new MenuPresenter(openApi.authenticator());
    }

    /**
     * The email and billing-address settings presenters both receive the whole OpenApi plus their
     * own logic object.
     */
    @Provides
    IEmailSettingsPresenter provideEmailSettingsPresenter(OpenApi openApi, IEmailLogic emailLogic) {
        return new EmailSettingsPresenter(openApi, emailLogic);
    }

    @Provides
    IBillingAddressPresenter provideBillingAddressPresenter(OpenApi openApi, IAddressLogic addressLogic) {
        return new BillingAddressPresenter(openApi, addressLogic);
    }

    /**
     * The commission screen reads only the authenticator and the menu-template logic.
     */
    @Provides
    ICommissionMainPresenter provideCommissionMainPresenter(Authenticator api, IMenuTemplatesLogic menuTemplatesLogic) {
        return new CommissionMainPresenter(api, menuTemplatesLogic);
    }

    @Provides
    IMasterpassBannerPresenter provideMasterpassBannerPresenter(Authenticator api,
                                                                IMasterpassLogic masterpassLogic,
                                                                IMenuTemplatesLogic menuTemplatesLogic) {
        return new MasterpassBannerPresenter(api, masterpassLogic, menuTemplatesLogic);
    }

    /**
     * The invoice list gets the authenticator and invoice logic.
     */
    @Provides
    IInvoicesPresenter provideInvoicesPresenter(Authenticator api, IInvoiceLogic invoiceLogic) {
        return new InvoicesPresenter(api, invoiceLogic);
    }

    /**
     * Here and in the next two methods the concrete presenter is built elsewhere in the graph and
     * only rebound to its interface. Its lifetime is therefore set by how that class is provided,
     * not by this method.
     */
    @Provides
    ICardsPresenter provideCardsPresenter(CardsPresenter cardsPresenter) {
        return cardsPresenter;
    }

    @Provides
    IHistoryPresenter provideHistoryPresenter(HistoryPresenter historyPresenter) {
        return historyPresenter;
    }

    /**
     * The method name and parameter name differ from the presenter class, but the binding is still
     * from CardHistoryPresenter to ICardHistoryPresenter.
     */
    @Provides
    ICardHistoryPresenter provideMyCardsHistoryPresenter(CardHistoryPresenter cardPaymentsHistoryPresenter) {
        return cardPaymentsHistoryPresenter;
    }

}
