/*
 * Shows the billing address step of a card-to-card payment: a nested billing address form, a
 * settings description and a next button. The presenter is injected in onCreate, bound in
 * onViewCreated and unbound in onDestroyView, so it only talks to this view while the view exists.
 * On next, the form is validated and its city, zip code and street go to the presenter, which
 * stores them and opens the amount screen. For an authorized user, that hand-off waits until the
 * form has saved the address.
 */
package com.renbetor.sendme.view.payment.card2card.billing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import javax.inject.Inject;

import rx.functions.Action1;

public class Card2CardBillingAddressFragment extends BasePaymentChildFragment implements ICard2CardBillingAddressView {

    @Inject
    protected ICard2CardBillingAddressPresenter presenter;

    @BindView(R.id.fr_card2card__billing_address_settings_descr)
    TextView descrSettingsTextView;

    /**
     * Kept across view recreation: the first onViewCreated looks it up in the child fragment
     * manager, and later ones reuse it and ask it to rebuild its view.
     */
    BillingAddressFormFragment billingformFragment;

    public static Card2CardBillingAddressFragment newInstance() {
        return new Card2CardBillingAddressFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onViewCreated, which runs later, already calls
        // presenter.bindView.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {

        return inflater.inflate(R.layout.fragment_payment_c2c_billing_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (billingformFragment == null) {
            billingformFragment = (BillingAddressFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_card2card__billing_address);
            billingformFragment.setTitle(R.string.form_billing_address_payment_title);
        } else {
            billingformFragment.recreateView();
        }

        // bindView may call hideSettingsDescription straight away when the user is not authorized.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the view is torn down, so it stops calling into this
        // view.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // When validate returns false, nothing is sent to the presenter.
        if (billingformFragment.validate()) {

            // The values are read once and captured as finals by the callback below, so later
            // edits to the form do not change what is sent.
            final String city = billingformFragment.getCity();
            final String postcode = billingformFragment.getZipCode();
            final String street = billingformFragment.getStreet();

            // For an authorized user the form saves the address first. The presenter is called
            // only from the add or edit callback, and the address it gets is ignored.
            if (userLogic.isAuthorized()) {

                Action1<String> action = result -> presenter.setAddress(city, postcode, street);

                // The same action is used for add and for edit, so the presenter is called
                // whichever of the two updateAddress performs.
                billingformFragment.setActionOnAddAddress(action);
                billingformFragment.setActionOnEditAddress(action);

                billingformFragment.updateAddress();

            } else {
                presenter.setAddress(city, postcode, street);
            }
        }
    }

    @Override
    public void hideSettingsDescription() {
        descrSettingsTextView.setVisibility(View.GONE);
    }
}
