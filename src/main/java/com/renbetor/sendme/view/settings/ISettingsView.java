/*
 * Callbacks a settings presenter uses to show email and address and to log out.
 */
package com.renbetor.sendme.view.settings;

import com.renbetor.sendme.view.base.IBaseView;

public interface ISettingsView extends IBaseView {
    void showEmail(String email);

    void showAddress(String address);

    void logout();
}
