/*
 * Dagger members injector for CardEditFragment: it fills the userLogic member of the base fragment
 * and the presenter field from providers given at construction.
 */
package com.renbetor.sendme.view.cards.edit;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardEditFragment_MembersInjector implements MembersInjector<CardEditFragment> {

    private final Provider<ICardEditPresenter> presenterProvider;

    private final Provider<IUserLogic> userLogicProvider;

    /**
     * The constructor takes the user logic provider first and the presenter provider second.
     */
    public CardEditFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<ICardEditPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CardEditFragment> create(Provider<IUserLogic> userLogicProvider, Provider<ICardEditPresenter> presenterProvider) {
        return new CardEditFragment_MembersInjector(userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CardEditFragment instance) {
        // A null instance is rejected; otherwise the base class member is injected first, then a
        // presenter is taken from its provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectUserLogic(instance, this.userLogicProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets only the presenter, leaving the base class member untouched.
     */
    public static void injectPresenter(CardEditFragment instance, Provider<ICardEditPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
