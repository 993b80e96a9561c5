/*
 * Presenter for the settings screen: when a view is bound, it shows the saved email and the first
 * saved billing address. refreshBillingAddress loads addresses again through an observable, and
 * deleteProfile calls the profile service, then removes the local profile entry and logs the user
 * out. The three field dependencies are set only after the constructor runs, so they cannot be
 * used there.
 */
package com.renbetor.sendme.view.settings;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.migration.profile.MigrationRepository;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;

import java.util.List;

import javax.inject.Inject;

public class SettingsPresenter extends BaseMasterpassPresenter<ISettingsView> implements ISettingsPresenter {

	/**
	 * Set by SettingsPresenter_MembersInjector after construction, so it is null inside the
	 * constructor.
	 */
	@Inject
	protected IEmailLogic emailLogic;

	@Inject
	protected IAddressLogic addressLogic;

	@Inject
	protected ProfileWorker profileWorker;

	@Inject
	public SettingsPresenter(Authenticator authenticator,
							 IMasterpassLogic masterpassLogic,
							 IMenuTemplatesLogic menuTemplatesLogic) {
		super(authenticator, masterpassLogic, menuTemplatesLogic);
	}

	@Override
	public void bindView(ISettingsView view) {
		super.bindView(view);
		// Runs after super.bindView so that view is already set.
		refreshEmail();

		// A null list leaves the address display unchanged; an empty list is passed on and shows
		// null.
		List<AddressDTO> addressDTOs = addressLogic.getSavedAddresses();
		if (addressDTOs != null) {
			handleAddressStatus(addressDTOs);
		}
	}

	@Override
	public void refreshEmail() {
		String email = emailLogic.getSavedEmail();
		view.showEmail(email);
	}

	@Override
	public void refreshBillingAddress() {
		// The loaded list goes through handleAddressStatus, the same as the saved list used in
		// bindView.
		compositeSubscription.add(addressLogic.getAddresses()
				.compose(setDefaultSettings())
				.subscribe(this::handleAddressStatus, this::handleError));
	}

	@Override
	public void deleteProfile() {
		// Read before the request so the removal step uses the number read at this moment.
		String msisdn = authenticator.getMsisdn();

		// doOnNext runs before subscribe's onNext, so the local profile is removed before logout;
		// if the call fails, neither step runs and handleError gets the error.
		addSubscription(profileWorker.deleteProfile(null)
				.compose(setDefaultSettingsWithProgress())
				.doOnNext(response -> MigrationRepository.removeProfile(msisdn))
				.subscribe(response -> view.logout(), this::handleError));
	}

	/**
	 * Only the first address is shown: for [A, B] it shows A's full address, and for null or [] it
	 * shows null.
	 */
	protected void handleAddressStatus(List<AddressDTO> addressDTOs) {
		String address = null;
		if(addressDTOs != null && !addressDTOs.isEmpty()) {
			address = addressDTOs.get(0).getFullAddress();
		}
		view.showAddress(address);
	}
}
