/*
 * Extends the simple select list with a swipe-to-refresh control and content taken from an Rx
 * observable. setObservable clears the current items and stores the source. loadItems subscribes
 * to that source on the main thread, shows the refresh spinner while subscribed and passes each
 * emitted list to setItems. Loading starts on a refresh swipe, and on resume only when the adapter
 * is empty; the subscription is dropped on pause.
 */
package com.renbetor.sendme.view.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.select.model.ICustomSelectItem;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment prototype. Contains simple list of items
 * for selection by user. Content is loading explicitly from set observable.
 */
public class ObservableSelectFragment<T extends ICustomSelectItem> extends SimpleSelectFragment<T> {

    private Observable<List<T>> observable = null;
    /**
     * Only the subscription from the latest loadItems call; unsubscribe cancels it.
     */
    private Subscription subscription = null;

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_select_observable, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.secondary_color);
        refreshLayout.setOnRefreshListener(() -> loadItems());
    }

    @Override
    public void onResume() {
        super.onResume();
        // When rows are already present after a pause, resuming does not resubscribe, so the same
        // lists are not handed to setItems again.
        if (adapter.getItemCount() == 0)
            loadItems();
    }

    @Override
    public void onPause() {
        unsubscribe();
        super.onPause();
    }

    public Observable<List<T>> setObservable(Observable<List<T>> set) {
        clearItems();
        observable = set;
        return observable;
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    protected void loadItems() {
        // Any earlier load is cancelled first, so two subscriptions never feed the adapter at
        // once. With no observable set, nothing loads.
        unsubscribe();
        // The spinner is hidden through doOnUnsubscribe, so it clears whether the source ends or
        // is cancelled by unsubscribe. Errors are only printed.
        if (observable != null)
            subscription = observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> showProgress())
                    .doOnUnsubscribe(() -> hideProgress())
                    .subscribe(items -> setItems(items), e -> e.printStackTrace());
    }
}
