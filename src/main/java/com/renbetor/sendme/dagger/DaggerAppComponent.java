/*
 * Builds the app's dependency graph once, when the component is constructed, then hands objects
 * out through its inject methods, three accessor methods and two plus methods. Objects used across
 * the whole app are wrapped in DoubleCheck, so each is made on its first get and shared after
 * that. These include the OpenApi client, the Authenticator, the network workers, the card and
 * template repositories, the history repository and Analytics. Most presenters and logic objects
 * are not wrapped, so every injection builds a new one. The Builder must be given an AppModule.
 * Each plus call builds an inner component that reuses the outer providers and adds single
 * instances of its own for one payment or one card registration flow.
 */
package com.renbetor.sendme.dagger;

import android.content.Context;

import com.renbetor.bankres.BankResApi;
import com.renbetor.bankres.BankResourceWorker;
import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.CommissionWorker;
import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.InvoiceWorker;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.PaymentsWorker;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.api.CardAPI;
import com.renbetor.openapi.api.TemplateAPI;
import com.renbetor.openapi.data.HistoryRepository;
import com.renbetor.openapi.data.IDataCache;
import com.renbetor.openapi.data.cards.CardCacheDataSource;
import com.renbetor.openapi.data.cards.CardRemoteDataSource;
import com.renbetor.openapi.data.cards.CardRepository;
import com.renbetor.openapi.data.cards.ICardDataSource;
import com.renbetor.openapi.data.templates.ITemplateDataSource;
import com.renbetor.openapi.data.templates.TemplateCacheDataSource;
import com.renbetor.openapi.data.templates.TemplateRemoteDataSource;
import com.renbetor.openapi.data.templates.TemplateRepository;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.Application_MembersInjector;
import com.renbetor.sendme.analytics.Analytics;
import com.renbetor.sendme.business.CardsLogic;
import com.renbetor.sendme.business.CardsLogic_Factory;
import com.renbetor.sendme.business.CardsLogic_MembersInjector;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic_Factory;
import com.renbetor.sendme.business.TemplateLogic;
import com.renbetor.sendme.business.TemplateLogic_Factory;
import com.renbetor.sendme.business.TemplateLogic_MembersInjector;
import com.renbetor.sendme.business.UserLogic;
import com.renbetor.sendme.business.UserLogic_Factory;
import com.renbetor.sendme.business.UserLogic_MembersInjector;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.dagger.component.CardRegistrationComponent;
import com.renbetor.sendme.dagger.component.IPaymentComponent;
import com.renbetor.sendme.dagger.module.AnalyticsModule;
import com.renbetor.sendme.dagger.module.AnalyticsModule_ProvideAnalyticsFactory;
import com.renbetor.sendme.dagger.module.AppModule;
import com.renbetor.sendme.dagger.module.AppModule_ProvideApplicationContextFactory;
import com.renbetor.sendme.dagger.module.AppModule_ProvideMigrationServiceFactory;
import com.renbetor.sendme.dagger.module.BusinessModule;
import com.renbetor.sendme.dagger.module.BusinessModule_BindITemplateLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideIAddressLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideIBankResLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideICardsLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideICommissionLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideIEmailLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideIInvoiceLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideIMenuTemplatesLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideIUserLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideMasterpassLogicFactory;
import com.renbetor.sendme.dagger.module.BusinessModule_ProvideUserSharedPrefsFactory;
import com.renbetor.sendme.dagger.module.CardRegistrationModule;
import com.renbetor.sendme.dagger.module.CardRegistrationModule_ProvideCardConfirmationPresenterFactory;
import com.renbetor.sendme.dagger.module.CardRegistrationModule_ProvideCardRedirectPresenterFactory;
import com.renbetor.sendme.dagger.module.CardRegistrationModule_ProvideCardRegistrationLogicFactory;
import com.renbetor.sendme.dagger.module.CardRegistrationModule_ProvideCardRegistrationPresenterFactory;
import com.renbetor.sendme.dagger.module.NavigationModule;
import com.renbetor.sendme.dagger.module.NetworkModule;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideAuthenticatorFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideBankResApiFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideBankResourceWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideCardAPIFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideCardsWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideCommissionWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideHistoryRepositoryFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideInfoWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideInvoiceWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideMenuWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideOpenApiFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvidePaymentsWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideProfileWorkerFactory;
import com.renbetor.sendme.dagger.module.NetworkModule_ProvideTemplateAPIFactory;
import com.renbetor.sendme.dagger.module.PaymentModule;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideChooseDstCardPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideChooseSrcCardPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideEnterDstCardPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideInvoiceAmountPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideInvoiceCarouselCardPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideInvoiceChooseCardPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideInvoiceDTOFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideInvoiceNumberPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvidePaymentBillingAddressPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvidePaymentLogicFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvidePaymentMainPresenterFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProvideStartPaymentRtDTOFactory;
import com.renbetor.sendme.dagger.module.PaymentModule_ProviderDirectionFactory;
import com.renbetor.sendme.dagger.module.PresenterModule;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideAuthPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideCardEditPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideCardFormPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideCardPanFormPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideCardsCarouselPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideCardsPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideCommissionMainPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideEmailSettingsPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideEnterSecureCodePresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideHistoryPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideIMenuPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideInvoicesPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideMasterpassBannerPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideMyCardDetailsPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideMyCardsActionsPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideMyCardsHistoryPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideRecepientCardDetailsPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideRecepientCardsActionsPresenterFactory;
import com.renbetor.sendme.dagger.module.PresenterModule_ProvideRegisterSecureCodePresenterFactory;
import com.renbetor.sendme.dagger.module.RxModule;
import com.renbetor.sendme.dagger.module.data.CardDataModule;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideCacheDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideICacheDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideIDataCacheFactory;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideIRemoteDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideRemoteDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.CardDataModule_ProvideRepositoryFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideCacheDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideICacheDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideIDataCacheFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideIRemoteDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideRemoteDataSourceFactory;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule_ProvideRepositoryFactory;
import com.renbetor.sendme.data.sharedprefs.BaseSharedPrefs;
import com.renbetor.sendme.data.sharedprefs.BaseSharedPrefs_MembersInjector;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.migration.IMigrationService;
import com.renbetor.sendme.view.SplashActivity;
import com.renbetor.sendme.view.SplashActivity_MembersInjector;
import com.renbetor.sendme.view.auth.AuthFragment;
import com.renbetor.sendme.view.auth.AuthFragment_MembersInjector;
import com.renbetor.sendme.view.auth.IAuthPresenter;
import com.renbetor.sendme.view.base.BaseActivity;
import com.renbetor.sendme.view.base.BaseActivity_MembersInjector;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;
import com.renbetor.sendme.view.cards.carouselform.CardsCarouselFragment;
import com.renbetor.sendme.view.cards.carouselform.CardsCarouselFragment_MembersInjector;
import com.renbetor.sendme.view.cards.carouselform.ICardsCarouselPresenter;
import com.renbetor.sendme.view.cards.edit.CardEditFragment;
import com.renbetor.sendme.view.cards.edit.CardEditFragment_MembersInjector;
import com.renbetor.sendme.view.cards.edit.ICardEditPresenter;
import com.renbetor.sendme.view.cards.form.CardPanFormFragment;
import com.renbetor.sendme.view.cards.form.CardPanFormFragment_MembersInjector;
import com.renbetor.sendme.view.cards.form.ICardPanFormPresenter;
import com.renbetor.sendme.view.cards.formnew.CardFormFragment;
import com.renbetor.sendme.view.cards.formnew.CardFormFragment_MembersInjector;
import com.renbetor.sendme.view.cards.formnew.ICardFormPresenter;
import com.renbetor.sendme.view.cards.history.CardHistoryFragment;
import com.renbetor.sendme.view.cards.history.CardHistoryFragment_MembersInjector;
import com.renbetor.sendme.view.cards.history.CardHistoryPresenter;
import com.renbetor.sendme.view.cards.history.CardHistoryPresenter_Factory;
import com.renbetor.sendme.view.cards.history.CardHistoryPresenter_MembersInjector;
import com.renbetor.sendme.view.cards.history.ICardHistoryPresenter;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.list.base.CardsFragment_MembersInjector;
import com.renbetor.sendme.view.cards.list.base.CardsPresenter;
import com.renbetor.sendme.view.cards.list.base.CardsPresenter_Factory;
import com.renbetor.sendme.view.cards.list.base.CardsPresenter_MembersInjector;
import com.renbetor.sendme.view.cards.list.base.ICardsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.IMyCardDetailsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsFragment;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsFragment_MembersInjector;
import com.renbetor.sendme.view.cards.mycards.details.actions.IMyCardsActionsPresenter;
import com.renbetor.sendme.view.cards.mycards.details.actions.MyCardsActionsFragment;
import com.renbetor.sendme.view.cards.mycards.details.actions.MyCardsActionsFragment_MembersInjector;
import com.renbetor.sendme.view.cards.recepientcards.details.IRecepientCardDetailsPresenter;
import com.renbetor.sendme.view.cards.recepientcards.details.RecepientCardDetailsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.RecepientCardDetailsFragment_MembersInjector;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.IRecepientCardsActionsPresenter;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.RecepientCardsActionsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.RecepientCardsActionsFragment_MembersInjector;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment_MembersInjector;
import com.renbetor.sendme.view.cards.registration.confirmation.ICardConfirmationPresenter;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment_MembersInjector;
import com.renbetor.sendme.view.cards.registration.redirect.ICardRedirectPresenter;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationFragment;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationFragment_MembersInjector;
import com.renbetor.sendme.view.cards.registration.start.ICardRegistrationPresenter;
import com.renbetor.sendme.view.commission.CommissionMainFragment;
import com.renbetor.sendme.view.commission.CommissionMainFragment_MembersInjector;
import com.renbetor.sendme.view.commission.ICommissionMainPresenter;
import com.renbetor.sendme.view.directions.list.DirectionsListFragment;
import com.renbetor.sendme.view.directions.list.DirectionsListFragment_MembersInjector;
import com.renbetor.sendme.view.directions.list.DirectionsListPresenter;
import com.renbetor.sendme.view.directions.list.DirectionsListPresenter_Factory;
import com.renbetor.sendme.view.directions.list.DirectionsListPresenter_MembersInjector;
import com.renbetor.sendme.view.favorites.adapter.FavoritesAdapter;
import com.renbetor.sendme.view.favorites.adapter.FavoritesAdapter_Factory;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment_MembersInjector;
import com.renbetor.sendme.view.favorites.list.FavoritesListPresenter;
import com.renbetor.sendme.view.favorites.list.FavoritesListPresenter_Factory;
import com.renbetor.sendme.view.favorites.list.FavoritesListPresenter_MembersInjector;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormFragment;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormFragment_MembersInjector;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormPresenter;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormPresenter_Factory;
import com.renbetor.sendme.view.forms.number.MobileNumberFormFragment;
import com.renbetor.sendme.view.forms.number.MobileNumberFormFragment_MembersInjector;
import com.renbetor.sendme.view.forms.number.MobileNumberFormPresenter;
import com.renbetor.sendme.view.forms.number.MobileNumberFormPresenter_Factory;
import com.renbetor.sendme.view.history.history.HistoryFragment;
import com.renbetor.sendme.view.history.history.HistoryFragment_MembersInjector;
import com.renbetor.sendme.view.history.history.HistoryPresenter;
import com.renbetor.sendme.view.history.history.HistoryPresenter_Factory;
import com.renbetor.sendme.view.history.history.IHistoryPresenter;
import com.renbetor.sendme.view.history.history.adapter.BaseViewHolder;
import com.renbetor.sendme.view.history.history.adapter.BaseViewHolder_MembersInjector;
import com.renbetor.sendme.view.info.AboutFragment;
import com.renbetor.sendme.view.info.AboutFragment_MembersInjector;
import com.renbetor.sendme.view.info.FAQFragment;
import com.renbetor.sendme.view.info.FAQFragment_MembersInjector;
import com.renbetor.sendme.view.info.FAQPresenter;
import com.renbetor.sendme.view.info.FAQPresenter_Factory;
import com.renbetor.sendme.view.info.SupportChatFragment;
import com.renbetor.sendme.view.info.SupportChatFragment_MembersInjector;
import com.renbetor.sendme.view.info.SupportChatPresenter;
import com.renbetor.sendme.view.info.SupportChatPresenter_Factory;
import com.renbetor.sendme.view.invoice.carouselchoosecard.IInvoiceCarouselCardPresenter;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardFragment;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.choosecard.IInvoiceChooseCardPresenter;
import com.renbetor.sendme.view.invoice.choosecard.InvoiceChooseCardFragment;
import com.renbetor.sendme.view.invoice.choosecard.InvoiceChooseCardFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.create.amount.IInvoiceAmountPresenter;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.create.number.IInvoiceNumberPresenter;
import com.renbetor.sendme.view.invoice.create.number.InvoiceNumberFragment;
import com.renbetor.sendme.view.invoice.create.number.InvoiceNumberFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.list.IInvoicesPresenter;
import com.renbetor.sendme.view.invoice.list.InvoicesFragment;
import com.renbetor.sendme.view.invoice.list.InvoicesFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardFragment;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardPresenter;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardPresenter_Factory;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountPresenter;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountPresenter_Factory;
import com.renbetor.sendme.view.invoice.payment.redirect.Card2InvoiceRedirectFragment;
import com.renbetor.sendme.view.invoice.payment.redirect.Card2InvoiceRedirectFragment_MembersInjector;
import com.renbetor.sendme.view.invoice.payment.result.Card2InvoiceResultFragment;
import com.renbetor.sendme.view.main.adapter.MainFavoritesAdapter;
import com.renbetor.sendme.view.main.adapter.MainFavoritesAdapter_Factory;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainFragment;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainFragment_MembersInjector;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainPresenter;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainPresenter_Factory;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;
import com.renbetor.sendme.view.main.auth.AuthMainFragment_MembersInjector;
import com.renbetor.sendme.view.main.auth.AuthMainPresenter;
import com.renbetor.sendme.view.main.auth.AuthMainPresenter_Factory;
import com.renbetor.sendme.view.main.auth.AuthMainPresenter_MembersInjector;
import com.renbetor.sendme.view.masterpass.CommonMasterpassPresenter;
import com.renbetor.sendme.view.masterpass.CommonMasterpassPresenter_Factory;
import com.renbetor.sendme.view.masterpass.IMasterpassBannerPresenter;
import com.renbetor.sendme.view.masterpass.MasterpassAboutFragment;
import com.renbetor.sendme.view.masterpass.MasterpassAboutFragment_MembersInjector;
import com.renbetor.sendme.view.masterpass.MasterpassAuthBannerFragment;
import com.renbetor.sendme.view.masterpass.MasterpassAuthBannerFragment_MembersInjector;
import com.renbetor.sendme.view.masterpass.MasterpassBannerFragment;
import com.renbetor.sendme.view.masterpass.MasterpassBannerFragment_MembersInjector;
import com.renbetor.sendme.view.masterpass.MasterpassBigBannerFragment;
import com.renbetor.sendme.view.masterpass.MasterpassBigBannerFragment_MembersInjector;
import com.renbetor.sendme.view.menu.IMenuPresenter;
import com.renbetor.sendme.view.menu.MenuFragment;
import com.renbetor.sendme.view.menu.MenuFragment_MembersInjector;
import com.renbetor.sendme.view.migration.MigrationDialogFragment;
import com.renbetor.sendme.view.migration.MigrationDialogFragment_MembersInjector;
import com.renbetor.sendme.view.payment.PaymentActivity;
import com.renbetor.sendme.view.payment.PaymentActivity_MembersInjector;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment_MembersInjector;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillPresenter;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillPresenter_Factory;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment_MembersInjector;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectPresenter;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectPresenter_Factory;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment_MembersInjector;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultPresenter;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultPresenter_Factory;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment_MembersInjector;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardPresenter;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardPresenter_Factory;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountPresenter;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountPresenter_Factory;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.billing.ICard2CardBillingAddressPresenter;
import com.renbetor.sendme.view.payment.card2card.countrylist.Card2CardCountriesFragment;
import com.renbetor.sendme.view.payment.card2card.countrylist.Card2CardCountriesFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.countrylist.Card2CardCountriesPresenter;
import com.renbetor.sendme.view.payment.card2card.countrylist.Card2CardCountriesPresenter_Factory;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.dst.ICard2CardDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardPresenter_Factory;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardPresenter_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.dst.choose.ICard2CardChooseDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardFragment;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardPresenter;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardPresenter_Factory;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardPresenter_MembersInjector;
import com.renbetor.sendme.view.payment.card2card.src.choose.ICard2CardChooseSrcCardPresenter;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionPresenter;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionPresenter_Factory;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountPresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountPresenter_Factory;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientPresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientPresenter_Factory;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderPresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderPresenter_Factory;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountFragment;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountPresenter;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountPresenter_Factory;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberPresenter;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberPresenter_Factory;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberPresenter_MembersInjector;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountPresenter;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountPresenter_Factory;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberPresenter;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberPresenter_Factory;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersPresenter;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersPresenter_Factory;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountFragment;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountPresenter;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountPresenter_Factory;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountFragment;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountPresenter;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountPresenter_Factory;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment_MembersInjector;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListPresenter;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListPresenter_Factory;
import com.renbetor.sendme.view.payment.direction.PaymentDirectionFragment;
import com.renbetor.sendme.view.payment.direction.PaymentDirectionFragment_MembersInjector;
import com.renbetor.sendme.view.payment.direction.PaymentDirectionPresenter;
import com.renbetor.sendme.view.payment.direction.PaymentDirectionPresenter_Factory;
import com.renbetor.sendme.view.payment.main.IPaymentMainPresenter;
import com.renbetor.sendme.view.payment.main.PaymentMainFragment;
import com.renbetor.sendme.view.payment.main.PaymentMainFragment_MembersInjector;
import com.renbetor.sendme.view.payment.main.PaymentMainPresenter;
import com.renbetor.sendme.view.payment.main.PaymentMainPresenter_Factory;
import com.renbetor.sendme.view.rating.RatingFragment;
import com.renbetor.sendme.view.rating.RatingFragment_MembersInjector;
import com.renbetor.sendme.view.rating.RatingPresenter;
import com.renbetor.sendme.view.rating.RatingPresenter_Factory;
import com.renbetor.sendme.view.securecode.enter.EnterSecureCodeFragment;
import com.renbetor.sendme.view.securecode.enter.EnterSecureCodeFragment_MembersInjector;
import com.renbetor.sendme.view.securecode.enter.IEnterSecureCodePresenter;
import com.renbetor.sendme.view.securecode.register.IRegisterSecureCodePresenter;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeFragment;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeFragment_MembersInjector;
import com.renbetor.sendme.view.settings.SettingsFragment;
import com.renbetor.sendme.view.settings.SettingsFragment_MembersInjector;
import com.renbetor.sendme.view.settings.SettingsPresenter;
import com.renbetor.sendme.view.settings.SettingsPresenter_Factory;
import com.renbetor.sendme.view.settings.SettingsPresenter_MembersInjector;
import com.renbetor.sendme.view.settings.billingaddress.BillingAddressCachedFragment;
import com.renbetor.sendme.view.settings.billingaddress.BillingAddressCachedFragment_MembersInjector;
import com.renbetor.sendme.view.settings.email.EmailSettingsFragment;
import com.renbetor.sendme.view.settings.email.EmailSettingsFragment_MembersInjector;
import com.renbetor.sendme.view.settings.email.IEmailSettingsPresenter;
import com.renbetor.sendme.view.settings.password.PasswordSettingsFragment;
import com.renbetor.sendme.view.settings.password.PasswordSettingsFragment_MembersInjector;
import com.renbetor.sendme.view.settings.password.PasswordSettingsPresenter;
import com.renbetor.sendme.view.settings.password.PasswordSettingsPresenter_Factory;
import com.renbetor.sendme.view.settings.password.PasswordSettingsPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Implements AppComponent with one Provider or MembersInjector field per binding. Only the
 * constructor, through initialize and initialize2, assigns these fields. Each assignment passes
 * the current values of earlier fields into a factory, so an instance is usable only after
 * construction has finished.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized Context from AppModule. OpenApi, BankResApi, IBankResLogic, UserSharedPrefs, both
   * favorites adapters and the BaseSharedPrefs injector all read it. Because it is memoized, they
   * all see the same Context object.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Root of the network graph. The Authenticator, every worker, CardAPI, TemplateAPI, the history
   * repository, masterpass logic, payment logic and card registration logic are all built from it.
   * Because it is memoized, they share one OpenApi instance.
   */
  private Provider<OpenApi> provideOpenApiProvider;

  /**
   * Not wrapped in DoubleCheck, so each get asks AppModule again. Only the Application injector
   * reads it, and it does so during inject(Application).
   */
  private Provider<IMigrationService> provideMigrationServiceProvider;

  /**
   * Fills the Application's members. Its only input is the migration service provider, so it has
   * no link to the rest of the graph apart from OpenApi.
   */
  private MembersInjector<Application> applicationMembersInjector;

  /**
   * Fills SplashActivity with the user, cards, bank-resource, payment-direction and menu-templates
   * logic providers. These are assigned in this order in initialize.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * PaymentActivity gets the IUserLogic and the shared Authenticator. This is the same
   * Authenticator instance that the presenters of every flow hold.
   */
  private MembersInjector<PaymentActivity> paymentActivityMembersInjector;

  private MembersInjector<AnonymousMainFragment> anonymousMainFragmentMembersInjector;

  /**
   * Unscoped adapter provider, so every AuthMainFragment injection gets a new
   * MainFavoritesAdapter. It is built from the shared Context and MenuWorker and its own new
   * PaymentDirectionLogic.
   */
  private Provider<MainFavoritesAdapter> mainFavoritesAdapterProvider;

  /**
   * AuthMainPresenter gets its dependencies in two steps. Its factory calls the constructor with
   * the authenticator, direction, masterpass and menu-templates providers. This injector then sets
   * the direction logic and template logic members on the new object.
   */
  private MembersInjector<AuthMainPresenter> authMainPresenterMembersInjector;

  private Provider<AuthMainPresenter> authMainPresenterProvider;

  private MembersInjector<AuthMainFragment> authMainFragmentMembersInjector;

  /**
   * DirectionsListPresenter receives PaymentDirectionLogic only as an injected member, not through
   * its constructor. Its factory passes only the Authenticator to the constructor.
   */
  private MembersInjector<DirectionsListPresenter> directionsListPresenterMembersInjector;

  private Provider<DirectionsListPresenter> directionsListPresenterProvider;

  private MembersInjector<DirectionsListFragment> directionsListFragmentMembersInjector;

  /**
   * Sets three members on each FavoritesListPresenter after it is built: direction logic,
   * MenuWorker and ITemplateLogic. Each of these comes from the providers assigned earlier in
   * initialize.
   */
  private MembersInjector<FavoritesListPresenter> favoritesListPresenterMembersInjector;

  private Provider<FavoritesListPresenter> favoritesListPresenterProvider;

  /**
   * Unscoped, like MainFavoritesAdapter, and built from the same three inputs. A
   * FavoritesListFragment and an AuthMainFragment therefore never share an adapter instance.
   */
  private Provider<FavoritesAdapter> favoritesAdapterProvider;

  private MembersInjector<FavoritesListFragment> favoritesListFragmentMembersInjector;

  /**
   * The auth presenter comes from PresenterModule, built from OpenApi and IUserLogic. Unlike most
   * presenters here, it does not get the Authenticator.
   */
  private Provider<IAuthPresenter> provideAuthPresenterProvider;

  private MembersInjector<AuthFragment> authFragmentMembersInjector;

  private Provider<IEnterSecureCodePresenter> provideEnterSecureCodePresenterProvider;

  private MembersInjector<EnterSecureCodeFragment> enterSecureCodeFragmentMembersInjector;

  private Provider<IRegisterSecureCodePresenter> provideRegisterSecureCodePresenterProvider;

  private MembersInjector<RegisterSecureCodeFragment> registerSecureCodeFragmentMembersInjector;

  /**
   * Sets the cards logic and the bank-resource logic on each CardsPresenter after construction.
   * The constructor takes the authenticator, masterpass and menu-templates providers.
   */
  private MembersInjector<CardsPresenter> cardsPresenterMembersInjector;

  private Provider<CardsPresenter> cardsPresenterProvider;

  /**
   * Exposes the concrete CardsPresenter as ICardsPresenter through PresenterModule. CardsFragment
   * asks for the interface, so this module method decides what the fragment actually holds.
   */
  private Provider<ICardsPresenter> provideCardsPresenterProvider;

  private MembersInjector<CardsFragment> cardsFragmentMembersInjector;

  /**
   * Memoized history repository. Both HistoryPresenter and CardHistoryPresenter read it, so the
   * general history screen and the per-card history screen share one repository.
   */
  private Provider<HistoryRepository> provideHistoryRepositoryProvider;

  private Provider<HistoryPresenter> historyPresenterProvider;

  private Provider<IHistoryPresenter> provideHistoryPresenterProvider;

  private MembersInjector<HistoryFragment> historyFragmentMembersInjector;

  /**
   * View holders are injected through the component rather than built by a factory. They receive
   * only OpenApi.
   */
  private MembersInjector<BaseViewHolder> baseViewHolderMembersInjector;

  private Provider<IMenuPresenter> provideIMenuPresenterProvider;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  /**
   * Unscoped address logic built from ProfileWorker. The settings presenter, the billing-address
   * form presenter and three payment-flow presenters each call get on it.
   */
  private Provider<IAddressLogic> provideIAddressLogicProvider;

  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<IEmailSettingsPresenter> provideEmailSettingsPresenterProvider;

  private MembersInjector<EmailSettingsFragment> emailSettingsFragmentMembersInjector;

  private MembersInjector<PasswordSettingsPresenter> passwordSettingsPresenterMembersInjector;

  private Provider<PasswordSettingsPresenter> passwordSettingsPresenterProvider;

  private MembersInjector<PasswordSettingsFragment> passwordSettingsFragmentMembersInjector;

  private MembersInjector<BillingAddressCachedFragment> billingAddressCachedFragmentMembersInjector;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  /**
   * FAQPresenter needs no members after construction. The authenticator and menu-templates logic
   * reach it through its constructor.
   */
  private Provider<FAQPresenter> fAQPresenterProvider;

  private MembersInjector<FAQFragment> fAQFragmentMembersInjector;

  /**
   * BaseSharedPrefs gets its Context by member injection. Calling inject(BaseSharedPrefs) is
   * therefore what connects a preferences object to the app Context.
   */
  private MembersInjector<BaseSharedPrefs> baseSharedPrefsMembersInjector;

  private MembersInjector<CardsCarouselFragment> cardsCarouselFragmentMembersInjector;

  private Provider<ICardsCarouselPresenter> provideCardsCarouselPresenterProvider;

  private MembersInjector<CardEditFragment> cardEditFragmentMembersInjector;

  private Provider<ICardEditPresenter> provideCardEditPresenterProvider;

  private MembersInjector<CardPanFormFragment> cardPanFormFragmentMembersInjector;

  private Provider<ICardPanFormPresenter> provideCardPanFormPresenterProvider;

  private MembersInjector<CardFormFragment> cardFormFragmentMembersInjector;

  private Provider<ICardFormPresenter> provideCardFormPresenterProvider;

  private MembersInjector<MyCardDetailsFragment> myCardDetailsFragmentMembersInjector;

  private Provider<IMyCardDetailsPresenter> provideMyCardDetailsPresenterProvider;

  private MembersInjector<RecepientCardDetailsFragment> recepientCardDetailsFragmentMembersInjector;

  private Provider<IRecepientCardDetailsPresenter> provideRecepientCardDetailsPresenterProvider;

  private MembersInjector<MyCardsActionsFragment> myCardsActionsFragmentMembersInjector;

  private Provider<IMyCardsActionsPresenter> provideMyCardsActionsPresenterProvider;

  /**
   * CardHistoryPresenter gets the shared history repository and a direction logic instance as
   * members. The Authenticator goes through its constructor.
   */
  private MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector;

  private Provider<CardHistoryPresenter> cardHistoryPresenterProvider;

  /**
   * PresenterModule exposes CardHistoryPresenter as ICardHistoryPresenter for CardHistoryFragment.
   * The name says my-cards, but only this one fragment injector reads it.
   */
  private Provider<ICardHistoryPresenter> provideMyCardsHistoryPresenterProvider;

  private MembersInjector<CardHistoryFragment> cardHistoryFragmentMembersInjector;

  private Provider<IRecepientCardsActionsPresenter> provideRecepientCardsActionsPresenterProvider;

  private MembersInjector<RecepientCardsActionsFragment> recepientCardsActionsFragmentMembersInjector;

  private Provider<ICommissionMainPresenter> provideCommissionMainPresenterProvider;

  private MembersInjector<CommissionMainFragment> commissionMainFragmentMembersInjector;

  private MembersInjector<MigrationDialogFragment> migrationDialogFragmentMembersInjector;

  private Provider<MobileNumberFormPresenter> mobileNumberFormPresenterProvider;

  private MembersInjector<MobileNumberFormFragment> mobileNumberFormFragmentMembersInjector;

  /**
   * Unscoped UserSharedPrefs from BusinessModule and the Context. Each get calls the module again.
   * It is read by the billing-address form, the rating presenter and the two destination-card
   * presenters in the payment flow.
   */
  private Provider<UserSharedPrefs> provideUserSharedPrefsProvider;

  private Provider<BillingAddressFormPresenter> billingAddressFormPresenterProvider;

  private MembersInjector<BillingAddressFormFragment> billingAddressFormFragmentMembersInjector;

  private Provider<SupportChatPresenter> supportChatPresenterProvider;

  private MembersInjector<SupportChatFragment> supportChatFragmentMembersInjector;

  private Provider<RatingPresenter> ratingPresenterProvider;

  private MembersInjector<RatingFragment> ratingFragmentMembersInjector;

  private MembersInjector<InvoicesFragment> invoicesFragmentMembersInjector;

  /**
   * One unscoped provider shared by three masterpass fragments: auth banner, big banner and about.
   * Each fragment injection still gets its own CommonMasterpassPresenter.
   */
  private Provider<CommonMasterpassPresenter> commonMasterpassPresenterProvider;

  private MembersInjector<MasterpassAuthBannerFragment> masterpassAuthBannerFragmentMembersInjector;

  private MembersInjector<MasterpassBigBannerFragment> masterpassBigBannerFragmentMembersInjector;

  /**
   * MasterpassBannerFragment takes a different presenter type from PresenterModule. It does not
   * use CommonMasterpassPresenter, although both are built from the same three providers.
   */
  private Provider<IMasterpassBannerPresenter> provideMasterpassBannerPresenterProvider;

  private MembersInjector<MasterpassBannerFragment> masterpassBannerFragmentMembersInjector;

  private MembersInjector<MasterpassAboutFragment> masterpassAboutFragmentMembersInjector;

  /**
   * Memoized Authenticator built from OpenApi. Most presenters in this class, including those in
   * both inner components, take it as a constructor argument, so they share one authentication
   * state holder.
   */
  private Provider<Authenticator> provideAuthenticatorProvider;

  /**
   * Unscoped wrapper, but the UserLogic it receives is always the one memoized instance. Every
   * fragment injector in this class takes this provider except Card2InvoiceResultFragment, which
   * has no injector.
   */
  private Provider<IUserLogic> provideIUserLogicProvider;

  private Provider<PaymentsWorker> providePaymentsWorkerProvider;

  private Provider<ProfileWorker> provideProfileWorkerProvider;

  /**
   * Sets five members on the UserLogic instance: Authenticator, card data source, PaymentsWorker,
   * ProfileWorker and the set of data caches. The set lets the user logic reach the card and
   * template caches without depending on either repository.
   */
  private MembersInjector<UserLogic> userLogicMembersInjector;

  /**
   * Unscoped e-mail logic built from ProfileWorker. It is read by the UserLogic constructor, by
   * SettingsPresenter as a member, and by the e-mail settings and support chat presenters.
   */
  private Provider<IEmailLogic> provideIEmailLogicProvider;

  /**
   * Memoized, so UserLogic is built and its members are injected only once, on the first get from
   * any caller. After that every caller receives that same object.
   */
  private Provider<UserLogic> userLogicProvider;

  /**
   * CardsLogic receives its dependencies only as members: the card data source and CardsWorker.
   * Its factory takes nothing else.
   */
  private MembersInjector<CardsLogic> cardsLogicMembersInjector;

  /**
   * Unscoped, so each get builds a new CardsLogic. All such instances still read and write through
   * the one memoized card repository.
   */
  private Provider<CardsLogic> cardsLogicProvider;

  private Provider<ICardsLogic> provideICardsLogicProvider;

  private Provider<BankResApi> provideBankResApiProvider;

  private Provider<BankResourceWorker> provideBankResourceWorkerProvider;

  /**
   * Unscoped bank-resource logic built from the Context and the memoized BankResourceWorker. Card,
   * history, carousel and payment presenters read it.
   */
  private Provider<IBankResLogic> provideIBankResLogicProvider;

  private Provider<MenuWorker> provideMenuWorkerProvider;

  /**
   * Not memoized, unlike MenuWorker. Each get on this provider calls NetworkModule again. This
   * includes the gets made whenever a PaymentDirectionLogic or a cash-direction presenter is
   * built.
   */
  private Provider<InfoWorker> provideInfoWorkerProvider;

  /**
   * Unscoped. Each get builds a new PaymentDirectionLogic from the shared MenuWorker and an
   * InfoWorker from the unscoped info provider. Two presenters never share one direction logic
   * instance.
   */
  private Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  /**
   * Unscoped menu-templates logic from MenuWorker. It is read by the splash screen, masterpass
   * logic and many presenters.
   */
  private Provider<IMenuTemplatesLogic> provideIMenuTemplatesLogicProvider;

  /**
   * Unscoped masterpass logic. Each get passes OpenApi, ProfileWorker and the menu-templates
   * provider to BusinessModule.
   */
  private Provider<IMasterpassLogic> provideMasterpassLogicProvider;

  private Provider<AnonymousMainPresenter> anonymousMainPresenterProvider;

  /**
   * Memoized CardsWorker. It feeds the card repository, CardsLogic and the history repository, so
   * all three talk to one worker.
   */
  private Provider<CardsWorker> provideCardsWorkerProvider;

  /**
   * Memoized card cache. It is read both by the repository's cache view and by the IDataCache
   * registered in the cache set, so the repository and the user logic reach the same cache object.
   */
  private Provider<CardCacheDataSource> provideCacheDataSourceProvider;

  private Provider<ICardDataSource> provideICacheDataSourceProvider;

  private Provider<CardAPI> provideCardAPIProvider;

  /**
   * Remote card source built once from CardAPI. The repository reads it only through the
   * ICardDataSource view in the next field.
   */
  private Provider<CardRemoteDataSource> provideRemoteDataSourceProvider;

  private Provider<ICardDataSource> provideIRemoteDataSourceProvider;

  /**
   * Memoized card repository combining the cache view, the remote view and CardsWorker. There is
   * one repository per component.
   */
  private Provider<CardRepository> provideRepositoryProvider;

  /**
   * ICardDataSource view over the repository. UserLogic and CardsLogic read cards through this
   * field, not through the cache or remote sources directly.
   */
  private Provider<ICardDataSource> provideDataSourceProvider;

  /**
   * Memoized CommissionWorker. Only the commission logic below reads it, and that logic is used
   * only inside the payment component.
   */
  private Provider<CommissionWorker> provideCommissionWorkerProvider;

  private Provider<ICommissionLogic> provideICommissionLogicProvider;

  /**
   * Fields ending in 2 form the template data chain. They mirror the card chain: cache, cache
   * view, API, remote source, remote view, repository and data-source view.
   */
  private Provider<TemplateCacheDataSource> provideCacheDataSourceProvider2;

  private Provider<ITemplateDataSource> provideICacheDataSourceProvider2;

  private Provider<TemplateAPI> provideTemplateAPIProvider;

  private Provider<TemplateRemoteDataSource> provideRemoteDataSourceProvider2;

  private Provider<ITemplateDataSource> provideIRemoteDataSourceProvider2;

  /**
   * Memoized template repository built from the cache and remote views only. Unlike the card
   * repository, it takes no worker.
   */
  private Provider<TemplateRepository> provideRepositoryProvider2;

  private Provider<ITemplateDataSource> provideDataSourceProvider2;

  private MembersInjector<TemplateLogic> templateLogicMembersInjector;

  /**
   * Unscoped TemplateLogic. Each get builds a new object, but every instance reads the one
   * memoized template repository through its injected data source.
   */
  private Provider<TemplateLogic> templateLogicProvider;

  /**
   * ITemplateLogic view from BusinessModule. AuthMainPresenter, FavoritesListPresenter and the
   * payment result and bill presenters read it.
   */
  private Provider<ITemplateLogic> bindITemplateLogicProvider;

  private Provider<InvoiceWorker> provideInvoiceWorkerProvider;

  /**
   * Unscoped invoice logic built from the memoized InvoiceWorker. The invoices list presenter and
   * the invoice presenters in the payment component read it.
   */
  private Provider<IInvoiceLogic> provideIInvoiceLogicProvider;

  private Provider<IInvoicesPresenter> provideInvoicesPresenterProvider;

  /**
   * Memoized Analytics. It is read by analytics() and by the two redirect fragment injectors in
   * the payment component, so all of them share one instance.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * IDataCache over the template cache. Its twin, provideIDataCacheProvider2, wraps the card
   * cache. These two are the only elements given to the cache set.
   */
  private Provider<IDataCache> provideIDataCacheProvider;

  private Provider<IDataCache> provideIDataCacheProvider2;

  /**
   * Set of both IDataCache views, injected into UserLogic as a single member.
   */
  private Provider<Set<IDataCache>> setOfIDataCacheProvider;

  /**
   * initialize must run before initialize2. The second half reads fields such as
   * provideIUserLogicProvider and provideAuthenticatorProvider that only the first half assigns.
   * In the other order those factories would receive null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point. Callers chain module setters on the returned Builder and then call build, which
   * throws unless an AppModule was supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. Java passes a field's value at the time of each call, so
   * every provider used as an argument must already be assigned above it. Moving a line earlier
   * than its inputs would hand null to that factory.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get call AppModule and cache the result. Later gets return the
    // same Context, even when first calls race from several threads.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // Reads the Context provider assigned just above. OpenApi is built on first use and then
    // shared.
    this.provideOpenApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOpenApiFactory.create(
                builder.networkModule, provideApplicationContextProvider));
    // The migration service uses the memoized OpenApi but is not itself memoized. Each get returns
    // whatever AppModule gives for that call.
    this.provideMigrationServiceProvider =
        AppModule_ProvideMigrationServiceFactory.create(builder.appModule, provideOpenApiProvider);
    this.applicationMembersInjector =
        Application_MembersInjector.create(provideMigrationServiceProvider);
    // The Authenticator is built from OpenApi once, on first demand. Every presenter factory below
    // that takes it shares that one object.
    this.provideAuthenticatorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAuthenticatorFactory.create(
                builder.networkModule, provideOpenApiProvider));
    // The card cache comes first in the card chain. Both the cache view at 737 and the IDataCache
    // at 776 wrap this instance, so it must be assigned before either of them.
    this.provideCacheDataSourceProvider =
        DoubleCheck.provider(
            CardDataModule_ProvideCacheDataSourceFactory.create(builder.cardDataModule));
    this.provideICacheDataSourceProvider =
        DoubleCheck.provider(
            CardDataModule_ProvideICacheDataSourceFactory.create(
                builder.cardDataModule, provideCacheDataSourceProvider));
    // CardAPI is built once from OpenApi and is read only by the memoized remote data source.
    this.provideCardAPIProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCardAPIFactory.create(builder.networkModule, provideOpenApiProvider));
    this.provideRemoteDataSourceProvider =
        DoubleCheck.provider(
            CardDataModule_ProvideRemoteDataSourceFactory.create(builder.cardDataModule, provideCardAPIProvider));
    this.provideIRemoteDataSourceProvider =
        DoubleCheck.provider(
            CardDataModule_ProvideIRemoteDataSourceFactory.create(
                builder.cardDataModule, provideRemoteDataSourceProvider));
    // CardsWorker must exist before the repository at 754 and the history repository at 951, which
    // both take this provider.
    this.provideCardsWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCardsWorkerFactory.create(builder.networkModule, provideOpenApiProvider));
    // Combines three earlier providers into one memoized repository. Example: on the first get of
    // the data-source view at 761, this factory runs once, pulling the one cache view, the one
    // remote view and the one CardsWorker.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            CardDataModule_ProvideRepositoryFactory.create(
                builder.cardDataModule,
                provideICacheDataSourceProvider,
                provideIRemoteDataSourceProvider,
                provideCardsWorkerProvider));
    // Exposes the repository as ICardDataSource. UserLogic and CardsLogic read cards through this
    // view.
    this.provideDataSourceProvider =
        DoubleCheck.provider(
            CardDataModule_ProvideDataSourceFactory.create(builder.cardDataModule, provideRepositoryProvider));
    this.providePaymentsWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePaymentsWorkerFactory.create(builder.networkModule, provideOpenApiProvider));
    this.provideProfileWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideProfileWorkerFactory.create(builder.networkModule, provideOpenApiProvider));
    // Template cache, memoized. It must be assigned before the IDataCache at 773 and the cache
    // view at 852.
    this.provideCacheDataSourceProvider2 =
        DoubleCheck.provider(
            TemplateDataModule_ProvideCacheDataSourceFactory.create(builder.templateDataModule));
    this.provideIDataCacheProvider =
        DoubleCheck.provider(
            TemplateDataModule_ProvideIDataCacheFactory.create(builder.templateDataModule, provideCacheDataSourceProvider2));
    // Wraps the card cache from 734 as an IDataCache. That is why 734 has to be assigned earlier
    // in this method.
    this.provideIDataCacheProvider2 =
        DoubleCheck.provider(
            CardDataModule_ProvideIDataCacheFactory.create(builder.cardDataModule, provideCacheDataSourceProvider));
    // builder(2, 0) reserves room for two single-element providers and no collection providers.
    // When get is called, the set is filled from the template cache and the card cache. Both are
    // memoized, so every set holds the same two instances. If both views were equal objects, the
    // set would keep only one.
    this.setOfIDataCacheProvider = SetFactory.<IDataCache>builder(2, 0).addProvider(provideIDataCacheProvider).addProvider(provideIDataCacheProvider2).build();
    // The five member providers must already exist here. The cache set from 779 is one reason the
    // set is built before this injector.
    this.userLogicMembersInjector =
        UserLogic_MembersInjector.create(
            provideAuthenticatorProvider,
            provideDataSourceProvider,
            providePaymentsWorkerProvider,
            provideProfileWorkerProvider,
            setOfIDataCacheProvider);
    // E-mail logic must exist before the UserLogic factory at 789, which passes it to the
    // UserLogic constructor.
    this.provideIEmailLogicProvider =
        BusinessModule_ProvideIEmailLogicFactory.create(builder.businessModule, provideProfileWorkerProvider);
    // The factory first constructs UserLogic with the e-mail logic, then applies the members
    // injector from 780. DoubleCheck limits both steps to a single run per component.
    this.userLogicProvider =
        DoubleCheck.provider(UserLogic_Factory.create(userLogicMembersInjector, provideIEmailLogicProvider));
    // IUserLogic goes through BusinessModule on each get, but the UserLogic it passes in is always
    // the memoized one from 789.
    this.provideIUserLogicProvider =
        BusinessModule_ProvideIUserLogicFactory.create(builder.businessModule, userLogicProvider);
    this.cardsLogicMembersInjector =
        CardsLogic_MembersInjector.create(provideDataSourceProvider, provideCardsWorkerProvider);
    // Unscoped. Every get builds a CardsLogic and applies the injector from 793 to it.
    this.cardsLogicProvider = CardsLogic_Factory.create(cardsLogicMembersInjector);
    this.provideICardsLogicProvider =
        BusinessModule_ProvideICardsLogicFactory.create(builder.businessModule, cardsLogicProvider);
    // BankResApi is built once from the Context, not from OpenApi. It is a separate network path
    // from the main API.
    this.provideBankResApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideBankResApiFactory.create(
                builder.networkModule, provideApplicationContextProvider));
    this.provideBankResourceWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideBankResourceWorkerFactory.create(
                builder.networkModule, provideBankResApiProvider));
    // Bank-resource logic gets both the Context and the memoized BankResourceWorker.
    this.provideIBankResLogicProvider =
        BusinessModule_ProvideIBankResLogicFactory.create(
            builder.businessModule, provideApplicationContextProvider, provideBankResourceWorkerProvider);
    this.provideMenuWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMenuWorkerFactory.create(builder.networkModule, provideOpenApiProvider));
    // Left unscoped. Each consumer that calls get on it triggers a new NetworkModule call.
    this.provideInfoWorkerProvider =
        NetworkModule_ProvideInfoWorkerFactory.create(builder.networkModule, provideOpenApiProvider);
    // Because this provider is unscoped and the info provider is too, building one
    // PaymentDirectionLogic makes one get on each of its two inputs.
    this.paymentDirectionLogicProvider =
        PaymentDirectionLogic_Factory.create(provideMenuWorkerProvider, provideInfoWorkerProvider);
    this.provideIMenuTemplatesLogicProvider =
        BusinessModule_ProvideIMenuTemplatesLogicFactory.create(
            builder.businessModule, provideMenuWorkerProvider);
    // The splash screen is the only activity that receives cards, bank-resource, direction and
    // menu-templates logic. The other activities get only user logic and, for PaymentActivity, the
    // Authenticator.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            provideIUserLogicProvider,
            provideICardsLogicProvider,
            provideIBankResLogicProvider,
            paymentDirectionLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(provideIUserLogicProvider);
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(provideIUserLogicProvider);
    // PaymentActivity holds the same Authenticator as the presenters. The payment component built
    // through plus reuses that same provider.
    this.paymentActivityMembersInjector =
        PaymentActivity_MembersInjector.create(provideIUserLogicProvider, provideAuthenticatorProvider);
    // Masterpass logic must exist before the many presenter factories below that take it, starting
    // with the anonymous main presenter.
    this.provideMasterpassLogicProvider =
        BusinessModule_ProvideMasterpassLogicFactory.create(
            builder.businessModule,
            provideOpenApiProvider,
            provideProfileWorkerProvider,
            provideIMenuTemplatesLogicProvider);
    // noOp means the factory constructs the presenter and injects nothing afterwards. All four
    // dependencies reach AnonymousMainPresenter through its constructor.
    this.anonymousMainPresenterProvider =
        AnonymousMainPresenter_Factory.create(
            MembersInjectors.<AnonymousMainPresenter>noOp(),
            provideAuthenticatorProvider,
            paymentDirectionLogicProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    // AnonymousMainFragment gets user logic and a new AnonymousMainPresenter on each inject call.
    this.anonymousMainFragmentMembersInjector =
        AnonymousMainFragment_MembersInjector.create(
            provideIUserLogicProvider, anonymousMainPresenterProvider);
    // The adapter gets no members after construction. Its Context, MenuWorker and direction logic
    // go through the constructor.
    this.mainFavoritesAdapterProvider =
        MainFavoritesAdapter_Factory.create(
            MembersInjectors.<MainFavoritesAdapter>noOp(),
            provideApplicationContextProvider,
            provideMenuWorkerProvider,
            paymentDirectionLogicProvider);
    // Template cache view, assigned well after its cache at 770. It only has to precede the
    // template repository at 866.
    this.provideICacheDataSourceProvider2 =
        DoubleCheck.provider(
            TemplateDataModule_ProvideICacheDataSourceFactory.create(
                builder.templateDataModule, provideCacheDataSourceProvider2));
    // TemplateAPI is unscoped. It is read only by the memoized remote source at 858, so through
    // this path NetworkModule is asked for it once.
    this.provideTemplateAPIProvider =
        NetworkModule_ProvideTemplateAPIFactory.create(builder.networkModule, provideOpenApiProvider);
    this.provideRemoteDataSourceProvider2 =
        DoubleCheck.provider(
            TemplateDataModule_ProvideRemoteDataSourceFactory.create(
                builder.templateDataModule, provideTemplateAPIProvider));
    this.provideIRemoteDataSourceProvider2 =
        DoubleCheck.provider(
            TemplateDataModule_ProvideIRemoteDataSourceFactory.create(
                builder.templateDataModule, provideRemoteDataSourceProvider2));
    // The template repository takes only the cache and remote views, unlike the card repository,
    // which also takes CardsWorker.
    this.provideRepositoryProvider2 =
        DoubleCheck.provider(
            TemplateDataModule_ProvideRepositoryFactory.create(
                builder.templateDataModule,
                provideICacheDataSourceProvider2,
                provideIRemoteDataSourceProvider2));
    this.provideDataSourceProvider2 =
        DoubleCheck.provider(
            TemplateDataModule_ProvideDataSourceFactory.create(
                builder.templateDataModule, provideRepositoryProvider2));
    // TemplateLogic gets both OpenApi and the template data-source view as members, not through
    // its constructor.
    this.templateLogicMembersInjector =
        TemplateLogic_MembersInjector.create(provideOpenApiProvider, provideDataSourceProvider2);
    // TemplateLogic_Factory receives only the injector, which means the constructor itself takes
    // no arguments from this graph.
    this.templateLogicProvider = TemplateLogic_Factory.create(templateLogicMembersInjector);
    // Template logic must exist before AuthMainPresenter's injector at 881 and
    // FavoritesListPresenter's injector at 902.
    this.bindITemplateLogicProvider =
        BusinessModule_BindITemplateLogicFactory.create(builder.businessModule, templateLogicProvider);
    // Direction logic reaches AuthMainPresenter twice: as a constructor argument and as a member.
    // The provider is unscoped, so the two values are separate PaymentDirectionLogic instances.
    this.authMainPresenterMembersInjector =
        AuthMainPresenter_MembersInjector.create(paymentDirectionLogicProvider,
            bindITemplateLogicProvider);
    // Combines constructor inputs with the members injector from 881. Each get builds one
    // presenter and then injects direction logic and template logic into it.
    this.authMainPresenterProvider =
        AuthMainPresenter_Factory.create(
            authMainPresenterMembersInjector,
            provideAuthenticatorProvider,
            paymentDirectionLogicProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    // AuthMainFragment receives three things: user logic, a new MainFavoritesAdapter and a new
    // AuthMainPresenter.
    this.authMainFragmentMembersInjector =
        AuthMainFragment_MembersInjector.create(
            provideIUserLogicProvider, mainFavoritesAdapterProvider, authMainPresenterProvider);
    this.directionsListPresenterMembersInjector =
        DirectionsListPresenter_MembersInjector.create(paymentDirectionLogicProvider);
    // The factory passes the Authenticator to the constructor, then injects direction logic using
    // the injector from 894.
    this.directionsListPresenterProvider =
        DirectionsListPresenter_Factory.create(
            directionsListPresenterMembersInjector, provideAuthenticatorProvider);
    this.directionsListFragmentMembersInjector =
        DirectionsListFragment_MembersInjector.create(
            provideIUserLogicProvider, directionsListPresenterProvider);
    this.favoritesListPresenterMembersInjector =
        FavoritesListPresenter_MembersInjector.create(
            paymentDirectionLogicProvider,
            provideMenuWorkerProvider,
            bindITemplateLogicProvider);
    // Same pattern as the directions list: constructor with the Authenticator, then three injected
    // members from 902.
    this.favoritesListPresenterProvider =
        FavoritesListPresenter_Factory.create(
            favoritesListPresenterMembersInjector, provideAuthenticatorProvider);
    this.favoritesAdapterProvider =
        FavoritesAdapter_Factory.create(
            MembersInjectors.<FavoritesAdapter>noOp(),
            provideApplicationContextProvider,
            provideMenuWorkerProvider,
            paymentDirectionLogicProvider);
    // Each FavoritesListFragment gets its own presenter and adapter. Each of them holds its own
    // direction logic instance.
    this.favoritesListFragmentMembersInjector =
        FavoritesListFragment_MembersInjector.create(
            provideIUserLogicProvider, favoritesListPresenterProvider, favoritesAdapterProvider);
    // The auth presenter is unscoped. Every inject(AuthFragment) call replaces the fragment's
    // presenter with a new one.
    this.provideAuthPresenterProvider =
        PresenterModule_ProvideAuthPresenterFactory.create(
            builder.presenterModule, provideOpenApiProvider, provideIUserLogicProvider);
    this.authFragmentMembersInjector =
        AuthFragment_MembersInjector.create(provideIUserLogicProvider, provideAuthPresenterProvider);
    // The enter-secure-code and register-secure-code presenters take the same two inputs: the
    // Authenticator and IUserLogic.
    this.provideEnterSecureCodePresenterProvider =
        PresenterModule_ProvideEnterSecureCodePresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideIUserLogicProvider);
    this.enterSecureCodeFragmentMembersInjector =
        EnterSecureCodeFragment_MembersInjector.create(
            provideIUserLogicProvider, provideEnterSecureCodePresenterProvider);
    this.provideRegisterSecureCodePresenterProvider =
        PresenterModule_ProvideRegisterSecureCodePresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideIUserLogicProvider);
    this.registerSecureCodeFragmentMembersInjector =
        RegisterSecureCodeFragment_MembersInjector.create(
            provideIUserLogicProvider, provideRegisterSecureCodePresenterProvider);
    // CardsPresenter gets cards logic and bank-resource logic as members. Each get of the cards
    // logic provider builds a new CardsLogic.
    this.cardsPresenterMembersInjector =
        CardsPresenter_MembersInjector.create(
            provideICardsLogicProvider, provideIBankResLogicProvider);
    // Builds CardsPresenter, with the authenticator, masterpass and menu-templates providers going
    // to its constructor, and then applies the injector from 936.
    this.cardsPresenterProvider =
        CardsPresenter_Factory.create(
            cardsPresenterMembersInjector,
            provideAuthenticatorProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.provideCardsPresenterProvider =
        PresenterModule_ProvideCardsPresenterFactory.create(
            builder.presenterModule, cardsPresenterProvider);
    this.cardsFragmentMembersInjector =
        CardsFragment_MembersInjector.create(
            provideIUserLogicProvider, provideCardsPresenterProvider);
    // Memoized history repository built from OpenApi and the shared CardsWorker. Both history
    // presenters depend on it.
    this.provideHistoryRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHistoryRepositoryFactory.create(
                builder.networkModule, provideOpenApiProvider, provideCardsWorkerProvider));
    // The history presenter is constructed with four inputs and needs no members, so it gets a
    // noOp injector.
    this.historyPresenterProvider =
        HistoryPresenter_Factory.create(
            MembersInjectors.<HistoryPresenter>noOp(),
            provideAuthenticatorProvider,
            provideHistoryRepositoryProvider,
            provideIBankResLogicProvider,
            paymentDirectionLogicProvider);
    // PresenterModule receives the HistoryPresenter provider, not an instance. The module's method
    // decides when to call get on it.
    this.provideHistoryPresenterProvider =
        PresenterModule_ProvideHistoryPresenterFactory.create(
            builder.presenterModule, historyPresenterProvider);
    this.historyFragmentMembersInjector =
        HistoryFragment_MembersInjector.create(
            provideIUserLogicProvider, provideHistoryPresenterProvider);
    // View holders receive only OpenApi. They share the single memoized client.
    this.baseViewHolderMembersInjector =
        BaseViewHolder_MembersInjector.create(provideOpenApiProvider);
    // The menu presenter is built from OpenApi alone. It does not receive the Authenticator.
    this.provideIMenuPresenterProvider =
        PresenterModule_ProvideIMenuPresenterFactory.create(
            builder.presenterModule, provideOpenApiProvider);
    this.menuFragmentMembersInjector =
        MenuFragment_MembersInjector.create(
            provideIUserLogicProvider, provideIMenuPresenterProvider);
    // Address logic must be assigned before SettingsPresenter's injector at 979. The payment
    // component also reads this field.
    this.provideIAddressLogicProvider =
        BusinessModule_ProvideIAddressLogicFactory.create(
            builder.businessModule, provideProfileWorkerProvider);
    // SettingsPresenter gets e-mail logic, address logic and ProfileWorker as members after
    // construction.
    this.settingsPresenterMembersInjector =
        SettingsPresenter_MembersInjector.create(
            provideIEmailLogicProvider,
            provideIAddressLogicProvider,
            provideProfileWorkerProvider);
    // Constructor inputs are the Authenticator, masterpass logic and menu-templates logic. The
    // injector from 979 then adds the rest.
    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(
            settingsPresenterMembersInjector,
            provideAuthenticatorProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            provideIUserLogicProvider, settingsPresenterProvider);
    // The e-mail settings presenter is built from OpenApi and e-mail logic, not from the
    // Authenticator.
    this.provideEmailSettingsPresenterProvider =
        PresenterModule_ProvideEmailSettingsPresenterFactory.create(
            builder.presenterModule, provideOpenApiProvider, provideIEmailLogicProvider);
    this.emailSettingsFragmentMembersInjector =
        EmailSettingsFragment_MembersInjector.create(
            provideIUserLogicProvider, provideEmailSettingsPresenterProvider);
    // The password settings presenter's only member is ProfileWorker. Its factory at 1001 passes
    // the Authenticator to the constructor.
    this.passwordSettingsPresenterMembersInjector =
        PasswordSettingsPresenter_MembersInjector.create(provideProfileWorkerProvider);
    this.passwordSettingsPresenterProvider =
        PasswordSettingsPresenter_Factory.create(
            passwordSettingsPresenterMembersInjector, provideAuthenticatorProvider);
    this.passwordSettingsFragmentMembersInjector =
        PasswordSettingsFragment_MembersInjector.create(
            provideIUserLogicProvider, passwordSettingsPresenterProvider);
    // The billing-address cached fragment and AboutFragment get only user logic. They have no
    // presenter from this graph.
    this.billingAddressCachedFragmentMembersInjector =
        BillingAddressCachedFragment_MembersInjector.create(provideIUserLogicProvider);
    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(provideIUserLogicProvider);
    // FAQPresenter takes two constructor inputs and no members.
    this.fAQPresenterProvider =
        FAQPresenter_Factory.create(
            MembersInjectors.<FAQPresenter>noOp(),
            provideAuthenticatorProvider,
            provideIMenuTemplatesLogicProvider);
    this.fAQFragmentMembersInjector =
        FAQFragment_MembersInjector.create(provideIUserLogicProvider, fAQPresenterProvider);
    // BaseSharedPrefs receives the memoized Context as a member. inject(BaseSharedPrefs) runs this
    // injector.
    this.baseSharedPrefsMembersInjector =
        BaseSharedPrefs_MembersInjector.create(provideApplicationContextProvider);
    // The cards carousel presenter is built from the Authenticator and bank-resource logic only.
    this.provideCardsCarouselPresenterProvider =
        PresenterModule_ProvideCardsCarouselPresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideIBankResLogicProvider);
    this.cardsCarouselFragmentMembersInjector =
        CardsCarouselFragment_MembersInjector.create(
            provideIUserLogicProvider, provideCardsCarouselPresenterProvider);
    // The card edit presenter needs cards logic along with masterpass and menu-templates logic. It
    // is built per injection.
    this.provideCardEditPresenterProvider =
        PresenterModule_ProvideCardEditPresenterFactory.create(
            builder.presenterModule,
            provideAuthenticatorProvider,
            provideICardsLogicProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.cardEditFragmentMembersInjector =
        CardEditFragment_MembersInjector.create(
            provideIUserLogicProvider, provideCardEditPresenterProvider);
    // The card PAN form presenter is built from the Authenticator and cards logic.
    this.provideCardPanFormPresenterProvider =
        PresenterModule_ProvideCardPanFormPresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideICardsLogicProvider);
    this.cardPanFormFragmentMembersInjector =
        CardPanFormFragment_MembersInjector.create(
            provideIUserLogicProvider, provideCardPanFormPresenterProvider);
    // The card form presenter takes four providers, one more than the PAN form: bank-resource and
    // direction logic in place of nothing. A new direction logic is built each time.
    this.provideCardFormPresenterProvider =
        PresenterModule_ProvideCardFormPresenterFactory.create(
            builder.presenterModule,
            provideAuthenticatorProvider,
            provideICardsLogicProvider,
            provideIBankResLogicProvider,
            paymentDirectionLogicProvider);
    this.cardFormFragmentMembersInjector =
        CardFormFragment_MembersInjector.create(
            provideIUserLogicProvider, provideCardFormPresenterProvider);
    // Last assignment in initialize. The fragment injector that reads it is assigned first in
    // initialize2.
    this.provideMyCardDetailsPresenterProvider =
        PresenterModule_ProvideMyCardDetailsPresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideICardsLogicProvider);
  }

  /**
   * Continues field assignment. Every provider it reads from the first half is already set,
   * because the constructor calls initialize first.
   */
  private void initialize2(final Builder builder) {
    // Needs the my-card-details presenter provider assigned at the end of initialize. This is why
    // the halves cannot run in reverse order.
    this.myCardDetailsFragmentMembersInjector =
        MyCardDetailsFragment_MembersInjector.create(
            provideIUserLogicProvider, provideMyCardDetailsPresenterProvider);
    this.provideRecepientCardDetailsPresenterProvider =
        PresenterModule_ProvideRecepientCardDetailsPresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideICardsLogicProvider);
    this.recepientCardDetailsFragmentMembersInjector =
        RecepientCardDetailsFragment_MembersInjector.create(
            provideIUserLogicProvider, provideRecepientCardDetailsPresenterProvider);
    // The my-cards actions presenter takes five providers. It is the widest card presenter, adding
    // direction, masterpass and menu-templates logic.
    this.provideMyCardsActionsPresenterProvider =
        PresenterModule_ProvideMyCardsActionsPresenterFactory.create(
            builder.presenterModule,
            provideAuthenticatorProvider,
            provideICardsLogicProvider,
            paymentDirectionLogicProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.myCardsActionsFragmentMembersInjector =
        MyCardsActionsFragment_MembersInjector.create(
            provideIUserLogicProvider, provideMyCardsActionsPresenterProvider);
    // CardHistoryPresenter's members come from the shared history repository and an unscoped
    // direction logic.
    this.cardHistoryPresenterMembersInjector =
        CardHistoryPresenter_MembersInjector.create(
            provideHistoryRepositoryProvider, paymentDirectionLogicProvider);
    // Constructs CardHistoryPresenter with the Authenticator, then applies the injector from 1078.
    this.cardHistoryPresenterProvider =
        CardHistoryPresenter_Factory.create(
            cardHistoryPresenterMembersInjector, provideAuthenticatorProvider);
    this.provideMyCardsHistoryPresenterProvider =
        PresenterModule_ProvideMyCardsHistoryPresenterFactory.create(
            builder.presenterModule, cardHistoryPresenterProvider);
    this.cardHistoryFragmentMembersInjector =
        CardHistoryFragment_MembersInjector.create(
            provideIUserLogicProvider, provideMyCardsHistoryPresenterProvider);
    // The recipient-card actions presenter takes the same two inputs as the recipient-card details
    // presenter.
    this.provideRecepientCardsActionsPresenterProvider =
        PresenterModule_ProvideRecepientCardsActionsPresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideICardsLogicProvider);
    this.recepientCardsActionsFragmentMembersInjector =
        RecepientCardsActionsFragment_MembersInjector.create(
            provideIUserLogicProvider, provideRecepientCardsActionsPresenterProvider);
    // The commission main presenter uses menu-templates logic, not the commission logic assigned
    // at 1184.
    this.provideCommissionMainPresenterProvider =
        PresenterModule_ProvideCommissionMainPresenterFactory.create(
            builder.presenterModule,
            provideAuthenticatorProvider,
            provideIMenuTemplatesLogicProvider);
    this.commissionMainFragmentMembersInjector =
        CommissionMainFragment_MembersInjector.create(
            provideIUserLogicProvider, provideCommissionMainPresenterProvider);
    // The migration dialog receives only user logic, not the migration service.
    this.migrationDialogFragmentMembersInjector =
        MigrationDialogFragment_MembersInjector.create(provideIUserLogicProvider);
    // MobileNumberFormPresenter needs only the Authenticator, passed to its constructor.
    this.mobileNumberFormPresenterProvider =
        MobileNumberFormPresenter_Factory.create(
            MembersInjectors.<MobileNumberFormPresenter>noOp(), provideAuthenticatorProvider);
    this.mobileNumberFormFragmentMembersInjector =
        MobileNumberFormFragment_MembersInjector.create(
            provideIUserLogicProvider, mobileNumberFormPresenterProvider);
    // UserSharedPrefs is assigned here. The billing-address and rating presenters below and the
    // payment component's destination-card presenters all read it.
    this.provideUserSharedPrefsProvider =
        BusinessModule_ProvideUserSharedPrefsFactory.create(
            builder.businessModule, provideApplicationContextProvider);
    // The billing-address form presenter takes address logic and UserSharedPrefs. It builds no
    // members of its own.
    this.billingAddressFormPresenterProvider =
        BillingAddressFormPresenter_Factory.create(
            MembersInjectors.<BillingAddressFormPresenter>noOp(),
            provideAuthenticatorProvider,
            provideIAddressLogicProvider,
            provideUserSharedPrefsProvider);
    this.billingAddressFormFragmentMembersInjector =
        BillingAddressFormFragment_MembersInjector.create(
            provideIUserLogicProvider, billingAddressFormPresenterProvider);
    // The support chat presenter is built from the Authenticator and e-mail logic.
    this.supportChatPresenterProvider =
        SupportChatPresenter_Factory.create(
            MembersInjectors.<SupportChatPresenter>noOp(),
            provideAuthenticatorProvider,
            provideIEmailLogicProvider);
    this.supportChatFragmentMembersInjector =
        SupportChatFragment_MembersInjector.create(
            provideIUserLogicProvider, supportChatPresenterProvider);
    // The rating presenter is built from the Authenticator and UserSharedPrefs.
    this.ratingPresenterProvider =
        RatingPresenter_Factory.create(
            MembersInjectors.<RatingPresenter>noOp(),
            provideAuthenticatorProvider,
            provideUserSharedPrefsProvider);
    this.ratingFragmentMembersInjector =
        RatingFragment_MembersInjector.create(
            provideIUserLogicProvider, ratingPresenterProvider);
    // Memoized InvoiceWorker. Every invoice logic instance built below shares it.
    this.provideInvoiceWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideInvoiceWorkerFactory.create(
                builder.networkModule, provideOpenApiProvider));
    // Unscoped invoice logic. The list presenter and each invoice presenter in the payment
    // component get their own instance over the one worker.
    this.provideIInvoiceLogicProvider =
        BusinessModule_ProvideIInvoiceLogicFactory.create(
            builder.businessModule, provideInvoiceWorkerProvider);
    // The invoices presenter comes from PresenterModule, using the Authenticator and invoice
    // logic.
    this.provideInvoicesPresenterProvider =
        PresenterModule_ProvideInvoicesPresenterFactory.create(
            builder.presenterModule, provideAuthenticatorProvider, provideIInvoiceLogicProvider);
    this.invoicesFragmentMembersInjector =
        InvoicesFragment_MembersInjector.create(
            provideIUserLogicProvider, provideInvoicesPresenterProvider);
    // Assigned before the three masterpass fragment injectors below that share this provider.
    this.commonMasterpassPresenterProvider =
        CommonMasterpassPresenter_Factory.create(
            MembersInjectors.<CommonMasterpassPresenter>noOp(),
            provideAuthenticatorProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.masterpassAuthBannerFragmentMembersInjector =
        MasterpassAuthBannerFragment_MembersInjector.create(
            provideIUserLogicProvider, commonMasterpassPresenterProvider);
    this.masterpassBigBannerFragmentMembersInjector =
        MasterpassBigBannerFragment_MembersInjector.create(
            provideIUserLogicProvider, commonMasterpassPresenterProvider);
    // The banner presenter for MasterpassBannerFragment takes the same three inputs as
    // CommonMasterpassPresenter but comes from PresenterModule.
    this.provideMasterpassBannerPresenterProvider =
        PresenterModule_ProvideMasterpassBannerPresenterFactory.create(
            builder.presenterModule,
            provideAuthenticatorProvider,
            provideMasterpassLogicProvider,
            provideIMenuTemplatesLogicProvider);
    this.masterpassBannerFragmentMembersInjector =
        MasterpassBannerFragment_MembersInjector.create(
            provideIUserLogicProvider, provideMasterpassBannerPresenterProvider);
    this.masterpassAboutFragmentMembersInjector =
        MasterpassAboutFragment_MembersInjector.create(
            provideIUserLogicProvider, commonMasterpassPresenterProvider);
    // Memoized Analytics from AnalyticsModule. It is created on the first get, from analytics() or
    // from a redirect fragment injection.
    this.provideAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsFactory.create(builder.analyticsModule));
    // The commission chain is assigned last, yet only the payment component reads it. That
    // component exists only after construction, so the order is enough.
    this.provideCommissionWorkerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCommissionWorkerFactory.create(
                builder.networkModule, provideOpenApiProvider));
    // Unscoped commission logic. Each payment presenter that takes it gets its own instance over
    // the shared CommissionWorker.
    this.provideICommissionLogicProvider =
        BusinessModule_ProvideICommissionLogicFactory.create(
            builder.businessModule, provideCommissionWorkerProvider);
  }

  /**
   * Sets the migration service on the Application. Because that provider is unscoped, each call
   * passes whatever AppModule returns at that moment.
   */
  @Override
  public void inject(Application application) {
    applicationMembersInjector.injectMembers(application);
  }

  /**
   * Gives SplashActivity the five logic objects it needs. Each call builds new unscoped logic
   * instances, but user logic is always backed by the same UserLogic.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * PaymentActivity receives user logic and the single Authenticator.
   */
  @Override
  public void inject(PaymentActivity paymentActivity) {
    paymentActivityMembersInjector.injectMembers(paymentActivity);
  }

  @Override
  public void inject(AnonymousMainFragment anonymousMainFragment) {
    anonymousMainFragmentMembersInjector.injectMembers(anonymousMainFragment);
  }

  /**
   * Each call gives the fragment a new adapter and a new presenter. Injecting the same fragment
   * twice replaces both.
   */
  @Override
  public void inject(AuthMainFragment authMainFragment) {
    authMainFragmentMembersInjector.injectMembers(authMainFragment);
  }

  @Override
  public void inject(DirectionsListFragment directionsListFragment) {
    directionsListFragmentMembersInjector.injectMembers(directionsListFragment);
  }

  @Override
  public void inject(FavoritesListFragment favoritesListFragment) {
    favoritesListFragmentMembersInjector.injectMembers(favoritesListFragment);
  }

  @Override
  public void inject(AuthFragment authFragment) {
    authFragmentMembersInjector.injectMembers(authFragment);
  }

  @Override
  public void inject(EnterSecureCodeFragment enterSecureCodeFragment) {
    enterSecureCodeFragmentMembersInjector.injectMembers(enterSecureCodeFragment);
  }

  @Override
  public void inject(RegisterSecureCodeFragment registerSecureCodeFragment) {
    registerSecureCodeFragmentMembersInjector.injectMembers(registerSecureCodeFragment);
  }

  /**
   * CardsFragment receives the ICardsPresenter that PresenterModule builds from a new
   * CardsPresenter.
   */
  @Override
  public void inject(CardsFragment cardsFragment) {
    cardsFragmentMembersInjector.injectMembers(cardsFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    historyFragmentMembersInjector.injectMembers(historyFragment);
  }

  /**
   * Sets OpenApi on a view holder. It can be called for each holder the list creates.
   */
  @Override
  public void inject(BaseViewHolder baseViewHolder) {
    baseViewHolderMembersInjector.injectMembers(baseViewHolder);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    menuFragmentMembersInjector.injectMembers(menuFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(EmailSettingsFragment emailSettingsFragment) {
    emailSettingsFragmentMembersInjector.injectMembers(emailSettingsFragment);
  }

  @Override
  public void inject(PasswordSettingsFragment passwordSettingsFragment) {
    passwordSettingsFragmentMembersInjector.injectMembers(passwordSettingsFragment);
  }

  @Override
  public void inject(BillingAddressCachedFragment billingAddressCachedFragment) {
    billingAddressCachedFragmentMembersInjector.injectMembers(billingAddressCachedFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    aboutFragmentMembersInjector.injectMembers(aboutFragment);
  }

  @Override
  public void inject(FAQFragment fAQFragment) {
    fAQFragmentMembersInjector.injectMembers(fAQFragment);
  }

  /**
   * Sets the Context on a preferences object. Nothing else in this class reaches BaseSharedPrefs.
   */
  @Override
  public void inject(BaseSharedPrefs baseSharedPrefs) {
    baseSharedPrefsMembersInjector.injectMembers(baseSharedPrefs);
  }

  @Override
  public void inject(CardsCarouselFragment cardsCarouselFragment) {
    cardsCarouselFragmentMembersInjector.injectMembers(cardsCarouselFragment);
  }

  @Override
  public void inject(CardEditFragment cardEditFragment) {
    cardEditFragmentMembersInjector.injectMembers(cardEditFragment);
  }

  @Override
  public void inject(CardPanFormFragment cardPanFormFragment) {
    cardPanFormFragmentMembersInjector.injectMembers(cardPanFormFragment);
  }

  @Override
  public void inject(CardFormFragment cardFormFragment) {
    cardFormFragmentMembersInjector.injectMembers(cardFormFragment);
  }

  @Override
  public void inject(MyCardDetailsFragment myCardDetailsFragment) {
    myCardDetailsFragmentMembersInjector.injectMembers(myCardDetailsFragment);
  }

  @Override
  public void inject(RecepientCardDetailsFragment recepientCardDetailsFragment) {
    recepientCardDetailsFragmentMembersInjector.injectMembers(recepientCardDetailsFragment);
  }

  @Override
  public void inject(MyCardsActionsFragment myCardsActionsFragment) {
    myCardsActionsFragmentMembersInjector.injectMembers(myCardsActionsFragment);
  }

  /**
   * Injects the presenter exposed as ICardHistoryPresenter, which wraps a new
   * CardHistoryPresenter.
   */
  @Override
  public void inject(CardHistoryFragment cardHistoryFragment) {
    cardHistoryFragmentMembersInjector.injectMembers(cardHistoryFragment);
  }

  @Override
  public void inject(RecepientCardsActionsFragment recepientCardsActionsFragment) {
    recepientCardsActionsFragmentMembersInjector.injectMembers(recepientCardsActionsFragment);
  }

  @Override
  public void inject(CommissionMainFragment commissionMainFragment) {
    commissionMainFragmentMembersInjector.injectMembers(commissionMainFragment);
  }

  @Override
  public void inject(MigrationDialogFragment migrationDialogFragment) {
    migrationDialogFragmentMembersInjector.injectMembers(migrationDialogFragment);
  }

  @Override
  public void inject(MobileNumberFormFragment mobileNumberFormFragment) {
    mobileNumberFormFragmentMembersInjector.injectMembers(mobileNumberFormFragment);
  }

  @Override
  public void inject(BillingAddressFormFragment billingAddressFormFragment) {
    billingAddressFormFragmentMembersInjector.injectMembers(billingAddressFormFragment);
  }

  @Override
  public void inject(SupportChatFragment supportChatFragment) {
    supportChatFragmentMembersInjector.injectMembers(supportChatFragment);
  }

  @Override
  public void inject(RatingFragment ratingFragment) {
    ratingFragmentMembersInjector.injectMembers(ratingFragment);
  }

  /**
   * Injects a new invoices presenter over a new invoice logic.
   */
  @Override
  public void inject(InvoicesFragment invoicesFragment) {
    invoicesFragmentMembersInjector.injectMembers(invoicesFragment);
  }

  @Override
  public void inject(MasterpassAuthBannerFragment masterpassAuthBannerFragment) {
    masterpassAuthBannerFragmentMembersInjector.injectMembers(masterpassAuthBannerFragment);
  }

  @Override
  public void inject(MasterpassBigBannerFragment masterpassBigBannerFragment) {
    masterpassBigBannerFragmentMembersInjector.injectMembers(masterpassBigBannerFragment);
  }

  @Override
  public void inject(MasterpassBannerFragment masterpassBannerFragment) {
    masterpassBannerFragmentMembersInjector.injectMembers(masterpassBannerFragment);
  }

  /**
   * The about screen shares the CommonMasterpassPresenter provider with the two other banner
   * fragments, but receives its own instance.
   */
  @Override
  public void inject(MasterpassAboutFragment masterpassAboutFragment) {
    masterpassAboutFragmentMembersInjector.injectMembers(masterpassAboutFragment);
  }

  /**
   * Returns the module-wrapped IUserLogic. The underlying UserLogic is built on the first call
   * from anywhere and reused after that.
   */
  @Override
  public IUserLogic userLogic() {
    return provideIUserLogicProvider.get();
  }

  /**
   * Bypasses paymentDirectionLogicProvider and calls the static constructor helper directly. Each
   * call returns a new PaymentDirectionLogic holding the shared MenuWorker and an InfoWorker from
   * a new get on the unscoped info provider.
   */
  @Override
  public PaymentDirectionLogic paymentDirectionLogic() {
    return PaymentDirectionLogic_Factory.newPaymentDirectionLogic(provideMenuWorkerProvider.get(), provideInfoWorkerProvider.get());
  }

  /**
   * Returns the single memoized Analytics. The redirect fragments receive the same object.
   */
  @Override
  public Analytics analytics() {
    return provideAnalyticsProvider.get();
  }

  /**
   * Each call builds a new payment component. Its StartPaymentRtDTO, InvoiceDTO and IPaymentLogic
   * are created once per component, so two calls give two separate flows that share only the
   * app-level objects. A null module makes checkNotNull throw NullPointerException.
   */
  @Override
  public IPaymentComponent plus(PaymentModule paymentModule) {
    return new IPaymentComponentImpl(paymentModule);
  }

  /**
   * Each call builds a new registration component with its own card registration logic. A null
   * module makes checkNotNull throw NullPointerException.
   */
  @Override
  public CardRegistrationComponent plus(CardRegistrationModule cardRegistrationModule) {
    return new CardRegistrationComponentImpl(cardRegistrationModule);
  }

  /**
   * Collects modules before construction. Setters reject null immediately, and build fills any
   * module left unset except AppModule.
   */
  public static final class Builder {
    /**
     * The only module without a default. Context, and through it OpenApi and almost everything
     * else, comes from this module.
     */
    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private NetworkModule networkModule;

    private TemplateDataModule templateDataModule;

    private CardDataModule cardDataModule;

    private BusinessModule businessModule;

    private PresenterModule presenterModule;

    private Builder() {}

    /**
     * Example: builder().appModule(m).build() creates NetworkModule, CardDataModule,
     * TemplateDataModule, BusinessModule, PresenterModule and AnalyticsModule with no-arg
     * constructors. Without appModule it throws IllegalStateException, with the module's canonical
     * name followed by " must be set".
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults apply only to modules still null. A module passed to a setter is kept as given.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cardDataModule == null) {
        this.cardDataModule = new CardDataModule();
      }
      if (templateDataModule == null) {
        this.templateDataModule = new TemplateDataModule();
      }
      if (businessModule == null) {
        this.businessModule = new BusinessModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null. Calling the setter twice keeps the last
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * The module is only checked for null and then dropped. No field keeps it and no provider
     * reads it.
     */
    @Deprecated
    public Builder rxModule(RxModule rxModule) {
      Preconditions.checkNotNull(rxModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same as rxModule: null-checked and discarded, with no effect on the graph.
     */
    @Deprecated
    public Builder navigationModule(NavigationModule navigationModule) {
      Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder templateDataModule(TemplateDataModule templateDataModule) {
      this.templateDataModule = Preconditions.checkNotNull(templateDataModule);
      return this;
    }

    public Builder cardDataModule(CardDataModule cardDataModule) {
      this.cardDataModule = Preconditions.checkNotNull(cardDataModule);
      return this;
    }

    public Builder businessModule(BusinessModule businessModule) {
      this.businessModule = Preconditions.checkNotNull(businessModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so it reads the outer component's provider fields directly. Its
   * presenters share the outer singletons, while the memoized providers declared here live as long
   * as this one component.
   */
  private final class IPaymentComponentImpl implements IPaymentComponent {
    private final PaymentModule paymentModule;

    private Provider<BaseSrcCardPresenter> baseSrcCardPresenterProvider;

    private MembersInjector<BaseSrcCardFragment> baseSrcCardFragmentMembersInjector;

    private MembersInjector<Card2CardChooseSrcCardPresenter> card2CardChooseSrcCardPresenterMembersInjector;

    private Provider<Card2CardChooseSrcCardPresenter> card2CardChooseSrcCardPresenterProvider;

    private MembersInjector<Card2CardChooseSrcCardFragment> card2CardChooseSrcCardFragmentMembersInjector;

    /**
     * Unscoped Direction from PaymentModule. Each presenter that takes it gets the value the
     * module returns for that call.
     */
    private Provider<PaymentDirectionLogic.Direction> providerDirectionProvider;

    /**
     * Memoized per payment component. Presenters and BaseSrcCardFragment all receive this single
     * StartPaymentRtDTO, so one step of the flow can see values that an earlier step set on it.
     */
    private Provider<StartPaymentRtDTO> provideStartPaymentRtDTOProvider;

    private MembersInjector<Card2CardDstCardFragment> card2CardDstCardFragmentMembersInjector;

    private MembersInjector<Card2CardChooseDstCardPresenter> card2CardChooseDstCardPresenterMembersInjector;

    private Provider<Card2CardChooseDstCardPresenter> card2CardChooseDstCardPresenterProvider;

    private MembersInjector<Card2CardChooseDstCardFragment> card2CardChooseDstCardFragmentMembersInjector;

    private MembersInjector<Card2CardBillingAddressFragment> card2CardBillingAddressFragmentMembersInjector;

    private Provider<Card2CardAmountPresenter> card2CardAmountPresenterProvider;

    private MembersInjector<Card2CardAmountFragment> card2CardAmountFragmentMembersInjector;

    private Provider<Card2CardCountriesPresenter> card2CardCountriesPresenterProvider;

    private MembersInjector<Card2CardCountriesFragment> card2CardCountriesFragmentMembersInjector;

    private Provider<Card2CashDirectionPresenter> card2CashDirectionPresenterProvider;

    private MembersInjector<Card2CashDirectionFragment> card2CashDirectionFragmentMembersInjector;

    private Provider<Card2CashKazpostSenderPresenter> card2CashKazpostSenderPresenterProvider;

    private MembersInjector<Card2CashKazpostSenderFragment> card2CashKazpostSenderFragmentMembersInjector;

    private Provider<Card2CashKazpostRecipientPresenter> card2CashKazpostRecipientPresenterProvider;

    private MembersInjector<Card2CashKazpostRecipientFragment> card2CashKazpostRecipientFragmentMembersInjector;

    private Provider<Card2CashKazpostAmountPresenter> card2CashKazpostAmountPresenterProvider;

    private MembersInjector<Card2CashKazpostAmountFragment> card2CashKazpostAmountFragmentMembersInjector;

    private Provider<Card2MobileProvidersPresenter> card2MobileProvidersPresenterProvider;

    private MembersInjector<Card2MobileProvidersFragment> card2MobileProvidersFragmentMembersInjector;

    private Provider<Card2MobileNumberPresenter> card2MobileNumberPresenterProvider;

    private MembersInjector<Card2MobileNumberFragment> card2MobileNumberFragmentMembersInjector;

    private Provider<Card2MobileAmountPresenter> card2MobileAmountPresenterProvider;

    private MembersInjector<Card2MobileAmountFragment> card2MobileAmountFragmentMembersInjector;

    private Provider<Card2WalletListPresenter> card2WalletListPresenterProvider;

    private MembersInjector<Card2WalletListFragment> card2WalletListFragmentMembersInjector;

    private Provider<Card2WalletAccountPresenter> card2WalletAccountPresenterProvider;

    private MembersInjector<Card2WalletAccountFragment> card2WalletAccountFragmentMembersInjector;

    private Provider<Card2WalletAmountPresenter> card2WalletAmountPresenterProvider;

    private MembersInjector<Card2WalletAmountFragment> card2WalletAmountFragmentMembersInjector;

    private MembersInjector<Card2LoginNumberPresenter> card2LoginNumberPresenterMembersInjector;

    private Provider<Card2LoginNumberPresenter> card2LoginNumberPresenterProvider;

    private MembersInjector<Card2LoginNumberFragment> card2LoginNumberFragmentMembersInjector;

    private Provider<Card2LoginAmountPresenter> card2LoginAmountPresenterProvider;

    private MembersInjector<Card2LoginAmountFragment> card2LoginAmountFragmentMembersInjector;

    private Provider<PaymentMainPresenter> paymentMainPresenterProvider;

    private Provider<IPaymentMainPresenter> providePaymentMainPresenterProvider;

    private MembersInjector<PaymentMainFragment> paymentMainFragmentMembersInjector;

    /**
     * Memoized per payment component and built from OpenApi. The redirect, result, bill and amount
     * presenters in one flow share one IPaymentLogic.
     */
    private Provider<IPaymentLogic> providePaymentLogicProvider;

    private Provider<BaseRedirectPresenter> baseRedirectPresenterProvider;

    private MembersInjector<BaseRedirectFragment> baseRedirectFragmentMembersInjector;

    private Provider<PaymentDirectionPresenter> paymentDirectionPresenterProvider;

    private MembersInjector<PaymentDirectionFragment> paymentDirectionFragmentMembersInjector;

    private Provider<PaymentResultPresenter> paymentResultPresenterProvider;

    private MembersInjector<PaymentResultFragment> paymentResultFragmentMembersInjector;

    private Provider<PaymentBillPresenter> paymentBillPresenterProvider;

    private MembersInjector<PaymentBillFragment> paymentBillFragmentMembersInjector;

    /**
     * Memoized per payment component. All invoice presenters in one flow receive the same
     * InvoiceDTO.
     */
    private Provider<InvoiceDTO> provideInvoiceDTOProvider;

    private Provider<IInvoiceNumberPresenter> provideInvoiceNumberPresenterProvider;

    private MembersInjector<InvoiceNumberFragment> invoiceNumberFragmentMembersInjector;

    private Provider<IInvoiceCarouselCardPresenter> provideInvoiceCarouselCardPresenterProvider;

    private MembersInjector<InvoiceCarouselCardFragment> invoiceCarouselCardFragmentMembersInjector;

    private Provider<InvoiceNewCardPresenter> invoiceNewCardPresenterProvider;

    private MembersInjector<InvoiceNewCardFragment> invoiceNewCardFragmentMembersInjector;

    private Provider<IInvoiceChooseCardPresenter> provideInvoiceChooseCardPresenterProvider;

    private MembersInjector<InvoiceChooseCardFragment> invoiceChooseCardFragmentMembersInjector;

    private Provider<Card2InvoiceAmountPresenter> card2InvoiceAmountPresenterProvider;

    private MembersInjector<Card2InvoiceAmountFragment> card2InvoiceAmountFragmentMembersInjector;

    private Provider<IInvoiceAmountPresenter> provideInvoiceAmountPresenterProvider;

    private MembersInjector<InvoiceAmountFragment> invoiceAmountFragmentMembersInjector;

    private MembersInjector<Card2InvoiceRedirectFragment> card2InvoiceRedirectFragmentMembersInjector;

    private Provider<ICard2CardBillingAddressPresenter> providePaymentBillingAddressPresenterProvider;

    private Provider<ICard2CardChooseSrcCardPresenter> provideChooseSrcCardPresenterProvider;

    private Provider<ICard2CardChooseDstCardPresenter> provideChooseDstCardPresenterProvider;

    private Provider<ICard2CardDstCardPresenter> provideEnterDstCardPresenterProvider;

    /**
     * Stores the non-null module and assigns all fields. The component is usable only after
     * initialize returns.
     */
    private IPaymentComponentImpl(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      initialize();
    }

    /**
     * Direction and the payment request are assigned first because most presenter factories below
     * take them. Later lines rely on payment logic and InvoiceDTO being assigned before their
     * readers.
     */
    private void initialize() {
      this.providerDirectionProvider =
          PaymentModule_ProviderDirectionFactory.create(paymentModule);
      // DoubleCheck here wraps a provider that lives inside this component instance. A second plus
      // call creates a second DTO rather than reusing this one.
      this.provideStartPaymentRtDTOProvider =
          DoubleCheck.provider(PaymentModule_ProvideStartPaymentRtDTOFactory.create(paymentModule));
      // PaymentMainPresenter takes nine constructor inputs and no members. It mixes outer
      // singletons such as the Authenticator with this flow's Direction and payment request.
      this.paymentMainPresenterProvider =
          PaymentMainPresenter_Factory.create(
              MembersInjectors.<PaymentMainPresenter>noOp(),
              provideAuthenticatorProvider,
              provideICardsLogicProvider,
              provideIBankResLogicProvider,
              providerDirectionProvider,
              paymentDirectionLogicProvider,
              provideStartPaymentRtDTOProvider,
              provideMasterpassLogicProvider,
              provideIMenuTemplatesLogicProvider);
      // PaymentModule exposes the concrete presenter as IPaymentMainPresenter for the fragment
      // injector at 1688.
      this.providePaymentMainPresenterProvider =
          PaymentModule_ProvidePaymentMainPresenterFactory.create(
              paymentModule, paymentMainPresenterProvider);
      this.paymentMainFragmentMembersInjector =
          PaymentMainFragment_MembersInjector.create(
              provideIUserLogicProvider, providePaymentMainPresenterProvider);
      // The source-card presenter gets the same payment request as the main presenter, plus cards,
      // direction, bank-resource, masterpass and menu-templates logic.
      this.baseSrcCardPresenterProvider =
          BaseSrcCardPresenter_Factory.create(
              MembersInjectors.<BaseSrcCardPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider,
              paymentDirectionLogicProvider,
              providerDirectionProvider,
              provideIBankResLogicProvider,
              provideMasterpassLogicProvider,
              provideIMenuTemplatesLogicProvider);
      // The fragment receives the payment request itself, as well as a presenter built with it.
      // Because the provider is memoized, both references point to one object.
      this.baseSrcCardFragmentMembersInjector =
          BaseSrcCardFragment_MembersInjector.create(
              provideIUserLogicProvider,
              provideStartPaymentRtDTOProvider,
              baseSrcCardPresenterProvider);
      // Must be assigned before the redirect, result, bill and amount presenters, which all take
      // this provider.
      this.providePaymentLogicProvider =
          DoubleCheck.provider(
              PaymentModule_ProvidePaymentLogicFactory.create(
                  paymentModule, provideOpenApiProvider));
      // The redirect presenter uses this flow's payment logic and payment request along with a new
      // direction logic.
      this.baseRedirectPresenterProvider =
          BaseRedirectPresenter_Factory.create(
              MembersInjectors.<BaseRedirectPresenter>noOp(),
              provideAuthenticatorProvider,
              providePaymentLogicProvider,
              paymentDirectionLogicProvider,
              provideStartPaymentRtDTOProvider);
      // Besides user logic and a presenter, the redirect fragment receives the single Analytics
      // object.
      this.baseRedirectFragmentMembersInjector =
          BaseRedirectFragment_MembersInjector.create(
              provideIUserLogicProvider, provideAnalyticsProvider, baseRedirectPresenterProvider);
      // The direction presenter is built from the payment request, cards logic, direction logic
      // and this flow's Direction.
      this.paymentDirectionPresenterProvider =
          PaymentDirectionPresenter_Factory.create(
              MembersInjectors.<PaymentDirectionPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider,
              paymentDirectionLogicProvider,
              providerDirectionProvider);
      this.paymentDirectionFragmentMembersInjector =
          PaymentDirectionFragment_MembersInjector.create(
              provideIUserLogicProvider, paymentDirectionPresenterProvider);
      // The result presenter uses the flow's payment logic, template logic and cards logic.
      this.paymentResultPresenterProvider =
          PaymentResultPresenter_Factory.create(
              MembersInjectors.<PaymentResultPresenter>noOp(),
              provideAuthenticatorProvider,
              providePaymentLogicProvider,
              bindITemplateLogicProvider,
              provideICardsLogicProvider);
      this.paymentResultFragmentMembersInjector =
          PaymentResultFragment_MembersInjector.create(
              provideIUserLogicProvider, paymentResultPresenterProvider);
      // The bill presenter takes payment logic and template logic but not cards logic.
      this.paymentBillPresenterProvider =
          PaymentBillPresenter_Factory.create(
              MembersInjectors.<PaymentBillPresenter>noOp(),
              provideAuthenticatorProvider,
              providePaymentLogicProvider,
              bindITemplateLogicProvider);
      this.paymentBillFragmentMembersInjector =
          PaymentBillFragment_MembersInjector.create(
              provideIUserLogicProvider, paymentBillPresenterProvider);
      // The choose-source-card presenter receives four members after construction, including the
      // flow's payment request.
      this.card2CardChooseSrcCardPresenterMembersInjector =
          Card2CardChooseSrcCardPresenter_MembersInjector.create(
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider,
              provideIBankResLogicProvider,
              paymentDirectionLogicProvider);
      // Constructs with the Authenticator, then applies the injector from 1751.
      this.card2CardChooseSrcCardPresenterProvider =
          Card2CardChooseSrcCardPresenter_Factory.create(
              card2CardChooseSrcCardPresenterMembersInjector, provideAuthenticatorProvider);
      // PaymentModule wraps the concrete presenter as ICard2CardChooseSrcCardPresenter for the
      // fragment.
      this.provideChooseSrcCardPresenterProvider =
          PaymentModule_ProvideChooseSrcCardPresenterFactory.create(
              paymentModule, card2CardChooseSrcCardPresenterProvider);
      this.card2CardChooseSrcCardFragmentMembersInjector =
          Card2CardChooseSrcCardFragment_MembersInjector.create(
              provideIUserLogicProvider, provideChooseSrcCardPresenterProvider);
      // PaymentModule builds the destination-card presenter from nine inputs, including the
      // app-level commission, address and preference providers. A new one is built per fragment
      // injection.
      this.provideEnterDstCardPresenterProvider =
          PaymentModule_ProvideEnterDstCardPresenterFactory.create(
              paymentModule,
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider,
              provideICommissionLogicProvider,
              paymentDirectionLogicProvider,
              provideIBankResLogicProvider,
              provideIAddressLogicProvider,
              provideUserSharedPrefsProvider);
      this.card2CardDstCardFragmentMembersInjector =
          Card2CardDstCardFragment_MembersInjector.create(
              provideIUserLogicProvider, provideEnterDstCardPresenterProvider);
      // The choose-destination-card presenter gets six members, two more than the source-card
      // chooser: address logic and UserSharedPrefs.
      this.card2CardChooseDstCardPresenterMembersInjector =
          Card2CardChooseDstCardPresenter_MembersInjector.create(
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider,
              provideIBankResLogicProvider,
              paymentDirectionLogicProvider,
              provideIAddressLogicProvider,
              provideUserSharedPrefsProvider);
      this.card2CardChooseDstCardPresenterProvider =
          Card2CardChooseDstCardPresenter_Factory.create(
              card2CardChooseDstCardPresenterMembersInjector, provideAuthenticatorProvider);
      // PaymentModule wraps the concrete chooser as ICard2CardChooseDstCardPresenter.
      this.provideChooseDstCardPresenterProvider =
          PaymentModule_ProvideChooseDstCardPresenterFactory.create(
              paymentModule, card2CardChooseDstCardPresenterProvider);
      this.card2CardChooseDstCardFragmentMembersInjector =
          Card2CardChooseDstCardFragment_MembersInjector.create(
              provideIUserLogicProvider, provideChooseDstCardPresenterProvider);
      // The billing-address presenter takes the payment request and address logic from
      // PaymentModule.
      this.providePaymentBillingAddressPresenterProvider =
          PaymentModule_ProvidePaymentBillingAddressPresenterFactory.create(
              paymentModule,
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideIAddressLogicProvider);
      this.card2CardBillingAddressFragmentMembersInjector =
          Card2CardBillingAddressFragment_MembersInjector.create(
              provideIUserLogicProvider, providePaymentBillingAddressPresenterProvider);
      // The amount presenter combines commission logic and payment logic with the payment request.
      // Each injection builds a new commission logic instance.
      this.card2CardAmountPresenterProvider =
          Card2CardAmountPresenter_Factory.create(
              MembersInjectors.<Card2CardAmountPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICommissionLogicProvider,
              providePaymentLogicProvider,
              provideICardsLogicProvider,
              paymentDirectionLogicProvider);
      this.card2CardAmountFragmentMembersInjector =
          Card2CardAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2CardAmountPresenterProvider);
      // The countries presenter takes both the Direction and a direction logic, along with the
      // payment request and cards logic.
      this.card2CardCountriesPresenterProvider =
          Card2CardCountriesPresenter_Factory.create(
              MembersInjectors.<Card2CardCountriesPresenter>noOp(),
              provideAuthenticatorProvider,
              paymentDirectionLogicProvider,
              providerDirectionProvider,
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider);
      this.card2CardCountriesFragmentMembersInjector =
          Card2CardCountriesFragment_MembersInjector.create(
              provideIUserLogicProvider, card2CardCountriesPresenterProvider);
      // The cash direction presenter takes MenuWorker and InfoWorker directly, as well as a
      // direction logic built from those same two providers.
      this.card2CashDirectionPresenterProvider =
          Card2CashDirectionPresenter_Factory.create(
              MembersInjectors.<Card2CashDirectionPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICommissionLogicProvider,
              provideICardsLogicProvider,
              provideMenuWorkerProvider,
              provideInfoWorkerProvider,
              paymentDirectionLogicProvider);
      this.card2CashDirectionFragmentMembersInjector =
          Card2CashDirectionFragment_MembersInjector.create(
              provideIUserLogicProvider, card2CashDirectionPresenterProvider);
      // The Kazpost sender and recipient presenters take the same three inputs: Authenticator,
      // payment request and cards logic.
      this.card2CashKazpostSenderPresenterProvider =
          Card2CashKazpostSenderPresenter_Factory.create(
              MembersInjectors.<Card2CashKazpostSenderPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider);
      this.card2CashKazpostSenderFragmentMembersInjector =
          Card2CashKazpostSenderFragment_MembersInjector.create(
              provideIUserLogicProvider, card2CashKazpostSenderPresenterProvider);
      this.card2CashKazpostRecipientPresenterProvider =
          Card2CashKazpostRecipientPresenter_Factory.create(
              MembersInjectors.<Card2CashKazpostRecipientPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICardsLogicProvider);
      this.card2CashKazpostRecipientFragmentMembersInjector =
          Card2CashKazpostRecipientFragment_MembersInjector.create(
              provideIUserLogicProvider, card2CashKazpostRecipientPresenterProvider);
      // The Kazpost amount presenter follows the same six-input pattern as the card-to-card amount
      // presenter.
      this.card2CashKazpostAmountPresenterProvider =
          Card2CashKazpostAmountPresenter_Factory.create(
              MembersInjectors.<Card2CashKazpostAmountPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICommissionLogicProvider,
              providePaymentLogicProvider,
              provideICardsLogicProvider,
              paymentDirectionLogicProvider);
      this.card2CashKazpostAmountFragmentMembersInjector =
          Card2CashKazpostAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2CashKazpostAmountPresenterProvider);
      // The mobile providers presenter takes OpenApi instead of the Authenticator, plus
      // MenuWorker.
      this.card2MobileProvidersPresenterProvider =
          Card2MobileProvidersPresenter_Factory.create(
              MembersInjectors.<Card2MobileProvidersPresenter>noOp(),
              provideOpenApiProvider,
              provideMenuWorkerProvider);
      this.card2MobileProvidersFragmentMembersInjector =
          Card2MobileProvidersFragment_MembersInjector.create(
              provideIUserLogicProvider, card2MobileProvidersPresenterProvider);
      // The mobile number presenter also uses OpenApi rather than the Authenticator, and adds
      // cards logic and the payment request.
      this.card2MobileNumberPresenterProvider =
          Card2MobileNumberPresenter_Factory.create(
              MembersInjectors.<Card2MobileNumberPresenter>noOp(),
              provideOpenApiProvider,
              provideICardsLogicProvider,
              provideMenuWorkerProvider,
              provideStartPaymentRtDTOProvider);
      this.card2MobileNumberFragmentMembersInjector =
          Card2MobileNumberFragment_MembersInjector.create(
              provideIUserLogicProvider, card2MobileNumberPresenterProvider);
      // The mobile amount presenter takes the same six inputs as the card-to-card amount
      // presenter, in a different order.
      this.card2MobileAmountPresenterProvider =
          Card2MobileAmountPresenter_Factory.create(
              MembersInjectors.<Card2MobileAmountPresenter>noOp(),
              provideAuthenticatorProvider,
              paymentDirectionLogicProvider,
              provideStartPaymentRtDTOProvider,
              provideICommissionLogicProvider,
              providePaymentLogicProvider,
              provideICardsLogicProvider);
      this.card2MobileAmountFragmentMembersInjector =
          Card2MobileAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2MobileAmountPresenterProvider);
      // The wallet list and wallet account presenters both take OpenApi, direction logic and the
      // payment request.
      this.card2WalletListPresenterProvider =
          Card2WalletListPresenter_Factory.create(
              MembersInjectors.<Card2WalletListPresenter>noOp(),
              provideOpenApiProvider,
              paymentDirectionLogicProvider,
              provideStartPaymentRtDTOProvider);
      this.card2WalletListFragmentMembersInjector =
          Card2WalletListFragment_MembersInjector.create(
              provideIUserLogicProvider, card2WalletListPresenterProvider);
      this.card2WalletAccountPresenterProvider =
          Card2WalletAccountPresenter_Factory.create(
              MembersInjectors.<Card2WalletAccountPresenter>noOp(),
              provideOpenApiProvider,
              paymentDirectionLogicProvider,
              provideStartPaymentRtDTOProvider);
      this.card2WalletAccountFragmentMembersInjector =
          Card2WalletAccountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2WalletAccountPresenterProvider);
      // The wallet amount presenter follows the common amount pattern: commission, payment and
      // cards logic with the payment request.
      this.card2WalletAmountPresenterProvider =
          Card2WalletAmountPresenter_Factory.create(
              MembersInjectors.<Card2WalletAmountPresenter>noOp(),
              provideAuthenticatorProvider,
              paymentDirectionLogicProvider,
              provideStartPaymentRtDTOProvider,
              provideICommissionLogicProvider,
              providePaymentLogicProvider,
              provideICardsLogicProvider);
      this.card2WalletAmountFragmentMembersInjector =
          Card2WalletAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2WalletAmountPresenterProvider);
      // The login-number presenter's only injected member is the payment request. The
      // Authenticator goes through its constructor.
      this.card2LoginNumberPresenterMembersInjector =
          Card2LoginNumberPresenter_MembersInjector.create(provideStartPaymentRtDTOProvider);
      this.card2LoginNumberPresenterProvider =
          Card2LoginNumberPresenter_Factory.create(
              card2LoginNumberPresenterMembersInjector, provideAuthenticatorProvider);
      this.card2LoginNumberFragmentMembersInjector =
          Card2LoginNumberFragment_MembersInjector.create(
              provideIUserLogicProvider, card2LoginNumberPresenterProvider);
      // The login amount presenter takes the usual amount inputs, with direction logic placed
      // before cards logic.
      this.card2LoginAmountPresenterProvider =
          Card2LoginAmountPresenter_Factory.create(
              MembersInjectors.<Card2LoginAmountPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideICommissionLogicProvider,
              providePaymentLogicProvider,
              paymentDirectionLogicProvider,
              provideICardsLogicProvider);
      this.card2LoginAmountFragmentMembersInjector =
          Card2LoginAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2LoginAmountPresenterProvider);
      // InvoiceDTO must be assigned before the invoice presenters below. It is memoized per
      // component like the payment request.
      this.provideInvoiceDTOProvider =
          DoubleCheck.provider(PaymentModule_ProvideInvoiceDTOFactory.create(paymentModule));
      // The invoice number presenter comes from PaymentModule with cards logic, invoice logic and
      // the shared InvoiceDTO.
      this.provideInvoiceNumberPresenterProvider =
          PaymentModule_ProvideInvoiceNumberPresenterFactory.create(
              paymentModule,
              provideAuthenticatorProvider,
              provideICardsLogicProvider,
              provideIInvoiceLogicProvider,
              provideInvoiceDTOProvider);
      this.invoiceNumberFragmentMembersInjector =
          InvoiceNumberFragment_MembersInjector.create(
              provideIUserLogicProvider, provideInvoiceNumberPresenterProvider);
      // The carousel presenter is given both the payment request and the InvoiceDTO, along with
      // this flow's Direction.
      this.provideInvoiceCarouselCardPresenterProvider =
          PaymentModule_ProvideInvoiceCarouselCardPresenterFactory.create(
              paymentModule,
              provideAuthenticatorProvider,
              provideICardsLogicProvider,
              provideIBankResLogicProvider,
              provideStartPaymentRtDTOProvider,
              provideInvoiceDTOProvider,
              providerDirectionProvider);
      this.invoiceCarouselCardFragmentMembersInjector =
          InvoiceCarouselCardFragment_MembersInjector.create(
              provideIUserLogicProvider, provideInvoiceCarouselCardPresenterProvider);
      // The new-card invoice presenter takes the same DTOs and Direction as the carousel
      // presenter, plus cards and bank-resource logic.
      this.invoiceNewCardPresenterProvider =
          InvoiceNewCardPresenter_Factory.create(
              MembersInjectors.<InvoiceNewCardPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideInvoiceDTOProvider,
              provideICardsLogicProvider,
              provideIBankResLogicProvider,
              providerDirectionProvider);
      this.invoiceNewCardFragmentMembersInjector =
          InvoiceNewCardFragment_MembersInjector.create(
              provideIUserLogicProvider, invoiceNewCardPresenterProvider);
      // The invoice choose-card presenter takes neither DTO, only the Authenticator, cards logic
      // and bank-resource logic.
      this.provideInvoiceChooseCardPresenterProvider =
          PaymentModule_ProvideInvoiceChooseCardPresenterFactory.create(
              paymentModule,
              provideAuthenticatorProvider,
              provideICardsLogicProvider,
              provideIBankResLogicProvider);
      this.invoiceChooseCardFragmentMembersInjector =
          InvoiceChooseCardFragment_MembersInjector.create(
              provideIUserLogicProvider, provideInvoiceChooseCardPresenterProvider);
      // The card-to-invoice amount presenter takes nine inputs: both DTOs, commission, payment,
      // direction, cards and invoice logic.
      this.card2InvoiceAmountPresenterProvider =
          Card2InvoiceAmountPresenter_Factory.create(
              MembersInjectors.<Card2InvoiceAmountPresenter>noOp(),
              provideAuthenticatorProvider,
              provideStartPaymentRtDTOProvider,
              provideInvoiceDTOProvider,
              provideICommissionLogicProvider,
              providePaymentLogicProvider,
              paymentDirectionLogicProvider,
              provideICardsLogicProvider,
              provideIInvoiceLogicProvider);
      this.card2InvoiceAmountFragmentMembersInjector =
          Card2InvoiceAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, card2InvoiceAmountPresenterProvider);
      // The invoice amount presenter from PaymentModule uses invoice logic and MenuWorker, not the
      // payment request.
      this.provideInvoiceAmountPresenterProvider =
          PaymentModule_ProvideInvoiceAmountPresenterFactory.create(
              paymentModule,
              provideAuthenticatorProvider,
              provideIInvoiceLogicProvider,
              provideMenuWorkerProvider);
      this.invoiceAmountFragmentMembersInjector =
          InvoiceAmountFragment_MembersInjector.create(
              provideIUserLogicProvider, provideInvoiceAmountPresenterProvider);
      // Reuses the redirect presenter provider from 1711. Each fragment gets its own presenter,
      // but both share this flow's payment logic and payment request.
      this.card2InvoiceRedirectFragmentMembersInjector =
          Card2InvoiceRedirectFragment_MembersInjector.create(
              provideIUserLogicProvider, provideAnalyticsProvider, baseRedirectPresenterProvider);
    }

    /**
     * Each call builds a new IPaymentMainPresenter for the fragment. The payment request inside it
     * is this component's single instance.
     */
    @Override
    public void inject(PaymentMainFragment paymentMainFragment) {
      paymentMainFragmentMembersInjector.injectMembers(paymentMainFragment);
    }

    /**
     * Injects both the payment request and a source-card presenter holding that same request.
     */
    @Override
    public void inject(BaseSrcCardFragment baseSrcCardFragment) {
      baseSrcCardFragmentMembersInjector.injectMembers(baseSrcCardFragment);
    }

    @Override
    public void inject(BaseRedirectFragment baseRedirectFragment) {
      baseRedirectFragmentMembersInjector.injectMembers(baseRedirectFragment);
    }

    @Override
    public void inject(PaymentDirectionFragment paymentDirectionFragment) {
      paymentDirectionFragmentMembersInjector.injectMembers(paymentDirectionFragment);
    }

    @Override
    public void inject(PaymentResultFragment paymentResultFragment) {
      paymentResultFragmentMembersInjector.injectMembers(paymentResultFragment);
    }

    @Override
    public void inject(PaymentBillFragment paymentBillFragment) {
      paymentBillFragmentMembersInjector.injectMembers(paymentBillFragment);
    }

    @Override
    public void inject(Card2CardChooseSrcCardFragment card2CardChooseSrcCardFragment) {
      card2CardChooseSrcCardFragmentMembersInjector.injectMembers(card2CardChooseSrcCardFragment);
    }

    @Override
    public void inject(Card2CardDstCardFragment card2CardDstCardFragment) {
      card2CardDstCardFragmentMembersInjector.injectMembers(card2CardDstCardFragment);
    }

    @Override
    public void inject(Card2CardChooseDstCardFragment card2CardChooseDstCardFragment) {
      card2CardChooseDstCardFragmentMembersInjector.injectMembers(card2CardChooseDstCardFragment);
    }

    @Override
    public void inject(Card2CardBillingAddressFragment card2CardBillingAddressFragment) {
      card2CardBillingAddressFragmentMembersInjector.injectMembers(card2CardBillingAddressFragment);
    }

    @Override
    public void inject(Card2CardAmountFragment card2CardAmountFragment) {
      card2CardAmountFragmentMembersInjector.injectMembers(card2CardAmountFragment);
    }

    @Override
    public void inject(Card2CardCountriesFragment card2CardCountriesFragment) {
      card2CardCountriesFragmentMembersInjector.injectMembers(card2CardCountriesFragment);
    }

    @Override
    public void inject(Card2CashDirectionFragment card2CashDirectionFragment) {
      card2CashDirectionFragmentMembersInjector.injectMembers(card2CashDirectionFragment);
    }

    @Override
    public void inject(Card2CashKazpostSenderFragment card2CashKazpostSenderFragment) {
      card2CashKazpostSenderFragmentMembersInjector.injectMembers(card2CashKazpostSenderFragment);
    }

    @Override
    public void inject(Card2CashKazpostRecipientFragment card2CashKazpostRecipientFragment) {
      card2CashKazpostRecipientFragmentMembersInjector.injectMembers(card2CashKazpostRecipientFragment);
    }

    @Override
    public void inject(Card2CashKazpostAmountFragment card2CashKazpostAmountFragment) {
      card2CashKazpostAmountFragmentMembersInjector.injectMembers(card2CashKazpostAmountFragment);
    }

    @Override
    public void inject(Card2MobileProvidersFragment card2MobileProvidersFragment) {
      card2MobileProvidersFragmentMembersInjector.injectMembers(card2MobileProvidersFragment);
    }

    @Override
    public void inject(Card2MobileNumberFragment card2MobileNumberFragment) {
      card2MobileNumberFragmentMembersInjector.injectMembers(card2MobileNumberFragment);
    }

    @Override
    public void inject(Card2MobileAmountFragment card2MobileAmountFragment) {
      card2MobileAmountFragmentMembersInjector.injectMembers(card2MobileAmountFragment);
    }

    @Override
    public void inject(Card2WalletListFragment card2WalletListFragment) {
      card2WalletListFragmentMembersInjector.injectMembers(card2WalletListFragment);
    }

    @Override
    public void inject(Card2WalletAccountFragment card2WalletAccountFragment) {
      card2WalletAccountFragmentMembersInjector.injectMembers(card2WalletAccountFragment);
    }

    @Override
    public void inject(Card2WalletAmountFragment card2WalletAmountFragment) {
      card2WalletAmountFragmentMembersInjector.injectMembers(card2WalletAmountFragment);
    }

    @Override
    public void inject(Card2LoginNumberFragment card2LoginNumberFragment) {
      card2LoginNumberFragmentMembersInjector.injectMembers(card2LoginNumberFragment);
    }

    @Override
    public void inject(Card2LoginAmountFragment card2LoginAmountFragment) {
      card2LoginAmountFragmentMembersInjector.injectMembers(card2LoginAmountFragment);
    }

    @Override
    public void inject(InvoiceNumberFragment invoiceNumberFragment) {
      invoiceNumberFragmentMembersInjector.injectMembers(invoiceNumberFragment);
    }

    @Override
    public void inject(InvoiceCarouselCardFragment invoiceCarouselCardFragment) {
      invoiceCarouselCardFragmentMembersInjector.injectMembers(invoiceCarouselCardFragment);
    }

    @Override
    public void inject(InvoiceNewCardFragment invoiceNewCardFragment) {
      invoiceNewCardFragmentMembersInjector.injectMembers(invoiceNewCardFragment);
    }

    @Override
    public void inject(InvoiceChooseCardFragment invoiceChooseCardFragment) {
      invoiceChooseCardFragmentMembersInjector.injectMembers(invoiceChooseCardFragment);
    }

    @Override
    public void inject(Card2InvoiceAmountFragment card2InvoiceAmountFragment) {
      card2InvoiceAmountFragmentMembersInjector.injectMembers(card2InvoiceAmountFragment);
    }

    @Override
    public void inject(InvoiceAmountFragment invoiceAmountFragment) {
      invoiceAmountFragmentMembersInjector.injectMembers(invoiceAmountFragment);
    }

    @Override
    public void inject(Card2InvoiceRedirectFragment card2InvoiceRedirectFragment) {
      card2InvoiceRedirectFragmentMembersInjector.injectMembers(card2InvoiceRedirectFragment);
    }

    /**
     * noOp injects nothing, so this call leaves the fragment's members unchanged.
     */
    @Override
    public void inject(Card2InvoiceResultFragment card2InvoiceResultFragment) {
      MembersInjectors.<Card2InvoiceResultFragment>noOp().injectMembers(card2InvoiceResultFragment);
    }
  }

  /**
   * Inner component for card registration. Like the payment component, it reads the outer
   * providers directly and adds one memoized logic object per instance.
   */
  private final class CardRegistrationComponentImpl implements CardRegistrationComponent {
    private final CardRegistrationModule cardRegistrationModule;

    /**
     * Memoized per component. The registration, redirect and confirmation presenters of one flow
     * share one ICardRegistrationLogic.
     */
    private Provider<ICardRegistrationLogic> provideCardRegistrationLogicProvider;

    private Provider<ICardRegistrationPresenter> provideCardRegistrationPresenterProvider;

    private MembersInjector<CardRegistrationFragment> cardRegistrationFragmentMembersInjector;

    private Provider<ICardRedirectPresenter> provideCardRedirectPresenterProvider;

    private MembersInjector<CardRedirectFragment> cardRedirectFragmentMembersInjector;

    private Provider<ICardConfirmationPresenter> provideCardConfirmationPresenterProvider;

    private MembersInjector<CardConfirmationFragment> cardConfirmationFragmentMembersInjector;

    /**
     * Stores the non-null module and assigns all providers. A null module throws
     * NullPointerException before initialize runs.
     */
    private CardRegistrationComponentImpl(CardRegistrationModule cardRegistrationModule) {
      this.cardRegistrationModule = Preconditions.checkNotNull(cardRegistrationModule);
      initialize();
    }

    /**
     * The registration logic is assigned first because all three presenter providers below take
     * it.
     */
    private void initialize() {
      // Built once per registration component from the shared OpenApi.
      this.provideCardRegistrationLogicProvider =
          DoubleCheck.provider(
              CardRegistrationModule_ProvideCardRegistrationLogicFactory.create(
                  cardRegistrationModule, provideOpenApiProvider));
      // The start presenter comes from the module with the Authenticator and the flow's
      // registration logic.
      this.provideCardRegistrationPresenterProvider =
          CardRegistrationModule_ProvideCardRegistrationPresenterFactory.create(
              cardRegistrationModule,
              provideAuthenticatorProvider,
              provideCardRegistrationLogicProvider);
      this.cardRegistrationFragmentMembersInjector =
          CardRegistrationFragment_MembersInjector.create(
              provideIUserLogicProvider, provideCardRegistrationPresenterProvider);
      // The redirect presenter uses the same two inputs, so it sees the same logic instance as the
      // start presenter.
      this.provideCardRedirectPresenterProvider =
          CardRegistrationModule_ProvideCardRedirectPresenterFactory.create(
              cardRegistrationModule,
              provideAuthenticatorProvider,
              provideCardRegistrationLogicProvider);
      this.cardRedirectFragmentMembersInjector =
          CardRedirectFragment_MembersInjector.create(
              provideIUserLogicProvider, provideCardRedirectPresenterProvider);
      // The confirmation presenter likewise shares the flow's registration logic.
      this.provideCardConfirmationPresenterProvider =
          CardRegistrationModule_ProvideCardConfirmationPresenterFactory.create(
              cardRegistrationModule,
              provideAuthenticatorProvider,
              provideCardRegistrationLogicProvider);
      this.cardConfirmationFragmentMembersInjector =
          CardConfirmationFragment_MembersInjector.create(
              provideIUserLogicProvider, provideCardConfirmationPresenterProvider);
    }

    /**
     * Gives the start fragment a new presenter bound to this component's registration logic.
     */
    @Override
    public void inject(CardRegistrationFragment cardRegistrationFragment) {
      cardRegistrationFragmentMembersInjector.injectMembers(cardRegistrationFragment);
    }

    @Override
    public void inject(CardRedirectFragment cardRedirectFragment) {
      cardRedirectFragmentMembersInjector.injectMembers(cardRedirectFragment);
    }

    /**
     * The confirmation fragment's presenter shares the registration logic used by the earlier
     * registration screens of the same component.
     */
    @Override
    public void inject(CardConfirmationFragment cardConfirmationFragment) {
      cardConfirmationFragmentMembersInjector.injectMembers(cardConfirmationFragment);
    }
  }
}
