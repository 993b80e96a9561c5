/*
 * Settings presenter contract: refresh email and billing address, and delete the profile, on top
 * of IBaseMasterpassPresenter.
 */
package com.renbetor.sendme.view.settings;

import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

public interface ISettingsPresenter extends IBaseMasterpassPresenter<ISettingsView> {
    void refreshEmail();
    void refreshBillingAddress();

    void deleteProfile();
}
