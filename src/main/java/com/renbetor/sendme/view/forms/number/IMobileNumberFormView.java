/*
 * Declares what the mobile number form screen offers its presenter: reading and setting the raw or
 * formatted number, several error displays, a warning dialog taking an Action1, focusing the
 * number field, resetting the form and setting the mask.
 */
package com.renbetor.sendme.view.forms.number;

import android.support.annotation.StringRes;

import com.renbetor.sendme.view.base.IBaseView;

import rx.functions.Action1;

public interface IMobileNumberFormView extends IBaseView{

    String getNumber();

    void setFormattedNumber(String formattedNumber);

    void showNumberError(String message);

    void showNumberError(@StringRes int msgRes);

    void showErrorNumberNotBelongCountry();

    void setNumber(String savedNumber);

    void showWarningDialog(Action1 action);

    void requestFocusPhoneNumber();

    void resetForm();

    void showIncorrectlyNumberError();

    void setMask(String androidMask);
}
