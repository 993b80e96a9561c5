/*
 * Shows the card-to-mobile provider list inside a child select fragment, keeping a progress bar up
 * until the list arrives. The presenter is injected in onCreate and bound in onViewCreated.
 * Binding pushes the cached providers back through setSupportedMobileProviders, which fills the
 * child, swaps the visibility and wires each selection to open the number screen.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberFragment;
import com.renbetor.sendme.view.select.SimpleSelectFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Card2MobileProvidersFragment extends BasePaymentChildFragment implements ICard2MobileProvidersView {

    @Inject
    protected Card2MobileProvidersPresenter presenter;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    SimpleSelectFragment<MobileProvider> providersFragment;

    @BindView(R.id.fragment_layout)
    View fragmentLayout;

    private List<MobileProvider> supportedProviders = new ArrayList<>();

    public static Card2MobileProvidersFragment newInstance() {
        return new Card2MobileProvidersFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2mobile_providers, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child must be looked up before bindView below, because the presenter can deliver the
        // list during that call and setSupportedMobileProviders dereferences this field.
        providersFragment = (SimpleSelectFragment<MobileProvider>)
            getChildFragmentManager().findFragmentById(R.id.fragment);

        presenter.bindView(this);
    }

    @Override
    public void setSupportedMobileProviders(List<MobileProvider> supportedProviders) {
        this.supportedProviders = supportedProviders;
        providersFragment.setTitle("Оператор");
        providersFragment.setItems(this.supportedProviders);
        providersFragment.setGoBackValue(false);
        // The lambda captures the parameter rather than the field, and each selection passes a
        // fresh copy of that list plus the chosen item to the number screen.
        providersFragment.setOnItemSelectionListener(selectedMobileProvider ->
            openFragment(Card2MobileNumberFragment.newInstance(
                new ArrayList<>(supportedProviders), selectedMobileProvider)));

        // Visibility is swapped last, after the child already has its title, items and listener.
        progressBar.setVisibility(View.GONE);
        fragmentLayout.setVisibility(View.VISIBLE);
    }
}
