/*
 * Contract for addresses held as AddressDTO: create, edit and update each return the address list
 * as an observable, delete returns an untyped observable, and getSavedAddresses reads the list
 * synchronously.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.dto.AddressDTO;

import java.util.List;

import rx.Observable;

public interface IAddressLogic {

    Observable<List<AddressDTO>> createNewAddress(final AddressDTO dto);

    Observable<List<AddressDTO>> editAdress(final AddressDTO dto);

    Observable<?> deleteAddress(final AddressDTO dto);

    Observable<List<AddressDTO>> updateAddress(final AddressDTO dto);

    Observable<List<AddressDTO>> getAddresses();

    List<AddressDTO> getSavedAddresses();
}
