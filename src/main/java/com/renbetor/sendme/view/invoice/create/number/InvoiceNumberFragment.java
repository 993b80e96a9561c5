/*
 * Screen where the user enters the payer's phone number for a new invoice, hosting a number form
 * and a list of recent payers as child fragments. User actions go to the injected presenter, which
 * validates the number and calls back to show errors, the recent-payer list or a default-card
 * dialog. The presenter is bound at the end of view creation and unbound when the view is
 * destroyed, so its callbacks arrive only while the views exist.
 */
package com.renbetor.sendme.view.invoice.create.number;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.forms.number.IMobileNumberFormView;
import com.renbetor.sendme.view.forms.number.MobileNumberFormFragment;
import com.renbetor.sendme.view.invoice.create.model.PreviousInvoice;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.select.SimpleSelectFragment;

import java.util.List;

import javax.inject.Inject;

public class InvoiceNumberFragment extends BasePaymentChildFragment implements IInvoiceNumberView {

    @Inject protected IInvoiceNumberPresenter presenter;

    @BindView(R.id.layout_list_last_invoices) View lastInvoices;

    @BindView(R.id.fr_invoice_number__next_button) Button nextButton;

    /**
     * Kept across view recreation and null only before the first onViewCreated, which is how
     * first-time setup is told apart from a rebuilt view.
     */
    MobileNumberFormFragment numberFormFragment;
    SimpleSelectFragment<PreviousInvoice> simpleSelectFragment;

    public static InvoiceNumberFragment newInstance() {
        return new InvoiceNumberFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated uses the presenter.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_invoice_number, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first creation, look up the child form declared in the layout and configure it; on a
        // rebuilt view the existing instance only redraws.
        if (numberFormFragment == null) {
            numberFormFragment = (MobileNumberFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_invoice_number__numberform);
            numberFormFragment.setNumber("+");
            numberFormFragment.setMask("+ddddddddddd");
            numberFormFragment.setMaskVisible();
            numberFormFragment.setCountriesForValidate(Country.values());
        } else {
            numberFormFragment.recreateView();
        }

        if (simpleSelectFragment == null) {
            simpleSelectFragment = (SimpleSelectFragment<PreviousInvoice>) getChildFragmentManager()
                    .findFragmentById(R.id.fr_invoice_number__invoicelist);
            simpleSelectFragment.hideToolbar();
            simpleSelectFragment.setGoBackValue(false);
            // Picking a previous invoice fills in its payer number
            simpleSelectFragment.setOnItemSelectionListener(new SimpleSelectFragment.OnItemSelectionListener<PreviousInvoice>() {
                @Override
                public void onItemSelected(PreviousInvoice item) {
                    numberFormFragment.setNumber(item.getTitle());
                }
            });
        } else {
            simpleSelectFragment.recreateView();
        }

        // Bound last, so both child fragments are set up before the presenter starts loading the
        // recent-invoice list and calling back.
        presenter.bindView(this);
    }

    @OnClick(R.id.fr_invoice_number__next_button)
    public void clickOnNext() {
        // Sends the number with the mask removed to the presenter for validation.
        presenter.openNextScreen(numberFormFragment.getNumberWithoutMask());
    }


    @Override
    public void chooseDefaultCardDialog(String cardTitle, final CardBasicDTO defaultCard, final String phoneNumber) {
        // The left button dismisses the dialog and goes straight to the amount screen with the
        // default card; the right button leads to picking another card for the same number.
        nextButton.setActivated(false);
        InfoDialogBuilder infoDialogBuilder = new InfoDialogBuilder(getChildFragmentManager());
        infoDialogBuilder.setMessage(getString(R.string.fr_invoicenumber_choosecard_dialog, cardTitle));
        infoDialogBuilder.setLeftButtonCaption(getString(R.string.button_ok));
        infoDialogBuilder.setLeftButtonAction(new DismissInterface.OnClickListener() {
            @Override
            public void click(final DismissInterface whichDialog) {
                whichDialog._dismiss();
                presenter.openAmountScreen(defaultCard, phoneNumber);
            }
        });

        infoDialogBuilder.setRightButtonCaption(getString(R.string.fr_invoicenumber_choosecard_dialog__button));
        infoDialogBuilder.setRightButtonAction(new DismissInterface.OnClickListener() {
            @Override
            public void click(DismissInterface whichDialog) {
                presenter.openChooseCardScreen(phoneNumber);
            }
        });
        infoDialogBuilder.show();
    }


    @Override
    public IMobileNumberFormView getNumberForm() {
        return numberFormFragment;
    }

    @Override
    public void setLastInvoiceList(List<PreviousInvoice> fullList) {
        simpleSelectFragment.setItems(fullList);
        // The list container becomes visible only once items arrive, so it stays as the layout
        // left it when the user has no previous invoices or loading fails.
        lastInvoices.setVisibility(View.VISIBLE);
    }

    @Override
    public void openFragment(Fragment fragment) {
        super.openFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super stops presenter callbacks from touching views that are about to
        // be released.
        presenter.unbindView();
        super.onDestroyView();
    }

    public interface OnItemSelectionListener<T> {
        void onItemSelected(T item);
    }
}
