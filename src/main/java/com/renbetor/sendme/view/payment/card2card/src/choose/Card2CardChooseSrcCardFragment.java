/*
 * Fragment for picking the transfer source from saved cards. It injects its presenter from the
 * payment component, feeds the presenter's card list into a CardsAdapter shown in a RecyclerView,
 * and passes a tapped card back to the presenter. The presenter is bound once the views exist and
 * unbound before they are destroyed, so it pushes cards through setCards only while the list is
 * attached.
 */
package com.renbetor.sendme.view.payment.card2card.src.choose;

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
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick a saved card as the transfer source. The add button opens the source-card
 * entry instead.
 */
public class Card2CardChooseSrcCardFragment extends BasePaymentChildFragment implements ICard2CardChooseSrcCardView {

    /**
     * Set by getPaymentComponent().inject in onCreate and null before that call.
     */
    @Inject
    protected ICard2CardChooseSrcCardPresenter presenter;

    /**
     * Created with the fragment and kept across view recreation; only onDestroy calls its
     * unbindView.
     */
    protected CardsAdapter adapter = new CardsAdapter();

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    public static Card2CardChooseSrcCardFragment newInstance() {
        return new Card2CardChooseSrcCardFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any adapter listener below fires, since both listeners use presenter.
        getPaymentComponent().inject(this);

        adapter.setOnItemClickListener((view, model) -> {
            presenter.setSrcCard(model);
        });

        // Each card row asks the presenter for the logo of its BIN's bank.
        adapter.setOnInitCardListener(model -> presenter.getBankResource(model.getBinDTO().getBankId()));
    }

    @Override protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_c2c_choose_src_card, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Binding last means card results can arrive only after the adapter is attached to the
        // RecyclerView.
        presenter.bindView(this);
    }

    @Override public void onDestroyView() {
        // Unbound before super tears the view down, mirroring the bind in onViewCreated.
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
        // Opens the same manual source-card entry that the presenter opens when no saved card
        // qualifies.
        openFragment(BaseSrcCardFragment.newInstance());
    }
}
