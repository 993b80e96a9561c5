/*
 * Adapts BusinessModule.provideIUserLogic to Dagger's Factory. get obtains a UserLogic from its
 * provider and lets the module return it unchanged as an IUserLogic. It throws a
 * NullPointerException if the result is null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.UserLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideIUserLogicFactory implements Factory<IUserLogic> {
  private final BusinessModule module;

  private final Provider<UserLogic> userLogicProvider;

  public BusinessModule_ProvideIUserLogicFactory(
      BusinessModule module, Provider<UserLogic> userLogicProvider) {
    this.module = module;
    this.userLogicProvider = userLogicProvider;
  }

  @Override
  public IUserLogic get() {
    // The module performs no construction, so repeated calls share an instance only if the
    // UserLogic provider given to create does.
    return Preconditions.checkNotNull(
        module.provideIUserLogic(userLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserLogic> create(
      BusinessModule module, Provider<UserLogic> userLogicProvider) {
    return new BusinessModule_ProvideIUserLogicFactory(module, userLogicProvider);
  }

  /** Proxies {@link BusinessModule#provideIUserLogic(UserLogic)}. */
  public static IUserLogic proxyProvideIUserLogic(
      BusinessModule instance, UserLogic userLogic) {
    return instance.provideIUserLogic(userLogic);
  }
}
