/*
 * The screen contract for setting a title, showing the check result and clearing entered digits.
 */
package com.renbetor.sendme.view.securecode;

import android.support.annotation.StringRes;

import com.renbetor.sendme.view.base.IBaseView;

public interface ISecureCodeView extends IBaseView {

    void setTitle(@StringRes int titleId);

    void correctSecureCode();

    void incorrectSecureCode();

    void clearSecureCode();
}
