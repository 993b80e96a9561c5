/*
 * Shows the list of wallets a card payment can go to. After the view is created, it finds the
 * embedded SimpleSelectFragment and binds the presenter, which answers through
 * setSupportedWallets. That call fills the list, swaps the progress bar for the content and wires
 * up selection. A tap then stores the wallet on the request through the presenter and opens the
 * account screen.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountFragment;
import com.renbetor.sendme.view.select.SimpleSelectFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Card2WalletListFragment extends BasePaymentChildFragment implements ICard2WalletListView {

    @Inject
    protected Card2WalletListPresenter presenter;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_layout)
    View fragmentLayout;
    /**
     * Child select fragment found by id in onViewCreated; it is null before that, so
     * setSupportedWallets must not run earlier.
     */
    SimpleSelectFragment<Wallet> walletsFragment;

    /**
     * Replaced, not merged, by each setSupportedWallets call.
     */
    private List<Wallet> supportedWallets = new ArrayList<>();

    public static Card2WalletListFragment newInstance() {
        return new Card2WalletListFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter field here so that it is set before onViewCreated binds it.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Reuses the card-to-mobile providers layout, which must contain progress_bar,
        // fragment_layout and a child fragment with id fragment.
        return inflater.inflate(R.layout.fragment_payment_card2mobile_providers, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lookup must come before bindView, because the presenter builds its list without a
        // scheduler, so setSupportedWallets can run during binding and use this field.
        walletsFragment = (SimpleSelectFragment) getChildFragmentManager().findFragmentById(R.id.fragment);
        presenter.bindView(this);
    }

    @Override
    public void setSupportedWallets(List<Wallet> wallets) {
        supportedWallets = wallets;
        walletsFragment.setTitle("Выберите кошелёк");
        walletsFragment.setItems(supportedWallets);
        walletsFragment.setGoBackValue(false);
        walletsFragment.setOnItemSelectionListener(item -> {
            Wallet wallet = item;
            // The wallet alias becomes the request's payment id before the account screen is
            // opened.
            presenter.selectWallet(wallet);
            openFragment(Card2WalletAccountFragment.newInstance());
        });

        // The content is revealed even for an empty list, such as the one sent after a load error.
        progressBar.setVisibility(View.GONE);
        fragmentLayout.setVisibility(View.VISIBLE);
    }
}
