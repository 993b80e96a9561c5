/*
 * RecyclerView adapter for the invoice history: it holds the invoice list, creates
 * InvoiceHistoryViewHolder rows, and binds each one with the user's msisdn. Callers register a
 * context listener and pay, reject and cancel listeners. Each holder gets a MenuClickListener that
 * forwards menu choices to whichever listener is stored at click time. The context listener, by
 * contrast, is captured when a holder is created, so it has to be set before rows are first
 * created.
 */
package com.renbetor.sendme.view.invoice.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class InvoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

/**
 * Backing list; setItems and addItems copy elements into it, so later adds or removes on the
 * caller's list do not change it.
 */
private List<InvoiceDTO> items = new ArrayList<>();
private String myMsisdn;
private ContextListener contextListener;
private PayClickListener payClickListener;
private RejectClickListener rejectClickListener;
private CancelClickListener cancelClickListener;

CompositeSubscription compositeSubscription;
private IBaseView baseView;

public InvoicesAdapter(IBaseView baseView, String myMsisdn) {
    this.baseView = baseView;
    this.myMsisdn = myMsisdn;
}

public interface PayClickListener {
    void setAction(InvoiceDTO invoiceDTO);
}

public interface RejectClickListener {
    void setAction(InvoiceDTO invoiceDTO, String reason);
}

public interface CancelClickListener {
    void setAction(InvoiceDTO invoiceDTO, String reason);
}

public interface ContextListener {
    Context getContext();
}

public interface MenuClickListener {
    void pay(InvoiceDTO invoiceDTO);
    void reject(InvoiceDTO invoiceDTO, String reason);
    void cancel(InvoiceDTO invoiceDTO, String reason);
}

/**
 * Protected so a subclass can supply a different row layout; attachToRoot is false because
 * RecyclerView adds the row view itself.
 */
protected View inflateView(LayoutInflater layoutInflater, ViewGroup parent) {
    return layoutInflater.inflate(R.layout.item_invoice_history, parent, false);
}

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflateView(LayoutInflater.from(parent.getContext()), parent);
    // These forwards read the listener fields when a menu item is clicked, so a listener set after
    // the holder was created still takes effect; if none has been set, the call throws a
    // NullPointerException.
    return new InvoiceHistoryViewHolder(baseView, view, contextListener, new MenuClickListener() {
        @Override
        public void pay(InvoiceDTO invoiceDTO) {
            payClickListener.setAction(invoiceDTO);
        }

        @Override
        public void reject(InvoiceDTO invoiceDTO, String reason) {
            rejectClickListener.setAction(invoiceDTO, reason);
        }

        @Override
        public void cancel(InvoiceDTO invoiceDTO, String reason) {
            cancelClickListener.setAction(invoiceDTO, reason);
        }
    });
}

@Override
public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Only InvoiceHistoryViewHolder rows are bound, and payClickListener is passed at each bind,
    // so tapping a row uses the listener current at that bind.
    if (holder instanceof InvoiceHistoryViewHolder) {
        ((InvoiceHistoryViewHolder) holder).setData(items.get(position), myMsisdn, payClickListener);
    }
}

public InvoiceDTO getItem(int position) {
    return items.get(position);
}

/**
 * Replaces the contents: clears the list, then appends through addItems.
 */
public void setItems(List<InvoiceDTO> invoiceDTOList) {
    items.clear();
    addItems(invoiceDTOList);
}

public void clearItems() {
    items.clear();
}

/**
 * Appends in order and keeps duplicates; a null list throws on size().
 */
public void addItems(List<InvoiceDTO> invoiceDTOList) {
    for (int i = 0; i < invoiceDTOList.size(); i++) {
        items.add(invoiceDTOList.get(i));
    }
}

@Override
public int getItemCount() {
    return items.size();
}

public void setContextListener(ContextListener listener) {
    this.contextListener = listener;
}

public void onPayClick(PayClickListener listener) {
    this.payClickListener = listener;
}

public void onRejectClick(RejectClickListener listener) {
    this.rejectClickListener = listener;
}

public void onCancelClick(CancelClickListener listener) {
    this.cancelClickListener = listener;
}
}
