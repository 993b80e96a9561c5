/*
 * Presents the billing address screen. When a view is bound, it passes along any addresses the
 * address logic already holds, reloads them on request, and saves an address by creating or
 * editing it. Each subscription goes into the shared composite subscription. The loaded list is
 * observed on the Android main thread, while saves use the base class's progress settings. One
 * address object is reused between saves, so its id decides the path.
 */
package com.renbetor.sendme.view.settings.billingaddress;

import android.text.TextUtils;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BillingAddressPresenter extends BasePresenter<IBillingAddressView>
    implements IBillingAddressPresenter {

  private IAddressLogic addressLogic;

  public BillingAddressPresenter(OpenApi openApi, IAddressLogic addressLogic) {
    super(openApi.authenticator());
    this.addressLogic = addressLogic;
  }

  @Override
  public void bindView(IBillingAddressView billingAddressView) {
    super.bindView(billingAddressView);
    // A null list leaves the view untouched until refreshBillingAddress is called.
    List<AddressDTO> addresses = addressLogic.getSavedAddresses();
    if (addresses != null) {
      handleAddressStatus(addresses);
    }
  }

  /**
   * These three validators accept any text, including null and empty strings.
   */
  @Override
  public boolean validatePostcode(String text) {
    return true;
  }

  @Override
  public boolean validateStreet(String text) {
    return true;
  }

  @Override
  public boolean validateCity(String text) {
    return true;
  }

  @Override
  public void refreshBillingAddress() {
    // получаем адреса пользователя и передаём список на обработку
    compositeSubscription.add(addressLogic.getAddresses()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            this::handleAddressStatus,
            this::handleError));
  }

  protected void handleAddressStatus(List<AddressDTO> addressList) {}

  private AddressDTO addressDTO;

  @Override
  public void updateAddress(String city, String postcode, String street) {
    // The object is created on the first save and reused afterwards. Country is a fixed code and
    // phone comes from authenticator.getMsisdn(), not from the caller.
    if (addressDTO == null) {
      addressDTO = new AddressDTO();
    }
    addressDTO.setCountry("BY");
    addressDTO.setCity(city);
    addressDTO.setPostalCode(postcode);
    addressDTO.setStreetAddress(street);
    addressDTO.setPhone(authenticator.getMsisdn());

    // A null or empty id goes to createNewAddress and any other id goes to editAdress. Both show
    // progress through the base class transform.
    if (TextUtils.isEmpty(addressDTO.getId())) {
      compositeSubscription.add(addressLogic.createNewAddress(addressDTO)
          .compose(setDefaultSettingsWithProgress())
          .subscribe(
              this::handleAddAddress,
              this::handleError));
    } else {
      compositeSubscription.add(addressLogic.editAdress(addressDTO)
          .compose(setDefaultSettingsWithProgress())
          .subscribe(
              this::handleEditAddress,
              this::handleError));
    }
  }

  final void handleAddAddress(List<AddressDTO> addressList) {}

  final void handleEditAddress(List<AddressDTO> addressList) {}

}
