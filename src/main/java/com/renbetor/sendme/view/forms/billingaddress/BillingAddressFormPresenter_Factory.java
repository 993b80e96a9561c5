/*
 * Builds BillingAddressFormPresenter instances for Dagger. Each get() takes a fresh authenticator,
 * address logic and user prefs from their providers, passes them to the presenter constructor,
 * then runs the members injector on the new object, so field injection happens after construction.
 * The static create method only wraps the constructor.
 */
package com.renbetor.sendme.view.forms.billingaddress;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillingAddressFormPresenter_Factory implements Factory<BillingAddressFormPresenter> {
  /**
   * Applied to each presenter after construction to fill its injected fields and methods.
   */
  private final MembersInjector<BillingAddressFormPresenter>
      billingAddressFormPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IAddressLogic> addressLogicProvider;

  private final Provider<UserSharedPrefs> userPrefsProvider;

  public BillingAddressFormPresenter_Factory(
      MembersInjector<BillingAddressFormPresenter> billingAddressFormPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IAddressLogic> addressLogicProvider,
      Provider<UserSharedPrefs> userPrefsProvider) {
    this.billingAddressFormPresenterMembersInjector = billingAddressFormPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.addressLogicProvider = addressLogicProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public BillingAddressFormPresenter get() {
    // Constructor injection runs first, then member injection on that same instance, and
    // injectMembers returns it. The providers are asked again on every call, so whether
    // dependencies are shared depends on how they are scoped.
    return MembersInjectors.injectMembers(
        billingAddressFormPresenterMembersInjector,
        new BillingAddressFormPresenter(
            authenticatorProvider.get(), addressLogicProvider.get(), userPrefsProvider.get()));
  }

  public static Factory<BillingAddressFormPresenter> create(
      MembersInjector<BillingAddressFormPresenter> billingAddressFormPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IAddressLogic> addressLogicProvider,
      Provider<UserSharedPrefs> userPrefsProvider) {
    return new BillingAddressFormPresenter_Factory(
        billingAddressFormPresenterMembersInjector,
        authenticatorProvider,
        addressLogicProvider,
        userPrefsProvider);
  }
}
