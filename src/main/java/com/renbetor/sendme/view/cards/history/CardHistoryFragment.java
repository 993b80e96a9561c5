/*
 * Shows a selected card's payment history as a paged list with pull-to-refresh, while subclasses
 * supply the adapter and the card-specific query parameters. Calling setCard, directly or through
 * a card selection, resets to page 0 and requests history through the injected presenter.
 * Scrolling near the end requests the next page, and a pull-to-refresh restarts from page 0. The
 * presenter answers through setTotalItemCount, which limits further paging, and onHistoryLoaded,
 * which replaces or appends rows. The scroll listener, the refresh listener and these callbacks
 * all share the loading flag, page and totalItemCount.
 */
package com.renbetor.sendme.view.cards.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.cards.mycards.details.CardUpdateCallback;
import com.renbetor.sendme.view.cards.mycards.details.IMyCardDetailsCallback;
import com.renbetor.sendme.view.history.history.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class CardHistoryFragment extends BaseFragment implements ICardHistoryView, IMyCardDetailsCallback {

    /**
     * Rows requested per page; it is sent as pageSize and is used with page to decide whether more
     * pages remain.
     */
    private final int PAGE_SIZE = 20;
    private final int VISIBLE_THRESHOLD = 10;

    @BindView(R.id.fr_card_history__refresh_layout)
    protected SwipeRefreshLayout refreshLayout;

    @BindView(R.id.fr_card_history__recycler_list)
    protected RecyclerView recyclerView;

    @BindView(R.id.fr_card_history__empty_view)
    protected View emptyView;

    @Inject
    ICardHistoryPresenter presenter;

    /**
     * Built when the fragment object is constructed, through the subclass's createAdapter, so it
     * exists before onViewCreated attaches it to the list and before any setCard call.
     */
    private HistoryAdapter adapter = createAdapter();
    private int page = 0;
    /**
     * Integer.MAX_VALUE means the server total is not yet known, so the page check in the scroll
     * listener never blocks until setTotalItemCount reports a real count.
     */
    private int totalItemCount = Integer.MAX_VALUE;
    private CardBasicDTO selectedCard;
    private boolean loading = false;
    private LinearLayoutManager layoutManager;

    protected abstract HistoryAdapter createAdapter();

    /**
     * Returns the query map to send for the given card, or null to skip the request, in which case
     * loadHistory only stops the refresh indicator.
     */
    protected abstract Map<String, String> fillParams(Map<String, String> params, CardBasicDTO card);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.bindView(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Assumes the RecyclerView already has a LinearLayoutManager; the cast throws otherwise.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int loadedTotalCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Pages only while no request is in flight and another page can still exist: with
                // totalItemCount 45, page 0 passes (20 <= 45) and page 1 passes (40 <= 45), but
                // page 2 stops (60 > 45).
                if (!loading && ((page + 1) * PAGE_SIZE) <= totalItemCount) {
                    // The next page loads once the last visible row is within 10 rows of the end.
                    if (loadedTotalCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) {
                        // Set before loadHistory so that more scroll events during the call do not
                        // request the same page twice.
                        loading = true;
                        page++;
                        loadHistory();
                    }
                }
            }
        });

        refreshLayout.setColorSchemeResources(R.color.secondary_color);
        refreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts paging without clearing rows; onHistoryLoaded replaces them once
            // page 0 arrives.
            page = 0;
            totalItemCount = Integer.MAX_VALUE;
            loadHistory();
        });

        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    private void loadHistory() {
        Map<String, String> params = fillParams(buildParams(), selectedCard);
        // When params are null, the presenter is left untouched and the refresh indicator is cleared.
        if (params != null) {
            showProgress();
            presenter.loadHistory(params);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Page numbers start at 0; the subclass adds card-specific keys to this map in fillParams.
     */
    private Map<String, String> buildParams() {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("pageNumber", String.valueOf(page));
        queryParams.put("pageSize", String.valueOf(PAGE_SIZE));
        return queryParams;
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
        loading = true;
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
        loading = false;
    }

    @Override
    public void setTotalItemCount(int totalCount) {
        totalItemCount = totalCount;
    }

    @Override
    public void onHistoryLoaded(List<PaymentStateDTO> payments) {
        hideProgress();

        // Page 0 replaces the rows, as after setCard or a refresh; later pages append to what is
        // shown.
        if (page == 0) {
            adapter.setItems(payments);
        } else {
            adapter.addItems(payments);
        }

        // Visibility follows all the adapter's rows, not just this batch, so an empty later page
        // keeps the rows already shown.
        recyclerView.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the rows at once and reloads page 0 for the new card; the card is passed to
     * fillParams as given.
     */
    public void setCard(CardBasicDTO card) {
        this.selectedCard = card;
        adapter.setItems(new ArrayList<>());
        page = 0;
        totalItemCount = Integer.MAX_VALUE;
        loadHistory();
    }

    @Override
    public void onCardSelected(CardBasicDTO card, CardUpdateCallback callback) {
        setCard(card);
    }

    @Override
    public int getTitleId() {
        return R.string.fr_card_history_tab_title;
    }

}
