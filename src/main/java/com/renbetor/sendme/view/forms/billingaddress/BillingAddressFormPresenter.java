/*
 * Drives the billing address form. On bind it loads the user's saved addresses and shows the first
 * one. It validates the three fields in street, city, zip order, and saves or deletes the current
 * address through IAddressLogic. currentAddress is the shared state: it stays null until a load
 * returns a non-empty list or updateAddress creates one, and its id decides whether a save counts
 * as an add or an edit. Server calls and the default-address preference apply only to authorized
 * users, and async results go through subscriptions held by the presenter.
 */
package com.renbetor.sendme.view.forms.billingaddress;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class BillingAddressFormPresenter extends BasePresenter<IBillingAddressFormView> {

    protected IAddressLogic  addressLogic;
    protected UserSharedPrefs       userPrefs;
    /**
     * The address being shown and edited, read by the fragment through getCurrentAddress.
     */
    protected AddressDTO    currentAddress;

    @Inject
    public BillingAddressFormPresenter(Authenticator authenticator, IAddressLogic addressLogic, UserSharedPrefs userPrefs) {
        super(authenticator);
        this.addressLogic = addressLogic;
        this.userPrefs = userPrefs;
    }

    @Override
    public void bindView(IBillingAddressFormView view) {
        super.bindView(view);

        if (isAuthorizedUser()) {
            compositeSubscription.add(addressLogic.getAddresses()
                    .compose(setDefaultSettingsWithProgress())
                    .doOnCompleted(view::showKeyboard)
                    .subscribe(addresses -> {
                        // A null or empty list leaves currentAddress null, so a later
                        // updateAddress builds a new DTO and reports an add.
                        if (addresses != null && addresses.size() > 0) {
                            currentAddress = addresses.get(0);
                            view.setAddress(currentAddress);
                        }
                    }, this::handleError));

            // Setting the switch also fires onCheckedUseByDefault, which writes the same value
            // back only if the fields already validate.
            view.setUseByDefaultStatus(userPrefs.isUseAddressByDefault());
        } else {
            view.hideUseByDefaultView();
        }

    }

    public void updateUseByDefaultStatus(boolean useAddress) {
        // The preference is saved only when the fields pass validation without errors shown, so
        // toggling the switch on an incomplete form stores nothing.
        if (isAuthorizedUser())
            if (validate(false))
                userPrefs.useAddressByDefault(useAddress);
    }

    public AddressDTO getCurrentAddress() {
        return currentAddress;
    }

    /**
     * Валидация формы
     *
     * @return Флаг валиден или нет
     */
    public boolean validate(boolean showErrors) {
        // && short-circuits, so fields after the first failure are not checked. With showErrors
        // true, at most one message appears.
        return validateStreet(view.getStreet(), showErrors)
                && validateCity(view.getCity(), showErrors)
                && validatePostcode(view.getZipCode(), showErrors);
    }

    public boolean validateCity(String city, boolean showErrors) {
        boolean isOK = true;

        // Если строка пустая:
        if (TextUtils.isEmpty(city)) {
            isOK = false;
            if (showErrors) {
                view.showCityError(R.string.fr_payment_error_city_empty);
            }
        }
        return isOK;
    }

    public boolean validatePostcode(String zipCode, boolean showErrors) {
        boolean isOK = true;

        // Если строка пустая или короче минимальной длины:
        if (TextUtils.isEmpty(zipCode) || zipCode.length() < view.context().getResources().getInteger(R.integer.billing_address__min_zipcode_length)) {
            isOK = false;
            if (showErrors) {
                view.showZipCodeError(R.string.fr_payment_error_postcode_empty);
            }
        }
        return isOK;
    }

    public boolean validateStreet(String street, boolean showErrors) {
        boolean isOK = true;

        // Если строка пустая:
        if (TextUtils.isEmpty(street)) {
            isOK = false;
            if (showErrors) {
                view.showStreetError(R.string.fr_payment_error_street_empty);
            }
        }
        return isOK;
    }

    public void updateAddress(Boolean useByDefault) {
        if (currentAddress == null)
            currentAddress = new AddressDTO();
        currentAddress.setCity(view.getCity());
        currentAddress.setPostalCode(view.getZipCode());
        currentAddress.setStreetAddress(view.getStreet());
        // Decided before the request: a DTO without an id is new, so the response goes to
        // handleAddAddress; one with an id goes to handleEditAddress.
        boolean isAdding = currentAddress.getId() == null;

        // For an unauthorized user, the fields are copied into currentAddress but nothing is sent.
        if (isAuthorizedUser()) {
            if (useByDefault != null)
                updateUseByDefaultStatus(useByDefault);

            // Country and phone come from the signed-in user's MSISDN, not from the form.
            currentAddress.setCountry(Country.getByMsisdn(authenticator.getMsisdn()).iso_3166_1_alpha2);
            currentAddress.setPhone(authenticator.getMsisdn());

            compositeSubscription.add(addressLogic.updateAddress(currentAddress)
                    .compose(setDefaultSettingsWithProgress())
                    .subscribe(addresses -> {
                        if (isAdding)
                            handleAddAddress(addresses);
                        else
                            handleEditAddress(addresses);
                    }, this::handleError));
        }
    }

    public void deleteAddress() {
        if (currentAddress != null) {
            // The success callback reads currentAddress.getFullAddress() when the response
            // arrives, not when the delete starts.
            addSubscription(addressLogic.deleteAddress(currentAddress)
                    .compose(setDefaultSettingsWithProgress())
                    .subscribe(response -> view.addressDeleted(currentAddress.getFullAddress()),
                            this::handleError));
        }
    }

    private void handleAddAddress(List<AddressDTO> addresses) {
        // Only the first address of the response is reported to the view.
        if (addresses != null && !addresses.isEmpty())
            view.addressAdded(addresses.get(0).getFullAddress());
    }

    private void handleEditAddress(List<AddressDTO> addresses) {
        if (addresses != null && !addresses.isEmpty())
            view.addressEdited(addresses.get(0).getFullAddress());
    }
}
