package com.renbetor.sendme.view.forms.billingaddress;

import android.support.annotation.StringRes;

import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.sendme.view.base.IBaseView;

public interface IBillingAddressFormView extends IBaseView {

    void setAddress(AddressDTO addressDTO);

	void setUseByDefaultStatus(boolean useByDefaultStatus);

	String getStreet();
	String getCity();
	String getZipCode();

	/**
	 * Field errors are passed as string resource ids, not ready text.
	 */
	void showStreetError(@StringRes int stringId);
	void showCityError(@StringRes int stringId);
	void showZipCodeError(@StringRes int stringId);

    /**
     * Each result callback receives the street of the affected address.
     */
    void addressAdded(String street);

    void addressEdited(String street);

    void addressDeleted(String street);

    void hideUseByDefaultView();

    void showKeyboard();
}
