/*
 * Builds MasterpassBannerPresenter instances for Dagger. Each get pulls every dependency from its
 * provider, passes them to the constructor, then runs the members injector on the new object.
 * Every call builds a new presenter; any reuse comes from how the component scopes or wraps this
 * factory.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MasterpassBannerPresenter_Factory
        implements Factory<MasterpassBannerPresenter> {
    /**
     * Runs after construction to fill any injectable fields or methods of the presenter and its
     * superclasses.
     */
    private final MembersInjector<MasterpassBannerPresenter> masterpassBannerPresenterMembersInjector;
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<IMasterpassLogic> masterpassLogicProvider;
    private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

    public MasterpassBannerPresenter_Factory(
            MembersInjector<MasterpassBannerPresenter>
                    masterpassBannerPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<IMasterpassLogic> masterpassLogicProvider,
            Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
        this.masterpassBannerPresenterMembersInjector = masterpassBannerPresenterMembersInjector;
        this.authenticatorProvider = authenticatorProvider;
        this.masterpassLogicProvider = masterpassLogicProvider;
        this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
    }

    @Override
    public MasterpassBannerPresenter get() {
        // The constructor runs first and member injection second, so injected fields are set only
        // after the constructor has finished. injectMembers returns the same instance.
        return MembersInjectors.injectMembers(
                masterpassBannerPresenterMembersInjector,
                new MasterpassBannerPresenter(
                        authenticatorProvider.get(),
                        masterpassLogicProvider.get(),
                        menuTemplatesLogicProvider.get()));
    }

    /**
     * Static entry point that mirrors the constructor; the component uses it to build the factory.
     */
    public static Factory<MasterpassBannerPresenter> create(
            MembersInjector<MasterpassBannerPresenter>
                    masterpassBannerPresenterMembersInjector,
            Provider<Authenticator> authenticatorProvider,
            Provider<IMasterpassLogic> masterpassLogicProvider,
            Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
        return new MasterpassBannerPresenter_Factory(
                masterpassBannerPresenterMembersInjector,
                authenticatorProvider,
                masterpassLogicProvider,
                menuTemplatesLogicProvider);
    }
}
