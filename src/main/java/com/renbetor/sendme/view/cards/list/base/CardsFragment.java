/*
 * Shows the user's cards in a swipe-to-refresh list, with an empty layout and an add button, and
 * drives that list through an injected presenter. Dependencies are injected in onCreate.
 * onViewCreated wires the views and binds the presenter, and onDestroyView unbinds it. The
 * presenter reports back through showProgress, hideProgress and onCardLoaded. The adapter belongs
 * to the fragment instance, not its view, so it outlives view recreation. A static card
 * registration component is shared by all instances: the getter builds it on demand,
 * createCardRegistrationComponent replaces it, and every onResume clears it.
 */
package com.renbetor.sendme.view.cards.list.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.dagger.component.CardRegistrationComponent;
import com.renbetor.sendme.dagger.module.CardRegistrationModule;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.cards.list.adapters.CardsStateAdapter;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsFragment;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationFragment;

import java.util.List;

import javax.inject.Inject;

public abstract class CardsFragment extends BaseFragment implements ICardsView {

    /**
     * Static, so one component is shared by every CardsFragment and by whatever registration
     * screens read it through the static getter.
     */
    private static CardRegistrationComponent cardRegistrationComponent;

    /**
     * Created with the fragment rather than with its view, so the loaded items survive
     * onDestroyView and are shown again when onViewCreated re-attaches the adapter.
     */
    protected CardsStateAdapter adapter = new CardsStateAdapter();

    /**
     * Null until onCreate runs the injection, so nothing may touch it earlier.
     */
    @Inject
    protected ICardsPresenter presenter;

    @BindView(R.id.fr_cards__refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.fr_cards__recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fr_cards__emptylayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.add_button)
    protected FloatingActionButton addButton;


    @Override
    public String getTitle() {
        return getString(R.string.toolbar_title__fr_cards);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onViewCreated, which dereferences presenter for listeners, binding and
        // loading.
        Application.applicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cards, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.setOnItemClickListener(this::onCardItemClicked);
        // When the adapter initialises a card, the lambda yields the presenter's logo Observable
        // for the bank id found in that card's BIN data.
        adapter.setOnInitCardListener((cardDTO) -> presenter.getBankResource(cardDTO.getBinDTO().getBankId()));
        recyclerView.setAdapter(adapter);

        // After the view is recreated, the adapter may already hold items from before, so the new
        // RecyclerView is told to draw them.
        if (adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }

        refreshLayout.setColorSchemeResources(R.color.secondary_color);
        // A pull-to-refresh gesture reloads the whole list through the presenter, which then
        // toggles the spinner through showProgress and hideProgress.
        refreshLayout.setOnRefreshListener(presenter::loadCards);

        // Bound before loadCards so that the results and the progress calls have a view to reach.
        presenter.bindView(this);

        // A fresh creation loads automatically, and so does a restore from saved state whose
        // adapter holds no items yet.
        if (savedInstanceState == null || adapter.getItemCount() == 0) {
            presenter.loadCards();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping the shared component here means the next getCardRegistrationComponent call
        // builds a new one with a default module. Any module set through
        // createCardRegistrationComponent lasts only until the list is resumed.
        cardRegistrationComponent = null;

        setActionBarTitle(getTitle());
    }

    @Override
    public void onDestroyView() {
        // Unbound before the superclass teardown, so the presenter stops reporting to this view
        // while its views are still in place.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.unbindView();
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Replaces the shared component with one built from the given module. The getter returns that
     * component until the next onResume clears it.
     */
    public static void createCardRegistrationComponent(CardRegistrationModule cardRegistrationModule) {
        cardRegistrationComponent = Application.applicationComponent().plus(cardRegistrationModule);
    }

    /**
     * Lazily builds a component with a default CardRegistrationModule when none is held, so
     * callers never get null.
     */
    public static CardRegistrationComponent getCardRegistrationComponent() {
        if (cardRegistrationComponent == null) {
            cardRegistrationComponent = Application.applicationComponent().plus(new CardRegistrationModule());
        }
        return cardRegistrationComponent;
    }

    @OnClick(R.id.add_button)
    void onAddClicked() {
        Application.applicationComponent().analytics().logClickEvent("add_card");
        // Passes getType, which is null unless a subclass overrides it.
        openFragment(CardRegistrationFragment.newInstance(getType()));
    }

    /**
     * Subclasses may override this to hand a type to CardRegistrationFragment; the base returns
     * null.
     */
    public String getType() {
        return null;
    }

    @Override
    public void onCardLoaded(List<CardBasicDTO> cards) {
        // For a null or empty result the empty layout is shown. The recycler is hidden only when
        // the adapter has no Masterpass entry; otherwise it keeps its current visibility.
        if (cards == null || cards.isEmpty()) {
            if (!adapter.withMasterpass()) {
                recyclerView.setVisibility(View.GONE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // A null result leaves the adapter's items untouched, while an empty list replaces them
        // with nothing.
        if (cards != null) {
            adapter.updateItems(cards);
        }
    }

    public void onCardItemClicked(View view, CardBasicDTO card) {
        // The details screen receives the whole current list along with the tapped card.
        openFragment(MyCardDetailsFragment.newInstance(adapter.getCards(), card));
    }

}
