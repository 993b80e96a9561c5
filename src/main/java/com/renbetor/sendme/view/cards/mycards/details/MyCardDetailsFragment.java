/*
 * Hosts a card carousel above a two-tab pager of per-card pages for actions and history. On view
 * creation it connects the pager to the tabs and may preselect a tab named by the ACTION argument.
 * It then hooks the carousel's selection listener, binds the injected presenter and takes the
 * initial selected card from the arguments. Binding the presenter starts a card load, which
 * arrives in onCardLoaded, fills the carousel and scrolls it to the selected card. Picking a card
 * in the carousel pushes it to every page through IMyCardDetailsCallback, together with a hook
 * that reloads cards through the presenter.
 */
package com.renbetor.sendme.view.cards.mycards.details;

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
import com.renbetor.sendme.view.cards.mycards.details.actions.MyCardsActionsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCardDetailsFragment extends BaseFragment implements IMyCardDetailsView {

    public static final String MYCARDS = "mycards";
    public static final String SELECTED_CARD = "selected_card";
    /**
     * Last non-null list delivered by the presenter.
     */
    List<CardBasicDTO> cards;
    /**
     * Current card; setSelectedCard replaces it only with non-null values.
     */
    CardBasicDTO selectedCard;

    @Inject
    IMyCardDetailsPresenter presenter;

    @BindView(R.id.title_text_view)
    protected TextView titleTextView;

    @BindView(R.id.fr_mycard_details__tablayout)
    protected TabLayout tabLayout;

    @BindView(R.id.fr_mycard_details__viewpager)
    protected ViewPager viewPager;

    /**
     * Carousel child fragment looked up from the layout rather than created here; once found it is
     * kept across view recreations.
     */
    CardsCarouselFragment cardsCarouselFragment;

    private MyCardDetailsAdapter adapter;

    /**
     * Puts the card list and the initial selection into the arguments; onViewCreated reads
     * SELECTED_CARD and, if present, ACTION from them.
     */
    public static MyCardDetailsFragment newInstance(ArrayList<CardBasicDTO> cards, CardBasicDTO selectedCard) {

        MyCardDetailsFragment fragment = new MyCardDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(MYCARDS, cards);
        args.putParcelable(SELECTED_CARD, selectedCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated uses the presenter.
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

        titleTextView.setText("Мои карты");

        // The adapter outlives view recreation, so its cached page instances are reused on the new
        // pager.
        if (adapter == null) {
            adapter = new MyCardDetailsAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // ACTION is matched case-insensitively against page class simple names, so
        // "mycardsactionsfragment" selects tab 0. The first match wins, and no match leaves the
        // default tab.
        if (getArguments() != null && getArguments().containsKey("ACTION")) {
            String actionName = getArguments().getString("ACTION");
            for (int i = 0; i < adapter.FRAGMENTS.length; i++) {
                if (adapter.FRAGMENTS[i].getClass().getSimpleName().equalsIgnoreCase(actionName)) {
                    tabLayout.getTabAt(i).select();
                    break;
                }
            }
        }

        // Resolved only once; the carousel fragment must be present in the inflated layout under
        // this id before the listener is set.
        if (cardsCarouselFragment == null) {
            cardsCarouselFragment = (CardsCarouselFragment) getChildFragmentManager().findFragmentById(R.id.fr_mycard_details__carousel_layout);
            cardsCarouselFragment.setOnCardSelectListener(new CardsCarouselFragment.OnCardSelectListener() {
                @Override
                public void onCardSelected(CardBasicDTO card) {
                    // Null selections are ignored, so both selectedCard and the pages keep their
                    // previous card.
                    if (card != null) {
                        setSelectedCard(card);
                        setCard();
                    }
                }
            });
        }

        // Binding makes the presenter call updateCards, so onCardLoaded can run any time after
        // this.
        presenter.bindView(this);

        // The selection is taken from the arguments only while none exists, so a card already
        // chosen in the carousel survives view recreation.
        if (getArguments() != null && selectedCard == null) {
            setSelectedCard((CardBasicDTO) getArguments().getParcelable(SELECTED_CARD));
        }
    }

    /**
     * Ignores null, so a missing argument or an empty carousel callback never clears the
     * selection.
     */
    private void setSelectedCard(CardBasicDTO card) {
        if (card != null) this.selectedCard = card;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Detaches from the presenter before the bound views are released by the superclass.
        presenter.unbindView();
        super.onDestroyView();
    }

    /**
     * Sends selectedCard to each pager page, and every page must implement IMyCardDetailsCallback
     * or the cast fails. The update callback lets a page trigger a new presenter load, whose
     * result comes back through onCardLoaded.
     */
    private void setCard() {
        for (int i = 0; i < adapter.getCount(); i++) {
            ((IMyCardDetailsCallback) adapter.getItem(i)).onCardSelected(selectedCard, new CardUpdateCallback() {
                @Override
                public void updateCards() {
                    presenter.updateCards();
                }
            });
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void scrollToSelectedCard() {
        if (selectedCard != null) {
            cardsCarouselFragment.scrollToCard(selectedCard);
        }
    }

    /**
     * A null list leaves the carousel untouched. Otherwise the selection is replaced by the
     * freshly loaded card with the same id; if no id matches, the old object stays. The carousel
     * scrolls only when a card is selected.
     */
    @Override
    public void onCardLoaded(List<CardBasicDTO> cards) {
        if (cards != null) {
            this.cards = cards;
            cardsCarouselFragment.setCards(cards);
        }
        if (selectedCard != null && cards != null) {
            for (CardBasicDTO card : cards) {
                if (card.getId().equals(selectedCard.getId())) setSelectedCard(card);
            }
            scrollToSelectedCard();
        }
    }

    /**
     * Holds its own page instances; instantiateItem stores whichever instance the FragmentManager
     * supplies, so FRAGMENTS tracks the attached pages that setCard and the ACTION lookup use.
     */
    private class MyCardDetailsAdapter extends FragmentPagerAdapter {

        private BaseFragment[] FRAGMENTS = new BaseFragment[]{new MyCardsActionsFragment(), new MyCardHistoryFragment()};

        public MyCardDetailsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FRAGMENTS[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FRAGMENTS[position] = (BaseFragment) fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return FRAGMENTS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from each page's getTitleId string resource.
            return getString(FRAGMENTS[position].getTitleId());
        }
    }
}
