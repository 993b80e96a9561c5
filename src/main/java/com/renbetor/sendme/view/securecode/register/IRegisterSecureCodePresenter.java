/*
 * Presenter calls for each stage of setting a secure code: first entry, repeat with its completion
 * action, and the old code.
 */
package com.renbetor.sendme.view.securecode.register;

import android.content.Context;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IRegisterSecureCodePresenter extends IBasePresenter<IRegisterSecureCodeView> {

    void firstSecureCode(String secureCode);

    void repeatSecureCode(Context context, String secureCode, String action);

    void enterOldSecureCode(Context context, String secureCode);
}
