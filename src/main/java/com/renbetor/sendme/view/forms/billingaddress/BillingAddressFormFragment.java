/*
 * Shows a billing address form with street, city and zip code fields and a "use by default"
 * switch, and passes every decision to BillingAddressFormPresenter. The presenter is injected in
 * onCreate and bound in onViewCreated. It reads the cleaned field text through the getters,
 * reports failures through the show*Error methods, and pushes a loaded address back through
 * setAddress. The host screen registers Action1 callbacks, and add, edit and delete results reach
 * them through addressAdded, addressEdited and addressDeleted. setAddress calls
 * actionOnAddressLoaded without a null check, so that callback must be set before the presenter
 * loads addresses.
 */
package com.renbetor.sendme.view.forms.billingaddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.customview.EditTextFieldView;

import javax.inject.Inject;

import rx.functions.Action1;

public class BillingAddressFormFragment extends BaseCachedFragment implements IBillingAddressFormView {

    @Inject
    BillingAddressFormPresenter presenter;

    @BindView(R.id.fr_form_billing_address_title)
    TextView titleTextView;
    @BindView(R.id.fr_form_billing_address__edtxt_street)
    EditTextFieldView       streetEditText;
    @BindView(R.id.fr_form_billing_address__edtxt_city)
    EditTextFieldView       cityEditText;
    @BindView(R.id.fr_form_billing_address__edtxt_zipcode)
    EditTextFieldView       zipCodeEditText;
    @BindView(R.id.fr_form_billing_address__use_by_default_layout)
    View                    useByDefaultLayout;
    @BindView(R.id.fr_form_billing_address__use_by_default_switch)
    SwitchCompat            useByDefaultSwitchView;

    private Action1<String> actionOnAddAddress;
    private Action1<String> actionOnEditAddress;
    private Action1<String> actionOnDeleteAddress;
    private Action1<AddressDTO> actionOnAddressLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which dereferences presenter.
        Application.applicationComponent().inject(this);
    }

    @Override
    public void recreateView() {
        // Replays onViewCreated on the cached view with no saved state, so presenter.bindView runs
        // again on the reused view.
        onViewCreated(cachedView, null);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.form_billing_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For an authorized user this starts the address load and sets the switch. Otherwise it
        // hides the switch layout.
        presenter.bindView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This also fires when setUseByDefaultStatus changes the switch from code. The presenter
     * stores the value only for an authorized user whose fields pass silent validation.
     */
    @OnCheckedChanged(R.id.fr_form_billing_address__use_by_default_switch)
    protected void onCheckedUseByDefault(boolean isChecked) {
        presenter.updateUseByDefaultStatus(isChecked);
    }

    @Override
    public String getCity() {
        // Collapses runs of two or more whitespace characters into one space and runs of hyphens
        // into one hyphen, then trims. For example, "  Saint--Petersburg   City " becomes
        // "Saint-Petersburg City".
        return cityEditText.getText().toString().replaceAll("\\s{2,}", " ").replaceAll("-{2,}", "-").trim();
    }

    @Override
    public String getZipCode() {
        // Same cleanup as getCity, so padding spaces are gone before the presenter's minimum
        // length check.
        return zipCodeEditText.getText().toString().replaceAll("\\s{2,}", " ").replaceAll("-{2,}", "-").trim();
    }

    @Override
    public String getStreet() {
        // Same cleanup as getCity; an all-space entry becomes empty and fails validation.
        return streetEditText.getText().toString().replaceAll("\\s{2,}", " ").replaceAll("-{2,}", "-").trim();
    }

    public void resetCity() {
        cityEditText.setText("");
    }

    @Override
    public void showCityError(@StringRes int resId) {
        // Focus moves to the failing field. Because validate stops at the first failure, only one
        // field shows an error per run.
        cityEditText.setError(getString(resId));
        cityEditText.requestFocus();
    }

    @Override
    public void showZipCodeError(@StringRes int resId) {
        zipCodeEditText.setError(getString(resId));
        zipCodeEditText.requestFocus();
    }

    @Override
    public void showStreetError(@StringRes int resId) {
        streetEditText.setError(getString(resId));
        streetEditText.requestFocus();
    }

    private void hideCityError() {
        cityEditText.setErrorEnabled(false);
    }

    private void hideZipcodeError() {
        zipCodeEditText.setErrorEnabled(false);
    }

    private void hideStreetError() {
        streetEditText.setErrorEnabled(false);
    }

    private void resetAddress() {
        streetEditText.setText("");
    }

    /**
     * Валидация формы
     *
     * @return Флаг валиден или нет
     */
    public boolean validate() {
        // With showErrors true, the first empty or too short field, in street, city, zip order,
        // gets its message and focus.
        return presenter.validate(true);
    }

    public void updateForm(String city, String zipcode, String street) {
        cityEditText.setText(city);
        zipCodeEditText.setText(zipcode);
        streetEditText.setText(street);
    }

    @Override
    public void hideUseByDefaultView() {
        useByDefaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAddress(AddressDTO address) {
        // Filling the fields does not run validation. The loaded DTO is then handed to
        // actionOnAddressLoaded.
        cityEditText.setText(address.getCity());
        zipCodeEditText.setText(address.getPostalCode());
        streetEditText.setText(address.getStreetAddress());
        actionOnAddressLoaded.call(address);
    }

    @Override
    public void setUseByDefaultStatus(boolean useAddressByDefault) {
        useByDefaultSwitchView.setChecked(useAddressByDefault);
    }

    public AddressDTO getAddress() {
        // Null until the presenter has loaded an address or updateAddress has run.
        return presenter.getCurrentAddress();
    }

    public void updateAddress() {
        // The presenter hides this layout for unauthorized users. In that case null tells
        // updateAddress to skip the default-flag update; otherwise the switch state is passed.
        presenter.updateAddress(useByDefaultLayout.getVisibility() == View.VISIBLE ? useByDefaultSwitchView.isChecked() : null);
    }

    public void deleteAddress() {
        // Does nothing in the presenter when no address has been loaded or created yet.
        presenter.deleteAddress();
    }

    public void setTitle(@StringRes int resId) {
        titleTextView.setText(resId);
    }

    public void setActionOnAddAddress(Action1<String> action) {
        actionOnAddAddress = action;
    }

    public void setActionOnEditAddress(Action1<String> action) {
        actionOnEditAddress = action;
    }

    public void setActionOnDeleteAddress(Action1<String> action) {
        actionOnDeleteAddress = action;
    }

    public void setActionOnAddressLoaded(Action1<AddressDTO> action) {
        actionOnAddressLoaded = action;
    }

    @Override
    public void addressAdded(String address) {
        // The add, edit and delete callbacks are optional, and unset ones are skipped.
        if (actionOnAddAddress != null)
            actionOnAddAddress.call(address);
    }

    @Override
    public void addressEdited(String address) {
        if (actionOnEditAddress != null)
            actionOnEditAddress.call(address);
    }

    @Override
    public void addressDeleted(String address) {
        if (actionOnDeleteAddress != null)
            actionOnDeleteAddress.call(address);
    }

    @Override
    public void showKeyboard() {
        // Puts the cursor at the end of the street text, then opens the keyboard after 50 ms. The
        // presenter calls this when the address load completes.
        streetEditText.getEditText().setSelection(streetEditText.getText().length());
        streetEditText.getEditText().postDelayed(() -> showKeyboard(streetEditText.getEditText()), 50);
    }
}
