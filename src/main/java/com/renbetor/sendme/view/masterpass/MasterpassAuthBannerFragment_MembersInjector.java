/*
 * Fills the fragment's injectable fields, each from its Provider. The user logic belongs to the
 * base fragment and is set through BaseFragment_MembersInjector, then the presenter is set.
 * Whether each get returns a new presenter or a shared one depends on the provider's scope.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterpassAuthBannerFragment_MembersInjector
        implements MembersInjector<MasterpassAuthBannerFragment> {
    private final Provider<IUserLogic> userLogicProvider;
    private final Provider<CommonMasterpassPresenter> presenterProvider;

    public MasterpassAuthBannerFragment_MembersInjector(
            Provider<IUserLogic> userLogicProvider,
            Provider<CommonMasterpassPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MasterpassAuthBannerFragment> create(
            Provider<IUserLogic> userLogicProvider,
            Provider<CommonMasterpassPresenter> presenterProvider) {
        return new MasterpassAuthBannerFragment_MembersInjector(
                userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MasterpassAuthBannerFragment instance) {
        // A null target fails at once, with a message, instead of failing later inside a field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before this class's own field.
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the user logic untouched.
     */
    public static void injectPresenter(
            MasterpassAuthBannerFragment instance,
            Provider<CommonMasterpassPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
