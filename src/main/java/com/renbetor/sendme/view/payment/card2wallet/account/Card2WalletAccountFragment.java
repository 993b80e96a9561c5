/*
 * Shows the account step of a card-to-wallet payment, where an embedded parameter list fragment
 * collects the fields and a Next button moves on. Dagger injects the presenter in onCreate.
 * onViewCreated then finds the child list fragment, wires its change callback and binds the
 * presenter, which fills in the title, the parameter definitions and any earlier values. On Next
 * the fields are validated, and the presenter copies the values into the payment request and opens
 * the amount step.
 */
package com.renbetor.sendme.view.payment.card2wallet.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Wallet;
import com.renbetor.sendme.view.payment.custom.paymentparams.PaymentParamsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class Card2WalletAccountFragment extends BasePaymentChildFragment implements ICard2WalletAccountView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.next_button)
    Button nextButton;

    @Inject
    protected Card2WalletAccountPresenter presenter;

    PaymentParamsListFragment paramsFragment;
    private List<Wallet> supportedWallets = new ArrayList<>();

    public static Card2WalletAccountFragment newInstance() {
        return new Card2WalletAccountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated, because that method calls
        // presenter.bindView.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2wallet_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment reference survives a view rebuild. A fresh instance looks it up from
        // the layout, and a kept one is told to rebuild its own view instead.
        if (paramsFragment == null) {
            paramsFragment = (PaymentParamsListFragment) getChildFragmentManager().findFragmentById(R.id.fragment);
        } else {
            paramsFragment.recreateView();
        }
        paramsFragment.setFieldChangeStatusCallback(() -> {
            // The callback can fire while the fragment is not shown, so the button is only updated
            // when the fragment is visible.
            if (isVisible()) {
                if (paramsFragment.isFieldsValide()) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });

        // The button starts disabled until a field change reports that all fields are valid.
        nextButton.setEnabled(false);

        // The presenter is bound last, so paramsFragment is already set when the presenter pushes
        // parameters into it.
        presenter.bindView(this);
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // If validation fails, the presenter is not called and nothing is written to the payment
        // request.
        if (paramsFragment.validateFields()) {
            presenter.clickOnNext();
        }
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void onPaymentParamsLoaded(List<PaymentParameterDTO> paymentParameters) {
        paramsFragment.setPaymentParameters(paymentParameters);
    }

    @Override
    public void onPaymentParamsValues(HashMap<String, String> paramValues) {
        paramsFragment.setPaymentParamValues(paramValues);
    }

    @Override
    public HashMap<String, Object> getParamsForPayment() {
        return paramsFragment.getParamsForPayment();
    }
}
