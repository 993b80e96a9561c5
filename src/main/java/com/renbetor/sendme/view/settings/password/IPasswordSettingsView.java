/*
 * Callback that the password settings screen receives once a new password has been saved.
 */
package com.renbetor.sendme.view.settings.password;

import com.renbetor.sendme.view.base.IBaseView;

public interface IPasswordSettingsView extends IBaseView {

    void onPasswordChanged();

}
