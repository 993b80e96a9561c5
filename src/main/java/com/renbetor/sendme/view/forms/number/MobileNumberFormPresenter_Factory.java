/*
 * Builds MobileNumberFormPresenter instances for the injection framework. Each get() takes an
 * Authenticator from its provider, constructs the presenter with it, then runs the members
 * injector over the new object before returning it. create is a static way to build the factory
 * from the same two dependencies.
 */
package com.renbetor.sendme.view.forms.number;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MobileNumberFormPresenter_Factory implements Factory<MobileNumberFormPresenter> {
  private final MembersInjector<MobileNumberFormPresenter> mobileNumberFormPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  public MobileNumberFormPresenter_Factory(
      MembersInjector<MobileNumberFormPresenter> mobileNumberFormPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    this.mobileNumberFormPresenterMembersInjector = mobileNumberFormPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public MobileNumberFormPresenter get() {
    // Constructor injection comes first and member injection second, so injected fields are set on
    // a fully constructed presenter.
    return MembersInjectors.injectMembers(
        mobileNumberFormPresenterMembersInjector,
        new MobileNumberFormPresenter(authenticatorProvider.get()));
  }

  public static Factory<MobileNumberFormPresenter> create(
      MembersInjector<MobileNumberFormPresenter> mobileNumberFormPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    return new MobileNumberFormPresenter_Factory(
        mobileNumberFormPresenterMembersInjector, authenticatorProvider);
  }
}
