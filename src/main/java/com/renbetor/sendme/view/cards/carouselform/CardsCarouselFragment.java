/*
 * Horizontal card carousel: a RecyclerView with a PagerSnapHelper shows one card per page, left
 * and right arrows step between pages, and an optional indicator tracks the position. A scroll
 * listener keeps adapterPosition current, toggles the arrows and reports the selected card to
 * OnCardSelectListener, while clicks go to OnCardClickListener. The presenter is injected in
 * onCreate, bound in onViewCreated and unbound in onDestroyView, and it fills the carousel through
 * setCards. When a card's view is set up, the adapter asks the presenter for that card's bank
 * resource.
 */
package com.renbetor.sendme.view.cards.carouselform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.cards.list.adapters.CardsStateAdapter;
import com.renbetor.sendme.view.utils.PositionScrollListener;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CardsCarouselFragment extends BaseFragment implements ICardsCarouselView {

    @BindView(R.id.recycler_scroll_left)
    View leftArrow;
    @BindView(R.id.recycler_scroll_right)
    View righArrow;
    @Nullable
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.indicator)
    protected IndefinitePagerIndicator indicatorView;

    protected CardsStateAdapter adapter = new CardsStateAdapter();

    @Inject
    ICardsCarouselPresenter presenter;

    OnCardSelectListener onSelectListener;

    OnCardClickListener onClickListener;

    /**
     * Page last reported by the scroll listener, 0 until the first report; the arrow clicks and
     * getCenterCard read it.
     */
    private int adapterPosition = 0;

    boolean scrollToDefault;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_carousel_form, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both arrows start hidden, and the scroll listener shows them once a position is
        // reported.
        leftArrow.setVisibility(View.INVISIBLE);
        righArrow.setVisibility(View.INVISIBLE);

        if (recyclerView != null) {

            // Each card the adapter sets up triggers a bank resource lookup by its bin's bank id.
            adapter.setOnInitCardListener( (cardBasicDTO) ->
                presenter.getBankResource(cardBasicDTO.getBinDTO().getBankId())
            );

            adapter.setOnItemClickListener(((v, item) -> {
                if (onClickListener != null) onClickListener.onCardClicked(item);
            }) );

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            // The snap helper lets each fling settle on a single card, so one position at a time
            // counts as the centre.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.addOnScrollListener(new PositionScrollListener() {
                @Override
                public void onPositionChanged(@NotNull RecyclerView recyclerView, int position) {
                    adapterPosition = position;
                    // With 3 cards, position 0 hides the left arrow and shows the right one, and
                    // position 2 shows the left arrow and hides the right one.
                    leftArrow.setVisibility(adapterPosition == 0 ? View.INVISIBLE : View.VISIBLE);
                    righArrow.setVisibility(adapterPosition == adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                    if (onSelectListener != null) onSelectListener.onCardSelected(adapter.getItem(position));
                }
            });

        }

        // Binding happens after the listeners are set, so cards delivered by the presenter find a
        // configured list.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released in onDestroy, after the view teardown where the presenter was
        // unbound.
        adapter.unbindView();
    }

    @OnClick(R.id.recycler_scroll_left)
    public void clickOnLeft(){
        // At position 0 the left click does nothing.
        if (adapterPosition - 1 >= 0)
            recyclerView.smoothScrollToPosition( adapterPosition - 1);
    }

    @OnClick(R.id.recycler_scroll_right)
    public void clickOnRight(){
        // With 3 cards at position 2, 2 + 1 < 3 is false, so the right click does nothing.
        if (adapterPosition + 1 < adapter.getItemCount())
            recyclerView.smoothScrollToPosition( adapterPosition + 1);
    }

    @Override
    public void setCards(List<CardBasicDTO> cards) {

        // The count is taken before replacing the cards, so the deferred block can tell whether
        // there was exactly one card before.
        int prevCardsCount = adapter.getItemCount();
        adapter.setCards(cards);

        indicatorView.setVisibility(cards.size() == 0 ? View.GONE : View.VISIBLE);
        // The block runs after the pending layout pass: it sets the adapter again, attaches the
        // indicator and restores the scroll. If there was one card before, it scrolls to position
        // 1; otherwise it goes back to adapterPosition.
        recyclerView.post( () -> {
            recyclerView.setAdapter(adapter);
            indicatorView.attachToRecyclerView(recyclerView);
            if (prevCardsCount == 1)
                recyclerView.scrollToPosition(1);
            else
                recyclerView.scrollToPosition(adapterPosition);
        });

    }

    public void scrollToPosition(int position) {
        // Negative positions are ignored, which covers a card that getItemPosition does not find.
        if (position >= 0)
            recyclerView.scrollToPosition(position);
    }

    public void scrollToCard(CardBasicDTO card) {
        if (card != null)
            scrollToPosition(adapter.getItemPosition(card));
    }

    public void setOnCardSelectListener(OnCardSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        onClickListener = listener;
    }

    public void withNewCard(boolean withNewCard){
        adapter.withNewCard(withNewCard);
    }

    public void shouldScrollToDefaultCard(boolean shouldScrollToDefaultCard) {
        scrollToDefault = shouldScrollToDefaultCard;
    }

    /**
     * The card at the last reported page, which is the first card if no scroll has been reported
     * yet.
     */
    public CardBasicDTO getCenterCard() {
        return getCardByPosition(getCenterCardPosition());
    }

    public CardBasicDTO getCardByPosition(int position) {
        return adapter.getItem(position);
    }

    public int getCenterCardPosition() {
        return adapterPosition;
    }

    public interface OnCardSelectListener {
        void onCardSelected(CardBasicDTO card);
    }

    public interface OnCardClickListener {
        void onCardClicked(CardBasicDTO card);
    }
}
