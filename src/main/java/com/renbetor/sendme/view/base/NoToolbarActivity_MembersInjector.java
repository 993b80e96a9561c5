/*
 * Fills a NoToolbarActivity's userLogic field from a Provider. create and the constructor only
 * store the provider, and each call to injectMembers asks it for a value.
 */
package com.renbetor.sendme.view.base;

import com.renbetor.sendme.business.IUserLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoToolbarActivity_MembersInjector implements MembersInjector<NoToolbarActivity> {
  private final Provider<IUserLogic> userLogicProvider;

  public NoToolbarActivity_MembersInjector(Provider<IUserLogic> userLogicProvider) {  
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<NoToolbarActivity> create(Provider<IUserLogic> userLogicProvider) {  
      return new NoToolbarActivity_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(NoToolbarActivity instance) {  
    // A null target fails fast with a message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userLogic = userLogicProvider.get();
  }

  
}
