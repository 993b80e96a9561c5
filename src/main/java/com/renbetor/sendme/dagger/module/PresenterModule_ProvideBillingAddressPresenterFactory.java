/*
 * Builds the billing-address settings presenter by reading an OpenApi and address logic from their
 * providers and handing them to the presenter module. Construction only stores the references.
 * Each get reads both providers once and calls the module, which builds a new presenter every
 * time.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.view.settings.billingaddress.IBillingAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideBillingAddressPresenterFactory implements Factory<IBillingAddressPresenter> {
  private final PresenterModule module;
  /**
   * The whole OpenApi is passed through, matching the module method that needs more than the
   * authenticator.
   */
  private final Provider<OpenApi> openApiProvider;
  private final Provider<IAddressLogic> addressLogicProvider;

  public PresenterModule_ProvideBillingAddressPresenterFactory(PresenterModule module, Provider<OpenApi> openApiProvider, Provider<IAddressLogic> addressLogicProvider) {  
    this.module = module;
    this.openApiProvider = openApiProvider;
    this.addressLogicProvider = addressLogicProvider;
  }

  @Override
  public IBillingAddressPresenter get() {  
    // Providers are read in the order OpenApi, then address logic. A null result throws
    // NullPointerException with the message shown rather than being returned.
    return Preconditions.checkNotNull(
        module.provideBillingAddressPresenter(openApiProvider.get(), addressLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBillingAddressPresenter> create(PresenterModule module, Provider<OpenApi> openApiProvider, Provider<IAddressLogic> addressLogicProvider) {  
    return new PresenterModule_ProvideBillingAddressPresenterFactory(module, openApiProvider, addressLogicProvider);
  }

  /**
   * Direct call into the module with ready objects, bypassing the providers and the null check.
   */
  public static IBillingAddressPresenter proxyProvideBillingAddressPresenter(PresenterModule instance, OpenApi openApi, IAddressLogic addressLogic) {  
    return instance.provideBillingAddressPresenter(openApi, addressLogic);
  }
}
