/*
 * Declares the presenter operations for the mobile number form: validating and formatting a number
 * as it is typed, checking a complete number, limiting accepted countries, handling a number
 * picked from contacts, and setting the mask.
 */
package com.renbetor.sendme.view.forms.number;

import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IMobileNumberFormPresenter extends IBasePresenter<IMobileNumberFormView> {

    boolean validateNumber(String number);

    void onPhoneChanged(CharSequence charSequence);

    void formatNumberOnStart(String s);

    void checkOnFullNumber(String number);

    void setCountriesForValidate(Country... countries);

    void handleContactPhoneNumber(String number);

    void setMask(String mask);
}
