/*
 * Shows the user's payment history as a paged list grouped under day headers, with
 * pull-to-refresh, loading more on scroll, an empty state and a storage permission request for
 * sharing. The fragment sends page and size parameters to the injected presenter, which calls back
 * through IHistoryView: showProgress and hideProgress toggle the loading flag, setTotalItemCount
 * caps paging, and onHistoryLoaded fills the adapter. The fields page, loading and totalItemCount
 * are shared by the refresh listener, the scroll listener and those callbacks. Injection in
 * onCreate must come before onViewCreated, which uses the presenter.
 */
package com.renbetor.sendme.view.history.history;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.history.history.adapter.HistoryAdapter;
import com.renbetor.sendme.view.payment.base.bill.ShareHelper;
import com.renbetor.sendme.view.utils.SectionInfo;
import com.renbetor.sendme.view.utils.SectionItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class HistoryFragment extends BaseFragment implements IHistoryView {

    /**
     * Sent as the request's page size and also used by the scroll check to decide whether another
     * page can exist.
     */
    private final int PAGE_SIZE = 20;
    /**
     * The next page is requested once the last visible row is within this many rows of the end of
     * the loaded list.
     */
    private final int VISIBLE_THRESHOLD = 10;
    /**
     * Request code that onRequestPermissionsResult matches to route the result to
     * shareClickCallback.
     */
    private final int EXTERNAL_STORAGE_PERMISSION_REQUEST = 10244;

    @BindView(R.id.fr_history__mainlayout)
    LinearLayout mainLayout;
    @BindView(R.id.fr_history__emptylayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.fr_history__refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.fr_history__recycler_list)
    RecyclerView recyclerView;

    /**
     * Created with the fragment rather than the view, so loaded items outlive a view rebuild;
     * onViewCreated relies on this to skip reloading.
     */
    private HistoryAdapter adapter = new HistoryAdapter();

    /**
     * Zero-based page index; page 0 means the next result replaces the list instead of appending
     * to it.
     */
    private int page = 0;
    /**
     * Starts at Integer.MAX_VALUE so paging is not blocked before the presenter reports the real
     * total.
     */
    private int totalItemCount = Integer.MAX_VALUE;
    /**
     * Prevents overlapping page loads; set by the scroll listener and by showProgress, cleared by
     * hideProgress.
     */
    private boolean loading = false;

    private LinearLayoutManager layoutManager;
    /**
     * Kept from the permission request until the result arrives, because the system reports the
     * result separately.
     */
    private Action1<Boolean> shareClickCallback;

    @Inject
    IHistoryPresenter presenter;

    @Override
    public String getTitle() {
        return getString(getTitleId());
    }

    @Override
    public int getTitleId() {
        return R.string.toolbar_title__fr_history;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills presenter before onViewCreated binds and calls it.
        Application.applicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.bindView(this);
        recyclerView.addItemDecoration(
                new SectionItemDecoration(getContext(),
                        true,
                        new SectionItemDecoration.SectionCallback() {

                            @Override
                            public boolean isSection(int position) {
                                // A header is drawn where an item's day differs from the previous
                                // item's day.
                                return isSection(adapter.getItem(position), adapter.getItem(position - 1));
                            }

                            boolean isSection(PaymentStateDTO paymentFirst, PaymentStateDTO paymentSecond) {
                                // Both timestamps are formatted to day strings in the default
                                // locale and compared as text, so payments at 09:00 and 18:00 on
                                // the same day give equal strings and no header.
                                SimpleDateFormat next = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                                return !TextUtils.equals(next.format(new Date(paymentFirst.getStartedAt())),
                                        next.format(new Date(paymentSecond.getStartedAt())));
                            }

                            @Nullable
                            @Override
                            public SectionInfo getSectionHeader(int position) {
                                SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                                return new SectionInfo(formatter.format(new Date(adapter.getItem(position).getStartedAt())));
                            }
                        }));
        // The bank icon is looked up by the bank id in the destination's bin info.
        adapter.setBankIconListener(destination -> presenter.getBankIconResource(destination.getBinInfo().getBankId()));
        adapter.setBankBgListener(presenter::getBankBgResource);
        adapter.setMobileProviderListener(presenter::getMobileProviderIcon);
        adapter.setWalletIconListener(presenter::getWalletIcon);
        // Stores the share callback and asks for the permission; the answer comes back through
        // onRequestPermissionsResult with the same request code.
        adapter.setRequestPermissionsListener((permission, callback) -> {
            shareClickCallback = callback;
            requestPermissions(new String[]{permission}, EXTERNAL_STORAGE_PERMISSION_REQUEST);
        });

        recyclerView.setAdapter(adapter);

        // setup list events
        refreshLayout.setColorSchemeResources(R.color.secondary_color);
        // Refresh goes back to page 0, so the response replaces the list.
        refreshLayout.setOnRefreshListener(() -> {
            page = 0;
            loadHistory();
        });
        // The cast requires the layout to assign a LinearLayoutManager to the list.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int loadedTotalCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example with PAGE_SIZE 20: page 1 and totalItemCount 45 gives 40 <= 45, so page
                // 2 loads; at page 2, 60 > 45 stops paging. With 40 rows loaded, last visible row
                // 31 passes the threshold because 40 <= 41.
                if ((!loading) && ((page + 1) * PAGE_SIZE <= totalItemCount)
                        && (loadedTotalCount <= lastVisibleItem + VISIBLE_THRESHOLD)) {
                    // Set before the request so further scroll events do not fire duplicate loads
                    // before showProgress runs.
                    loading = true;
                    page++;
                    loadHistory();
                }
            }
        });
        // The presenter must be bound before the first load so it can call back into this view.
        presenter.bindView(this);

        // Loads only if the adapter is empty, so a rebuilt view keeps the items already loaded.
        if (adapter.getItemCount() == 0) {
            page = 0;
            loadHistory();
        }
    }

    @Override
    public void onDestroyView() {
        adapter.unbindView();
        // Unbinding stops presenter callbacks after the views are gone.
        presenter.unbindView();
        super.onDestroyView();
    }

    private void loadHistory() {
        presenter.loadHistory(buildParams());
    }

    protected Map<String, String> buildParams() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("pageNumber", String.valueOf(page));
        queryMap.put("pageSize", String.valueOf(PAGE_SIZE));
        return queryMap;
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

    /**
     * Opens the main screen from the empty state; getActivity must be a MainActivity or the cast
     * fails.
     */
    @OnClick(R.id.fr_history__btn_emptylayout_todopayment)
    void todoNewPayment() {
        ((MainActivity) getActivity()).openMainScreen();
    }

    @Override
    public void setTotalItemCount(int totalItemCount) {
        // Read by the scroll listener to stop asking for pages past the total.
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onHistoryLoaded(List<PaymentStateDTO> list) {
        // Page 0 replaces the adapter's items; any later page is appended.
        if (page == 0) adapter.setItems(list);
        else adapter.addItems(list);
        // An empty result swaps the list for the empty-state layout.
        mainLayout.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case EXTERNAL_STORAGE_PERMISSION_REQUEST:
                // With no stored callback there is nothing to resume, so the result is ignored.
                if (shareClickCallback == null) {
                    return;
                }
                // On denial or an empty result array an error dialog is shown and the callback is
                // not called.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareClickCallback.call(true);
                } else {
                    ShareHelper.showPermissionsErrorDialog(this);
                }
                return;

            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
