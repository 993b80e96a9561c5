/*
 * Creates UserLogic objects for Dagger in two steps. First it takes the email logic from its
 * provider and passes it to the constructor. Then the members injector sets the remaining injected
 * fields on the new object.
 */
package com.renbetor.sendme.business;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserLogic_Factory implements Factory<UserLogic> {
  private final MembersInjector<UserLogic> userLogicMembersInjector;

  private final Provider<IEmailLogic> emailLogicProvider;

  public UserLogic_Factory(
      MembersInjector<UserLogic> userLogicMembersInjector,
      Provider<IEmailLogic> emailLogicProvider) {
    this.userLogicMembersInjector = userLogicMembersInjector;
    this.emailLogicProvider = emailLogicProvider;
  }

  @Override
  public UserLogic get() {
    // Constructor injection comes first and field injection second, and the object is returned
    // only after both have run.
    return MembersInjectors.injectMembers(
        userLogicMembersInjector, new UserLogic(emailLogicProvider.get()));
  }

  public static Factory<UserLogic> create(
      MembersInjector<UserLogic> userLogicMembersInjector,
      Provider<IEmailLogic> emailLogicProvider) {
    return new UserLogic_Factory(userLogicMembersInjector, emailLogicProvider);
  }
}
