/*
 * Fills the fragment's injectable fields from Providers. It sets the base fragment's user logic
 * through BaseFragment_MembersInjector first, then the banner presenter. The presenter is typed by
 * its interface, so which implementation arrives depends on the component's bindings.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterpassBannerFragment_MembersInjector
        implements MembersInjector<MasterpassBannerFragment> {
    private final Provider<IUserLogic> userLogicProvider;
    private final Provider<IMasterpassBannerPresenter> presenterProvider;

    public MasterpassBannerFragment_MembersInjector(
            Provider<IUserLogic> userLogicProvider,
            Provider<IMasterpassBannerPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MasterpassBannerFragment> create(
            Provider<IUserLogic> userLogicProvider,
            Provider<IMasterpassBannerPresenter> presenterProvider) {
        return new MasterpassBannerFragment_MembersInjector(
                userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MasterpassBannerFragment instance) {
        // A null target fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the subclass's own field.
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the user logic as it is.
     */
    public static void injectPresenter(
            MasterpassBannerFragment instance,
            Provider<IMasterpassBannerPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
