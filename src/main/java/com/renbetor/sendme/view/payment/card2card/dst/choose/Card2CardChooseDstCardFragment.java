/*
 * Shows the user's saved cards in a list so one can be picked as the transfer destination. Card
 * taps and logo lookups go to the injected presenter, which sends the filtered cards back through
 * setCards. The presenter is injected in onCreate, bound in onViewCreated once the list has its
 * adapter, and unbound in onDestroyView before the base teardown. The adapter is released only in
 * onDestroy. The add button opens the screen for entering a new destination card instead.
 */
package com.renbetor.sendme.view.payment.card2card.dst.choose;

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
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;

import java.util.List;

import javax.inject.Inject;

public class Card2CardChooseDstCardFragment extends BasePaymentChildFragment implements ICard2CardChooseDstCardView {

    @Inject
    protected ICard2CardChooseDstCardPresenter presenter;

    /**
     * Created with the fragment rather than the view, so it keeps its listeners across
     * onDestroyView and onViewCreated cycles until onDestroy releases it.
     */
    protected CardsAdapter adapter = new CardsAdapter();

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    public static Card2CardChooseDstCardFragment newInstance() {
        return new Card2CardChooseDstCardFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the presenter and the base fragment's fields before any view exists, so
        // the presenter is ready when onViewCreated binds it.
        getPaymentComponent().inject(this);

        // A tap only records the card; the presenter then decides which screen follows.
        adapter.setOnItemClickListener((view, model) -> {
            presenter.setDstCard(model);
        });

        // As each row is set up, the card's bank id from its BIN data is handed to the presenter
        // to fetch that bank's logo.
        adapter.setOnInitCardListener(model -> presenter.getBankResource(model.getBinDTO().getBankId()));
    }

    @Override protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_c2c_choose_dst_card, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Binding comes after the adapter is attached, because the presenter's card load ends in
        // setCards on this view.
        presenter.bindView(this);
    }

    @Override public void onDestroyView() {
        // Unbound before super, so the presenter drops this view while its widgets still exist.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        adapter.unbindView();
    }

    @Override public void setCards(List<CardBasicDTO> cards) {
        adapter.setCards(cards);
    }

    @OnClick(R.id.add_button)
    protected void onAddClicked() {
        openFragment(Card2CardDstCardFragment.newInstance());
    }
}
