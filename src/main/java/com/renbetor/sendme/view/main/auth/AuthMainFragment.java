/*
 * Shows the main screen for a signed-in user, with a list of favourite payment templates. onCreate
 * injects the adapter and presenter and routes item clicks to the presenter. onViewCreated
 * attaches the adapter and binds the presenter, which then pushes favourites into updateFavorites.
 * Tapping a favourite asks the presenter for its details, and the presenter calls back into
 * startFavoritePayment or paymentNotFound. The more button opens the full favourites list.
 */
package com.renbetor.sendme.view.main.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment;
import com.renbetor.sendme.view.main.adapter.MainFavoritesAdapter;
import com.renbetor.sendme.view.main.base.BaseMainFragment;
import com.renbetor.sendme.view.main.base.BaseMainPresenter;
import com.renbetor.sendme.view.payment.PaymentActivity;

import java.util.List;

import javax.inject.Inject;

public class AuthMainFragment extends BaseMainFragment implements IAuthMainView {

    public static AuthMainFragment newInstance() {
        return new AuthMainFragment();
    }

    @BindView(R.id.favourites_recycler_view) protected RecyclerView favoritesRecyclerView;
    @BindView(R.id.favorites_empty_text_view) protected TextView favoritesEmptyTextView;

    @BindView(R.id.more_favourites) protected View moreFavourites;

    @Inject protected MainFavoritesAdapter favoritesAdapter;

    @Inject AuthMainPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);

        // The listener is set once per fragment instance, not per view, so it stays on the
        // injected adapter when the view is destroyed and recreated.
        favoritesAdapter.setOnItemClickListener((v, item) -> onFavoriteClicked(item));
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_new_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching the adapter before bindView means the list is already connected when the first
        // favourites arrive from the presenter.
        favoritesRecyclerView.setAdapter(favoritesAdapter);
        presenter.bindView(this);
    }

    @Override
    public BaseMainPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView detaches the presenter while the bound views still
        // exist.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.more_favourites)
    protected void onMoreFavoritesClicked() {
        openFragment(FavoritesListFragment.newInstance());
    }

    protected void onFavoriteClicked(TemplateDTO favoriteItem) {
        presenter.getFavoriteDetails(favoriteItem);
    }

    @Override
    public void updateFavorites(List<TemplateDTO> favorites) {
        // Example: with zero templates the list and the more button are hidden and the empty text
        // is shown; with one or more it is the reverse. INVISIBLE rather than GONE keeps their
        // space in the layout. A null list would throw here.
        if (favorites.size() == 0) {
            favoritesRecyclerView.setVisibility(View.INVISIBLE);
            moreFavourites.setVisibility(View.INVISIBLE);
            favoritesEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            favoritesRecyclerView.setVisibility(View.VISIBLE);
            moreFavourites.setVisibility(View.VISIBLE);
            favoritesEmptyTextView.setVisibility(View.INVISIBLE);
        }
        // The adapter gets the list in both branches, so an empty result also clears items shown
        // earlier.
        favoritesAdapter.updateItems(favorites);
    }

    @Override
    public void startFavoritePayment(PaymentDirectionLogic.Direction direction, TemplateDTO template) {
        // A null direction means no payment direction was resolved, and it is reported the same
        // way as a missing payment.
        if (direction == null) {
            paymentNotFound(template);
            return;
        }

        // The analytics event is logged only when a payment screen is actually started.
        Application.applicationComponent().analytics().logClickEvent("repeat_from_favorite");
        startActivity(PaymentActivity.createRepeatPaymentIntent(getContext(), direction, template));
    }

    @Override
    public void paymentNotFound(TemplateDTO template) {
        // Shows an error toast whose message names the template's title.
        new ToastBuilder(getContext())
                .setMessage(String.format("Платеж для шаблона «%s» не найден", template.getTitle()))
                .setErrorStatus()
                .show();
    }
}
