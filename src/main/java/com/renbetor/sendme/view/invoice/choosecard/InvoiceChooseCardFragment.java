/*
 * Screen that lists the user's cards in a RecyclerView and hands a tapped card to the presenter.
 * The adapter is built when the object is created and wired to the presenter in onCreate, after
 * injection. The layout is then attached in onViewCreated before the presenter is bound, so the
 * card list pushed back through onCardsLoaded always has an adapter to land in. The payer number
 * travels through the fragment arguments and is passed to the presenter once the view exists. The
 * presenter is unbound in onDestroyView and the adapter in onDestroy, matching the order in which
 * they were attached.
 */
package com.renbetor.sendme.view.invoice.choosecard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.list.adapters.CardsAdapter;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import java.util.List;

import javax.inject.Inject;

public class InvoiceChooseCardFragment extends BasePaymentChildFragment implements IInvoiceChooseCardView {

    public static final String PAYER_NUMBER = "payerNumber";

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @Inject
    protected IInvoiceChooseCardPresenter presenter;

    protected CardsAdapter adapter = new CardsAdapter();

    /**
     * The payer number goes into the arguments Bundle rather than a field, so it is still there
     * when the framework recreates the fragment.
     */
    public static InvoiceChooseCardFragment newInstance(String payerNumber) {
        InvoiceChooseCardFragment fragment = new InvoiceChooseCardFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PAYER_NUMBER, payerNumber);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listeners below, because their lambdas use the injected presenter.
        getPaymentComponent().inject(this);

        adapter.setOnItemClickListener((id, obj) -> presenter.setSrcCard(obj));
        // Each card being shown asks the presenter for its bank logo, using the bank id from the
        // card's BIN data.
        adapter.setOnInitCardListener((cardDTO)-> presenter.getBankResource(cardDTO.getBinDTO().getBankId()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_c2c_choose_src_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Binding starts the card load, so the adapter has to be set first.
        presenter.bindView(this);

        initParamsFromArguments(getArguments());
    }

    private void initParamsFromArguments(Bundle arguments) {
        // Without this argument the presenter keeps whatever payer number it already had.
        if (arguments != null && arguments.containsKey(PAYER_NUMBER)) {
            presenter.setPayerNumber(arguments.getString(PAYER_NUMBER));
        }
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.unbindView();
    }

    @Override
    public void onCardsLoaded(List<CardBasicDTO> cards) {
        // The adapter's list is replaced, and a full refresh follows because the whole list may
        // have changed.
        adapter.setCards(cards);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.add_button)
    protected void onAddClicked() {
    }
}
