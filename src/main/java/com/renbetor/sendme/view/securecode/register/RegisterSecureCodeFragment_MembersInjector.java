/*
 * Fills the two injected members of the secure-code registration fragment: the user logic field
 * from its base fragment and its own presenter field. Values come from the providers passed at
 * construction, asked again on each injection.
 */
package com.renbetor.sendme.view.securecode.register;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RegisterSecureCodeFragment_MembersInjector implements MembersInjector<RegisterSecureCodeFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IRegisterSecureCodePresenter> presenterProvider;
  public RegisterSecureCodeFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<IRegisterSecureCodePresenter> presenterProvider) 
  {
      this.userLogicProvider = userLogicProvider;
      this.presenterProvider = presenterProvider;
  }
    public static MembersInjector<RegisterSecureCodeFragment> create(Provider<IUserLogic> userLogicProvider, Provider<IRegisterSecureCodePresenter> presenterProvider) 
  {
      return new RegisterSecureCodeFragment_MembersInjector(userLogicProvider, presenterProvider);
  }
    @Override
  public void injectMembers(RegisterSecureCodeFragment instance) 
  {
    // Injecting into null fails immediately with a NullPointerException, before any provider is
    // asked.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited user logic is set through the base injector first, then the presenter is
    // written straight into the field, which therefore cannot be private.
    BaseFragment_MembersInjector.injectUserLogic(instance, this.userLogicProvider);
    instance.presenter = presenterProvider.get();
  }
  
  /**
   * Sets only the presenter field and leaves the user logic untouched.
   */
  public static void injectPresenter(RegisterSecureCodeFragment instance, Provider<IRegisterSecureCodePresenter> presenterProvider)
  {
    instance.presenter = presenterProvider.get();
  }
}
