/*
 * Builds the auth presenter by reading an OpenApi and user logic from their providers and passing
 * them to the presenter module's provideAuthPresenter. Only references are stored at construction,
 * and each get reads both providers once. Because the module method uses new, each get yields a
 * new presenter.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.auth.IAuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideAuthPresenterFactory implements Factory<IAuthPresenter> {
  private final PresenterModule module;
  private final Provider<OpenApi> openApiProvider;
  private final Provider<IUserLogic> userLogicProvider;

  public PresenterModule_ProvideAuthPresenterFactory(PresenterModule module, Provider<OpenApi> openApiProvider, Provider<IUserLogic> userLogicProvider) {  
    this.module = module;
    this.openApiProvider = openApiProvider;
    this.userLogicProvider = userLogicProvider;
  }

  @Override
  public IAuthPresenter get() {  
    // OpenApi is read before user logic. A null return would throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAuthPresenter(openApiProvider.get(), userLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAuthPresenter> create(PresenterModule module, Provider<OpenApi> openApiProvider, Provider<IUserLogic> userLogicProvider) {  
    return new PresenterModule_ProvideAuthPresenterFactory(module, openApiProvider, userLogicProvider);
  }

  /**
   * Calls the module directly with objects the caller already holds and performs no null check.
   */
  public static IAuthPresenter proxyProvideAuthPresenter(PresenterModule instance, OpenApi openApi, IUserLogic userLogic) {  
    return instance.provideAuthPresenter(openApi, userLogic);
  }
}
