/*
 * Declares the application-wide Dagger graph, built from the seven listed modules and scoped as a
 * singleton, and the entry points through which the rest of the app reaches it. Dagger cannot
 * construct the Application and other framework-created objects such as activities, fragments, a
 * view holder and a shared-preferences class, so each of them calls the matching inject method to
 * have its annotated fields filled. Two plus methods open child components for card registration
 * and payment, which see every binding of this graph plus those of the module passed in. A few
 * bindings are also exposed directly as getters.
 */
package com.renbetor.sendme.dagger;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.analytics.Analytics;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.dagger.component.CardRegistrationComponent;
import com.renbetor.sendme.dagger.component.IPaymentComponent;
import com.renbetor.sendme.dagger.module.AnalyticsModule;
import com.renbetor.sendme.dagger.module.AppModule;
import com.renbetor.sendme.dagger.module.BusinessModule;
import com.renbetor.sendme.dagger.module.CardRegistrationModule;
import com.renbetor.sendme.dagger.module.NavigationModule;
import com.renbetor.sendme.dagger.module.NetworkModule;
import com.renbetor.sendme.dagger.module.PaymentModule;
import com.renbetor.sendme.dagger.module.PresenterModule;
import com.renbetor.sendme.dagger.module.RxModule;
import com.renbetor.sendme.data.sharedprefs.BaseSharedPrefs;
import com.renbetor.sendme.view.SplashActivity;
import com.renbetor.sendme.view.auth.AuthFragment;
import com.renbetor.sendme.view.base.BaseActivity;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.cards.carouselform.CardsCarouselFragment;
import com.renbetor.sendme.view.cards.edit.CardEditFragment;
import com.renbetor.sendme.view.cards.form.CardPanFormFragment;
import com.renbetor.sendme.view.cards.formnew.CardFormFragment;
import com.renbetor.sendme.view.cards.history.CardHistoryFragment;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsFragment;
import com.renbetor.sendme.view.cards.mycards.details.actions.MyCardsActionsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.RecepientCardDetailsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.RecepientCardsActionsFragment;
import com.renbetor.sendme.view.commission.CommissionMainFragment;
import com.renbetor.sendme.view.directions.list.DirectionsListFragment;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormFragment;
import com.renbetor.sendme.view.forms.number.MobileNumberFormFragment;
import com.renbetor.sendme.view.history.history.HistoryFragment;
import com.renbetor.sendme.view.history.history.adapter.BaseViewHolder;
import com.renbetor.sendme.view.info.AboutFragment;
import com.renbetor.sendme.view.info.FAQFragment;
import com.renbetor.sendme.view.info.SupportChatFragment;
import com.renbetor.sendme.view.invoice.list.InvoicesFragment;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainFragment;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;
import com.renbetor.sendme.view.masterpass.MasterpassAboutFragment;
import com.renbetor.sendme.view.masterpass.MasterpassAuthBannerFragment;
import com.renbetor.sendme.view.masterpass.MasterpassBannerFragment;
import com.renbetor.sendme.view.masterpass.MasterpassBigBannerFragment;
import com.renbetor.sendme.view.menu.MenuFragment;
import com.renbetor.sendme.view.migration.MigrationDialogFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;
import com.renbetor.sendme.view.rating.RatingFragment;
import com.renbetor.sendme.view.securecode.enter.EnterSecureCodeFragment;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeFragment;
import com.renbetor.sendme.view.settings.SettingsFragment;
import com.renbetor.sendme.view.settings.billingaddress.BillingAddressCachedFragment;
import com.renbetor.sendme.view.settings.email.EmailSettingsFragment;
import com.renbetor.sendme.view.settings.password.PasswordSettingsFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings from these modules are created once per instance of this component, so
 * the app must hold a single component instance for them to be shared app-wide.
 */
@Singleton
@Component(modules = {
        AppModule.class,
        AnalyticsModule.class,
        NetworkModule.class,
        BusinessModule.class,
        PresenterModule.class,
        NavigationModule.class,
        RxModule.class
})
public interface AppComponent {
    // Fills the Application's injected fields; like every inject method here, it returns nothing
    // and works on the object passed in.
    void inject(Application application);

    // Provision methods let code that holds the component fetch these objects directly, without an
    // inject target.
    Analytics analytics();
    IUserLogic userLogic();
    PaymentDirectionLogic paymentDirectionLogic();

    //PLUS
    CardRegistrationComponent plus(CardRegistrationModule module);
    // Each call builds a new child component from the given module instance; it inherits this
    // graph's bindings, so the module only needs to add what is specific to that flow.
    IPaymentComponent plus(PaymentModule paymentModule);

    // A non-UI class is injected too; any object created outside Dagger that has injected fields
    // needs an overload like this one.
    void inject(BaseSharedPrefs baseSharedPrefs);

    void inject(SplashActivity splashActivity);
    void inject(AuthFragment authFragment);
    void inject(BaseActivity baseActivity);
    // Dagger picks an inject overload by the argument's compile-time type and fills only the
    // fields declared on that type and its supertypes, so a subclass passed here gets only
    // BaseFragment's fields; a subclass with its own injected fields needs its own overload, as
    // the concrete fragments below have.
    void inject(BaseFragment baseFragment);
    void inject(CardsCarouselFragment cardsCarouselFragment);
    void inject(CardEditFragment cardEditFragment);
    void inject(CardPanFormFragment cardPanFormFragment);
    void inject(CardFormFragment cardFormFragment);
    void inject(CardHistoryFragment cardHistoryFragment);
    void inject(CardsFragment cardsFragment);
    void inject(MyCardDetailsFragment myCardDetailsFragment);
    void inject(MyCardsActionsFragment myCardsActionsFragment);
    void inject(RecepientCardDetailsFragment recepientCardDetailsFragment);
    void inject(RecepientCardsActionsFragment recepientCardsActionsFragment);
    void inject(CommissionMainFragment commissionMainFragment);
    void inject(DirectionsListFragment directionsListFragment);
    void inject(FavoritesListFragment favoritesListFragment);
    void inject(BillingAddressFormFragment billingAddressFormFragment);
    void inject(MobileNumberFormFragment mobileNumberFormFragment);
    void inject(HistoryFragment historyFragment);
    // A view holder is injected through the same graph as the screens, so it receives the same
    // singleton instances.
    void inject(BaseViewHolder baseViewHolder);
    void inject(AboutFragment aboutFragment);
    void inject(FAQFragment faqFragment);
    void inject(SupportChatFragment supportChatFragment);
    void inject(InvoicesFragment invoicesFragment);
    void inject(AnonymousMainFragment anonymousMainFragment);
    void inject(AuthMainFragment authMainFragment);
    void inject(MasterpassAboutFragment masterpassAboutFragment);
    void inject(MasterpassAuthBannerFragment masterpassAuthBannerFragment);
    void inject(MasterpassBannerFragment masterpassBannerFragment);
    void inject(MasterpassBigBannerFragment masterpassBigBannerFragment);
    void inject(MenuFragment menuFragment);
    void inject(MigrationDialogFragment migrationDialogFragment);
    // PaymentActivity is injected from this parent graph, so bindings added only by PaymentModule
    // are not reachable through this method.
    void inject(PaymentActivity paymentActivity);
    void inject(RatingFragment ratingFragment);
    void inject(EnterSecureCodeFragment enterSecureCodeFragment);
    void inject(RegisterSecureCodeFragment registerSecureCodeFragment);
    void inject(SettingsFragment settingsFragment);
    void inject(BillingAddressCachedFragment billingAddressCachedFragment);
    void inject(EmailSettingsFragment emailSettingsFragment);
    // A new screen with injected fields needs an overload added here; until its inject method is
    // called, those fields stay null unless a base-type overload covers them.
    void inject(PasswordSettingsFragment passwordSettingsFragment);
}
