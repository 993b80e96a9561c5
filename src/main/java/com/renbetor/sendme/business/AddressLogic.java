/*
 * Maps address operations onto ProfileWorker. Reads pass straight through, while writes first copy
 * the AddressDTO into an AddressRtDTO request. updateAddress chooses between creating and editing,
 * and getSavedAddresses returns synchronously.
 */
package com.renbetor.sendme.business;

import android.text.TextUtils;

import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.openapi.dto.AddressRtDTO;

import java.util.List;

import rx.Observable;

public class AddressLogic implements IAddressLogic {

    private ProfileWorker profileWorker;

    public AddressLogic(ProfileWorker profileWorker) {
        this.profileWorker = profileWorker;
    }

    @Override
    public Observable<List<AddressDTO>> getAddresses() {
        return profileWorker.getAddresses();
    }

    @Override
    public Observable<List<AddressDTO>> updateAddress(AddressDTO addressDTO) {
        // An id that is null or empty means the address has not been stored yet, so it is added;
        // any other id edits the existing entry.
        return TextUtils.isEmpty(addressDTO.getId()) ?
                profileWorker.addNewAddress(toRequestModel(addressDTO)) :
                profileWorker.editAddress(toRequestModel(addressDTO));
    }

    @Override
    public Observable<List<AddressDTO>> createNewAddress(AddressDTO address) {
        return profileWorker.addNewAddress(toRequestModel(address));
    }

    @Override
    public Observable<List<AddressDTO>> editAdress(AddressDTO address) {
        return profileWorker.editAddress(toRequestModel(address));
    }

    @Override
    public Observable<?> deleteAddress(AddressDTO address) {
        // Only the id is sent; the other fields play no part in deletion.
        return profileWorker.deleteAddress(address.getId());
    }

    @Override
    public List<AddressDTO> getSavedAddresses() {
        return profileWorker.getSavedBillingAddresses();
    }

    /**
     * Copies all nine fields, the id included, so an edit request names its target; for a new
     * address the empty id is passed along as it is.
     */
    private AddressRtDTO toRequestModel(AddressDTO address) {
        AddressRtDTO addressRt = new AddressRtDTO();
        addressRt.setId(address.getId());
        addressRt.setCity(address.getCity());
        addressRt.setCountry(address.getCountry());
        addressRt.setCountrySubdivision(address.getCountrySubdivision());
        addressRt.setName(address.getName());
        addressRt.setPhone(address.getPhone());
        addressRt.setPostalCode(address.getPostalCode());
        addressRt.setStreetAddress(address.getStreetAddress());
        addressRt.setTitle(address.getTitle());

        return addressRt;
    }

}
