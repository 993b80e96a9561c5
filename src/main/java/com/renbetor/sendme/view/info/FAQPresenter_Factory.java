/*
 * Builds a FAQPresenter each time get is called. It asks the two providers for an Authenticator
 * and an IMenuTemplatesLogic, passes them to the constructor, then lets the members injector fill
 * the new presenter's injectable fields before returning it. Nothing is kept between calls, so
 * each get yields a new presenter. The static create only wraps the constructor.
 */
package com.renbetor.sendme.view.info;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FAQPresenter_Factory implements Factory<FAQPresenter> {
  private final MembersInjector<FAQPresenter> fAQPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public FAQPresenter_Factory(
      MembersInjector<FAQPresenter> fAQPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.fAQPresenterMembersInjector = fAQPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public FAQPresenter get() {
    // Constructor injection comes first and member injection second. Injected fields are therefore
    // set by the time the presenter is returned, but they are not set yet while its constructor
    // runs.
    return MembersInjectors.injectMembers(
        fAQPresenterMembersInjector,
        new FAQPresenter(authenticatorProvider.get(), menuTemplatesLogicProvider.get()));
  }

  public static Factory<FAQPresenter> create(
      MembersInjector<FAQPresenter> fAQPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new FAQPresenter_Factory(
        fAQPresenterMembersInjector, authenticatorProvider, menuTemplatesLogicProvider);
  }
}
