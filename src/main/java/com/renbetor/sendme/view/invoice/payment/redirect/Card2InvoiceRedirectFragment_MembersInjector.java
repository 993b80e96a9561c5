/*
 * Sets the injected fields of a Card2InvoiceRedirectFragment from three providers. It passes each
 * field to a static helper of a superclass injector rather than assigning it here: user logic goes
 * through BaseFragment_MembersInjector, and analytics and the presenter go through
 * BaseRedirectFragment_MembersInjector. The providers are stored at construction, and create()
 * only forwards them to the constructor.
 */
package com.renbetor.sendme.view.invoice.payment.redirect;

import com.renbetor.sendme.analytics.Analytics;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment_MembersInjector;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2InvoiceRedirectFragment_MembersInjector implements MembersInjector<Card2InvoiceRedirectFragment> {
    private final Provider<IUserLogic> userLogicProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<BaseRedirectPresenter> presenterProvider;

    public Card2InvoiceRedirectFragment_MembersInjector(
            Provider<IUserLogic> userLogicProvider,
            Provider<Analytics> analyticsProvider,
            Provider<BaseRedirectPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<Card2InvoiceRedirectFragment> create(
            Provider<IUserLogic> userLogicProvider,
            Provider<Analytics> analyticsProvider,
            Provider<BaseRedirectPresenter> presenterProvider) {
        return new Card2InvoiceRedirectFragment_MembersInjector(
                userLogicProvider, analyticsProvider, presenterProvider);
    }

    /**
     * The fields are filled in hierarchy order, starting with the BaseFragment field and then the
     * two BaseRedirectFragment fields.
     */
    @Override
    public void injectMembers(Card2InvoiceRedirectFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider or helper is
        // used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        BaseRedirectFragment_MembersInjector.injectAnalytics(instance, analyticsProvider);
        BaseRedirectFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
