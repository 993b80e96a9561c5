/*
 * Hosts the billing address settings screen. It inflates a layout that embeds the address form
 * fragment and wires that form's add, edit, delete and load callbacks to toasts, closing the
 * screen, and the delete button's visibility. It also routes the save and delete buttons to the
 * form. The form is looked up once and kept while the fragment instance lives, so its callbacks
 * are registered a single time. Deleting goes through a yes/no dialog before the form is asked to
 * delete.
 */
package com.renbetor.sendme.view.settings.billingaddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.forms.billingaddress.BillingAddressFormFragment;

public class BillingAddressCachedFragment extends BaseCachedFragment implements IBillingAddressView {

    public static BillingAddressCachedFragment newInstance() {
        return new BillingAddressCachedFragment();
    }

    @BindView(R.id.delete_button)
    protected View deleteButton;
    BillingAddressFormFragment billingformFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, which precedes onViewCreated, so injected members are ready
        // before the form is wired.
        Application.applicationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings_billing_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field outlives a destroyed view while this fragment instance is kept. The first view
        // creation finds the child form in the inflated layout and configures it, so that layout
        // must contain it. Later view creations only tell the form to rebuild its view and keep
        // the callbacks already set.
        if (billingformFragment == null) {
            billingformFragment = (BillingAddressFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_settings_billing_address_fragment);
            billingformFragment.setTitle(R.string.form_billing_address_settings_title);
            // The add, edit and delete callbacks each show their own confirmation message and then
            // close this screen.
            billingformFragment.setActionOnAddAddress(data -> {
                // The payload is inserted into the toast text.
                new ToastBuilder(getActivity())
                        .setMessage(getString(R.string.fr_billing_address_added_toast_msg, data))
                        .show();
                closeFragment();
            });
            billingformFragment.setActionOnEditAddress(data -> {
                new ToastBuilder(getActivity())
                        .setMessage(getString(R.string.fr_billing_address_edited_toast_msg, data))
                        .show();
                closeFragment();
            });
            billingformFragment.setActionOnDeleteAddress(data -> {
                new ToastBuilder(getActivity())
                        .setMessage(getString(R.string.fr_billing_address_deleted_toast_msg, data))
                        .show();
                closeFragment();
            });
            billingformFragment.setActionOnAddressLoaded(data -> {
                AddressDTO billingAddressDTO = data;
                // A null result means the user has no address, so there is nothing to delete and
                // the button is hidden.
                deleteButton.setVisibility(billingAddressDTO != null ? View.VISIBLE : View.GONE);
            });
        } else {
            billingformFragment.recreateView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.delete_button)
    protected void onDeleteClicked() {
        // On confirm, the dialog is dismissed, the click is logged, and then the form is asked to
        // delete. The 'no' button only dismisses.
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(R.string.fr_billing_address_delete__dialog_message))
                .setLeftButtonCaption(getString(R.string.button_yes))
                .setLeftButtonAction((DismissInterface dismissInterface) -> {
                    dismissInterface._dismiss();
                    Application.applicationComponent().analytics().logClickEvent("delete_address");
                    billingformFragment.deleteAddress();
                })
                .setRightButtonCaption(getString(R.string.button_no))
                .setRightButtonAction(DismissInterface::_dismiss)
                .show();
    }

    @OnClick(R.id.fr_settings__billing_address__button_save)
    protected void onAddClicked() {
        // The form is asked to save only when its own validation passes.
        if (billingformFragment.validate()) {
            billingformFragment.updateAddress();
        }
    }
}
