/*
 * Shows the user's invoices in a swipe-to-refresh list grouped under day headers, and routes row
 * actions and button taps to an injected presenter or to new screens. The presenter is injected in
 * onCreate, bound in onViewCreated once views are bound, asked to reload on every onResume and
 * unbound in onDestroyView. Results come back through onInvoicesLoaded, onCreateList or
 * onUpdateList, which fill the adapter and stop the refresh spinner.
 */
package com.renbetor.sendme.view.invoice.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.invoice.list.adapter.InvoicesAdapter;
import com.renbetor.sendme.view.payment.PaymentActivity;
import com.renbetor.sendme.view.utils.SectionInfo;
import com.renbetor.sendme.view.utils.SectionItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class InvoicesFragment extends BaseFragment implements IInvoicesView{

    /**
     * Filled by the injector in onCreate; every later lifecycle method assumes it is set.
     */
    @Inject
    IInvoicesPresenter presenter;

    @BindView(R.id.fr_invoices__recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.fr_invoices__refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.add_button)
    protected FloatingActionButton addButton;

    @BindView(R.id.fr_invoices__mainlayout)
    LinearLayout mainLayout;
    @BindView(R.id.fr_invoices__emptylayout)
    RelativeLayout emptyLayout;

    private InvoicesAdapter adapter;

    @Override
    public int getTitleId() {
        return R.string.toolbar_title__fr_invoices;
    }

    @Override
    public String getTitle() {
        return getString(getTitleId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, because that method uses presenter
        // at once.
        Application.applicationComponent().inject(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoices, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, since the decoration, adapter and refresh listener set up
        // below use recyclerView and refreshLayout.
        ButterKnife.bind(this, view);
        presenter.bindView(this);

        // The msisdn handed to the adapter is read once per view creation.
        adapter = new InvoicesAdapter(this, presenter.getMsisdn());
        // The lambda calls getContext() only when invoked, so it yields the fragment's context at
        // that moment rather than one captured here.
        adapter.setContextListener(() -> getContext());
        // Row buttons forward straight to the presenter; reject and cancel also pass the reason
        // string supplied by the adapter.
        adapter.onPayClick(presenter::payInvoice);
        adapter.onRejectClick(presenter::rejectInvoice);
        adapter.onCancelClick(presenter::cancelInvoice);

        // Draws a date header above a row whose creation day differs from the row before it.
        recyclerView.addItemDecoration(
                new SectionItemDecoration(getContext(), true, new SectionItemDecoration.SectionCallback() {
                    @Override
                    public boolean isSection(int position) {
                        return isSection(
                                adapter.getItem(position),
                                adapter.getItem(position - 1)
                        );
                    }
                    // Both timestamps become day-month-year text in the default locale and are
                    // compared as strings, so two invoices created at different hours of the same
                    // day give equal text and no header.
                    boolean isSection(InvoiceDTO current, InvoiceDTO previous) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                        String currentDate = dateFormat.format(new Date(current.getCreatedAt()));
                        String previousDate = dateFormat.format(new Date(previous.getCreatedAt()));
                        return !TextUtils.equals(currentDate, previousDate);
                    }

                    @Nullable
                    @Override
                    public SectionInfo getSectionHeader(int position) {
                        // The header label uses the same pattern as the comparison, so header text
                        // and grouping agree.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                        return new SectionInfo(dateFormat.format(new Date(adapter.getItem(position).getCreatedAt())));
                    }
                })
        );

        recyclerView.setAdapter(adapter);

        // A swipe reloads through the same loadHistory call used on resume.
        refreshLayout.setOnRefreshListener(presenter::loadHistory);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, for example after a
        // PaymentActivity started from here is closed.
        presenter.loadHistory();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super tears down the views, so the presenter is detached while the views
        // still exist.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.add_button)
    void onAddClicked() {
        // Opens the payment flow in CREATE_INVOICE mode with no invoice attached.
        startActivity(PaymentActivity.createNewPaymentIntent(getContext(), PaymentDirectionLogic.Direction.CREATE_INVOICE));
    }

    @OnClick(R.id.fr_invoices__btn_emptylayout_todopayment)
    void todoNewPayment() {
        ((MainActivity) getActivity()).openMainScreen();
    }

    // ================== IInvoicesView ===============================

    @Override
    public void onInvoicesLoaded(List<InvoiceDTO> invoices) {
        // A null or empty result only swaps to the empty layout and leaves the adapter's items as
        // they were; otherwise the list layout is shown and the items go to onCreateList.
        if(invoices!=null && !invoices.isEmpty()){
            mainLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            onCreateList(invoices);
        } else {
            mainLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateList(List<InvoiceDTO> items) {
        if (items != null) {
            // A full load goes through setItems, while onUpdateList uses addItems;
            // notifyDataSetChanged then redraws every row and its section header.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        // The spinner is stopped even when items is null.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onUpdateList(List<InvoiceDTO> items) {
        if (items != null) {
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRejectMessage() {
        new ToastBuilder(getActivity()).setMessage(R.string.fr_invoices_reject_toast).show();
    }

    @Override
    public void showCancelMessage() {
        new ToastBuilder(getActivity()).setMessage(R.string.fr_invoices_cancel_toast).show();
    }

    @Override
    public void startPayInvoice(List<InvoiceDTO> invoices) {
        // Only the first invoice is paid; a null or empty list starts nothing.
        if(invoices!=null && invoices.size()>0){
            InvoiceDTO invoice = invoices.get(0);
            startActivity(PaymentActivity.createNewPayInvoiceIntent(getContext(), PaymentDirectionLogic.Direction.PAY_INVOICE, invoice));
        }
    }
}
