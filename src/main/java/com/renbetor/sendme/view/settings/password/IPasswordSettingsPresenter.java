/*
 * Contract for the password settings presenter: reports whether a password is set, checks a
 * candidate and saves it.
 */
package com.renbetor.sendme.view.settings.password;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IPasswordSettingsPresenter extends IBasePresenter<IPasswordSettingsView> {

    boolean isPasswordExists();

    boolean isPasswordValid(String password);

    void setPassword(String password);

}
