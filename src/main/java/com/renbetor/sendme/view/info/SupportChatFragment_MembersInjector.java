/*
 * Fills a SupportChatFragment's injectable fields from two providers: first the base fragment's
 * user logic through BaseFragment_MembersInjector, then the presenter. The providers are asked
 * again on each call, so whether repeated injection gives the same presenter depends on the
 * provider. create only wraps the constructor, and injectPresenter sets the presenter alone.
 */
package com.renbetor.sendme.view.info;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportChatFragment_MembersInjector implements MembersInjector<SupportChatFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<SupportChatPresenter> presenterProvider;

  public SupportChatFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<SupportChatPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportChatFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<SupportChatPresenter> presenterProvider) {
    return new SupportChatFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SupportChatFragment instance) {
    // A null target fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the subclass field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SupportChatFragment instance, Provider<SupportChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
