/*
 * Shows recipient cards in a carousel above a two-page pager holding a card actions page and a
 * card history page. newInstance stores the initially selected card in the arguments.
 * onViewCreated sets up the pager, tabs and carousel listener, binds the presenter, and then
 * adopts that card. The presenter answers through onCardLoaded, which fills the carousel, swaps
 * the selection for the loaded card with the same id and scrolls to it. A carousel tap stores the
 * new selection and pushes it to each pager page that implements one of the two card callback
 * interfaces.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.cards.carouselform.CardsCarouselFragment;
import com.renbetor.sendme.view.cards.mycards.details.IMyCardDetailsCallback;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.RecepientCardsActionsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecepientCardDetailsFragment extends BaseFragment implements IRecepientCardDetailsView {

    public final static String MYCARDS = "mycards";
    public final static String SELECTED_CARD = "selected_card";

    @BindView(R.id.title_text_view)
    protected TextView titleTextView;

    @BindView(R.id.fr_mycard_details__tablayout)
    protected TabLayout tabLayout;

    @BindView(R.id.fr_mycard_details__viewpager)
    protected ViewPager viewPager;

    /**
     * Assigned in the first onViewCreated and reused after that, so the select listener is
     * attached once per fragment instance.
     */
    CardsCarouselFragment cardsCarouselFragment;

    List<CardBasicDTO> cards;

    /**
     * Starts from the arguments, then follows carousel taps and same-id matches in loaded lists;
     * it is never set back to null.
     */
    CardBasicDTO selectedCard;

    @Inject
    IRecepientCardDetailsPresenter presenter;

    private RecepientCardDetailsAdapter adapter;

    /**
     * The system keeps the arguments bundle when it recreates the fragment, so these values
     * survive that; putParcelableArrayList requires an ArrayList.
     */
    public static RecepientCardDetailsFragment newInstance(ArrayList<CardBasicDTO> cards, CardBasicDTO card) {
        RecepientCardDetailsFragment fragment = new RecepientCardDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(MYCARDS, cards);
        bundle.putParcelable(SELECTED_CARD, card);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mycard_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView.setText("Карты получателей");
        // The adapter and its page array outlive the view, so a recreated view reuses the same
        // page references.
        if (adapter == null) {
            adapter = new RecepientCardDetailsAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // An optional ACTION argument picks the starting tab by matching a page's simple class
        // name, ignoring case; for example "recepientcardsactionsfragment" selects tab 0. With no
        // match the pager keeps its default page.
        if (getArguments() != null && getArguments().containsKey("ACTION")) {
            String state = getArguments().getString("ACTION");
            for (int i = 0; i < adapter.FRAGMENTS.length; i++) {
                if (adapter.FRAGMENTS[i].getClass().getSimpleName().equalsIgnoreCase(state)) {
                    tabLayout.getTabAt(i).select();
                    break;
                }
            }
        }

        if (cardsCarouselFragment == null) {
            // The carousel is a child fragment from the inflated layout, separate from the pager
            // pages.
            cardsCarouselFragment = (CardsCarouselFragment) getChildFragmentManager().findFragmentById(R.id.fr_mycard_details__carousel_layout);
            cardsCarouselFragment.setOnCardSelectListener(new CardsCarouselFragment.OnCardSelectListener() {
                @Override
                public void onCardSelected(CardBasicDTO card) {
                    setSelectedCard(card);
                    setCard();
                }
            });
        }
        // Binding starts the card load. The result is posted through the main thread scheduler, so
        // it is handled after this method returns, when the selection below is already in place.
        presenter.bindView(this);
        // Taking the argument only when no card is held keeps a selection made earlier in this
        // fragment instance when its view is rebuilt.
        if (getArguments() != null && selectedCard == null) {
            setSelectedCard((CardBasicDTO) getArguments().getParcelable(SELECTED_CARD));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Serves the two pages from a fixed array; FragmentPagerAdapter asks getItem only for pages
     * the fragment manager does not already hold.
     */
    private class RecepientCardDetailsAdapter extends FragmentPagerAdapter {

        private BaseFragment FRAGMENTS[] = new BaseFragment[]{new RecepientCardsActionsFragment(), new RecipientCardHistoryFragment()};

        public RecepientCardDetailsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FRAGMENTS[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a newly added fragment or the one the manager already attached,
            // for example after a state restore. Storing it keeps the array pointing at the live
            // page that setCard notifies.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            FRAGMENTS[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return FRAGMENTS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(FRAGMENTS[position].getTitleId());
        }
    }

    @Override
    public void onCardLoaded(List<CardBasicDTO> cards) {
        // A null list leaves the carousel and the stored list unchanged.
        if (cards != null) {
            this.cards = cards;
            cardsCarouselFragment.setCards(cards);
        }
        if (selectedCard != null) {
            for (CardBasicDTO card : cards) {
                // Replaces the held card with the equal-id object from the new list. For example,
                // an argument card with id 7 becomes the list's entry with id 7; with no match,
                // the old card is kept.
                if (card.getId().equals(selectedCard.getId())) {
                    setSelectedCard(card);
                }
            }
            scrollToSelectedCard();
        }
    }

    /**
     * Ignores null, so a missing argument or a null callback value keeps the current selection.
     */
    private void setSelectedCard(CardBasicDTO card) {
        if (card != null) {
            selectedCard = card;
        }
    }

    private void scrollToSelectedCard() {
        if(selectedCard != null) {
            cardsCarouselFragment.scrollToCard(selectedCard);
        }
    }

    /**
     * Goes through adapter.getItem, which returns the array entries that instantiateItem keeps
     * current, so the attached pages receive selectedCard.
     */
    private void setCard(){
        Fragment fragment;
        for(int i=0; i<adapter.getCount();i++){
            fragment = adapter.getItem(i);
            if(fragment instanceof IRecepientCardDetailsCallback){
                ((IRecepientCardDetailsCallback)fragment).onCardSelected(selectedCard);
            }
            // Pages using the my-cards callback also get an empty lambda as the second argument.
            if(fragment instanceof IMyCardDetailsCallback){
                ((IMyCardDetailsCallback)fragment).onCardSelected(selectedCard, () ->{});
            }
        }
    }
}
