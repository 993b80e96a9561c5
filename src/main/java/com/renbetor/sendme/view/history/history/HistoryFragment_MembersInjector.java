/*
 * Fills a HistoryFragment's injected fields from two providers: the user logic field is set
 * through the base fragment's injector, then presenter gets a fresh provider value.
 */
package com.renbetor.sendme.view.history.history;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {

    private final Provider<IUserLogic> userLogicProvider;

    private final Provider<IHistoryPresenter> presenterProvider;

    public HistoryFragment_MembersInjector(
            Provider<IUserLogic> userLogicProvider,
            Provider<IHistoryPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoryFragment> create(
            Provider<IUserLogic> userLogicProvider, Provider<IHistoryPresenter> presenterProvider) {
        return new HistoryFragment_MembersInjector(userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        // Fails fast on a null target before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class field is filled first, then this class's own field.
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only presenter, leaving the base class field untouched.
     */
    public static void injectPresenter(
            HistoryFragment instance, Provider<IHistoryPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
