/*
 * Displays the user's saved templates in a RecyclerView with pull-to-refresh. Taps and item menu
 * actions go to an injected presenter, and the results it reports back through the view interface
 * are shown here. Injection happens in onCreate before any view exists. The adapter is attached
 * and the presenter bound in onViewCreated, and the presenter is unbound in onDestroyView.
 * Deleting asks for confirmation first, and renaming opens the title dialog in edit mode.
 */
package com.renbetor.sendme.view.favorites.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.favorites.adapter.FavoritesAdapter;
import com.renbetor.sendme.view.favorites.create.EnterFavoriteTitleDialogFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;

import java.util.List;

import javax.inject.Inject;

public class FavoritesListFragment extends BaseFragment
        implements IFavoritesListView, FavoritesAdapter.OnOptionItemClickListener{

    @Inject
    protected FavoritesListPresenter presenter;

    @Inject
    protected FavoritesAdapter adapter;

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    public static FavoritesListFragment newInstance() {
        return new FavoritesListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because the injected adapter is used on the next lines.
        Application.applicationComponent().inject(this);

        // The listener's second argument is the tapped template, so a tap asks the presenter for
        // that template's details.
        adapter.setOnItemClickListener((v, i) -> onFavoriteClicked(i));
        adapter.setOnOptionItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.secondary_color);

        // A swipe calls the presenter directly; the spinner is then driven by showProgress and
        // hideProgress.
        refreshLayout.setOnRefreshListener(presenter::updateFavorites);

        // Bound last, after the adapter and refresh layout are set up, because the presenter may
        // call back into them.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();

        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    protected void onFavoriteClicked(TemplateDTO dto) {
        presenter.getFavoriteDetails(dto);
    }

    @Override
    public void onDeleteItemClicked(View view, final TemplateDTO dto) {
        new InfoDialogBuilder(getFragmentManager())
                .makeDialogWarning()
                .setMessage(String.format("Вы действительно\nхотите удалить шаблон\n«%s»?", dto.getTitle()))
                .setRightButtonCaption("Удалить")
                .setRightButtonAction((DismissInterface d) -> {
                    presenter.deleteFavorite(dto);
                    d._dismiss();
                })
                .setLeftButtonCaption("Отменить")
                .show();
    }

    @Override
    public void onEditItemClicked(View view, final TemplateDTO dto) {
        // The title dialog hands back its DialogInterface. This listener closes it and passes the
        // template's id and new name to the presenter.
        EnterFavoriteTitleDialogFragment.newInstance(dto.getTitle(), (d, title) -> {
            d.dismiss();
            presenter.editFavorite(dto.getId(), title);
        }).show(getFragmentManager(), null);
    }

    @Override
    public void updateFavorites(List<TemplateDTO> items) {
        adapter.updateItems(items);
    }

    @Override
    public void favoriteDeleted(TemplateDTO favorite) {
        new ToastBuilder(getContext())
                .setMessage(String.format("Шаблон «%s» успешно удален", favorite.getTitle()))
                .show();
    }

    @Override
    public void favoriteEdited(String favoriteId) {
        // Only the row with the matching id is redrawn. If no item matches, no row changes but the
        // toast still appears. Example: for ids "a", "b", "c" and favoriteId "b", position 1 is
        // refreshed.
        int index = position(adapter.getItems(), favoriteId);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }

        new ToastBuilder(getContext())
                .setMessage("Имя шаблона изменено")
                .show();
    }

    @Override
    public void startFavoritePayment(PaymentDirectionLogic.Direction direction, TemplateDTO favorite) {
        // A null direction is treated as "no payment found", so the user sees an error toast and
        // no new screen opens.
        if(direction == null) {
            paymentNotFound(favorite);
            return;
        }

        Application.applicationComponent().analytics().logClickEvent("repeat_from_favorite");

        startActivity(PaymentActivity.createRepeatPaymentIntent(getContext(), direction, favorite));
    }

    @Override
    public void paymentNotFound(TemplateDTO favorite) {
        new ToastBuilder(getContext())
                .setMessage(String.format("Платеж для шаблона «%s» не найден", favorite.getTitle()))
                .setErrorStatus()
                .show();
    }

    //поиск номера шаблона по его Id
    private static int position(List<TemplateDTO> items, String favoriteId) {
        // Linear scan that returns the first match. TextUtils.equals treats two null ids as equal,
        // and the method gives -1 when nothing matches.
        for (int i=0; i<items.size(); i++) {
            if (TextUtils.equals(items.get(i).getId(), favoriteId)) {
                return i;
            }
        }

        return -1;
    }
}
