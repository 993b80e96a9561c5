/*
 * Fills the two injected members of the secure-code entry fragment: the user logic field it
 * inherits from the base fragment and its own presenter field. Each call pulls values from the
 * providers given at construction, so whether instances are shared depends on those providers.
 */
package com.renbetor.sendme.view.securecode.enter;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EnterSecureCodeFragment_MembersInjector implements MembersInjector<EnterSecureCodeFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IEnterSecureCodePresenter> presenterProvider;
  public EnterSecureCodeFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<IEnterSecureCodePresenter> presenterProvider) 
  {
      this.userLogicProvider = userLogicProvider;
      this.presenterProvider = presenterProvider;
  }
    public static MembersInjector<EnterSecureCodeFragment> create(Provider<IUserLogic> userLogicProvider, Provider<IEnterSecureCodePresenter> presenterProvider) 
  {
      return new EnterSecureCodeFragment_MembersInjector(userLogicProvider, presenterProvider);
  }
    @Override
  public void injectMembers(EnterSecureCodeFragment instance) 
  {
    // A null target fails at once with a NullPointerException, before any provider is asked.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited member is set first through the base injector, then this class's presenter
    // field, which is written directly and so cannot be private.
    BaseFragment_MembersInjector.injectUserLogic(instance, this.userLogicProvider);
    instance.presenter = presenterProvider.get();
  }
  
  /**
   * Sets only the presenter and leaves the user logic field untouched.
   */
  public static void injectPresenter(EnterSecureCodeFragment instance, Provider<IEnterSecureCodePresenter> presenterProvider)
  {
    instance.presenter = presenterProvider.get();
  }
}
