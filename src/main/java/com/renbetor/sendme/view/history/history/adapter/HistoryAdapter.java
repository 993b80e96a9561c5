/*
 * Feeds a RecyclerView with payment history records and picks a row holder class for each record
 * from its portal type and payment id. It then fills bank, mobile-provider and wallet images
 * through listeners that the owning screen supplies. Bank icons load asynchronously on the IO
 * scheduler and are cached by bank id in icons, and backgrounds are cached in bgs; all rows share
 * both caches. bindView must run before rows are bound, because it creates the subscription
 * container that icon requests join, and unbindView cancels those requests and recycles the cached
 * bitmaps. List replacements go through DiffUtil, so only changed rows are rebound.
 */
package com.renbetor.sendme.view.history.history.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses can supply their own click event name and row layout through the protected
 * constructor and inflateView, but binding stays here because onBindViewHolder is final.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    BankIconListener bankIconListener;
    BankBgListener bankBgListener;
    MobileProviderIconListener mpListener;
    WalletIconListener walletListener;
    PermissionUtils.RequestListener requestPermissionsListener;
    CompositeSubscription compositeSubscription;
    private List<PaymentStateDTO> items = new ArrayList<>();
    private IBaseView baseView;
    /**
     * Handed to every holder's setData along with the record; the public constructor sets it to
     * "history_tap".
     */
    private String clickEventName = "";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and in
     * each image setter; the holder casts in those setters rely on a row's type matching the
     * holder created for it.
     */
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_CARD2CARD = 1;
    private static final int TYPE_CARD2CASH_KAZPOST = 2;
    private static final int TYPE_CARD2MOBILE = 3;
    private static final int TYPE_CARD2WALLET = 5;
    private static final int TYPE_CARD2LOGIN = 6;

    /**
     * Caches keyed by bank id, shared by all rows so each bank's icon is fetched once per bind
     * cycle; unbindView empties them.
     */
    HashMap<String, Bitmap> icons = new HashMap<>();
    HashMap<String, Drawable> bgs = new HashMap<>();
    HashMap<String, Integer> mpIcons = new HashMap<>();

    /**
     * Only subclasses choose the event name; outside callers get the "history_tap" default.
     */
    protected HistoryAdapter(String clickEventName) {
        this.clickEventName = clickEventName;
    }

    public HistoryAdapter() {
        this("history_tap");
    }

    /**
     * Every holder type shares one layout, so overriding this swaps the row layout for all types
     * at once.
     */
    protected View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent){
        return layoutInflater.inflate(R.layout.item_history_new, parent, false);
    }

    /**
     * RecyclerView passes the value returned by getItemViewType here, so the parameter named
     * position is really a type code. Each holder receives baseView, which stays null until
     * bindView has been called.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = inflateView(layoutInflater, parent);
        switch (position) {
            case TYPE_CARD2CARD:
                return new Card2CardViewHolder(baseView, v);
            case TYPE_CARD2CASH_KAZPOST:
                return new Card2CashKazpostViewHolder(baseView, v);
            case TYPE_CARD2MOBILE:
                return new Card2MobileViewHolder(baseView, v);
            case TYPE_CARD2WALLET:
                return new Card2WalletViewHolder(baseView, v);
            case TYPE_CARD2LOGIN:
                return new Card2LoginViewHolder(baseView, v);
            // Records that no rule in getItemViewType recognises get a bare View holder;
            // onBindViewHolder only acts on BaseViewHolder, so these rows are never filled.
            case TYPE_UNKNOWN:
            default:
                View view = new View(parent.getContext());
                return new RecyclerView.ViewHolder(view) {
                };
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {

            // Every bound record must have a non-null source and source bin info, or this line
            // throws.
            String srcBankId = items.get(position).getSrc().getBinInfo().getBankId();
            // The destination bank id stays empty for every type except card-to-card with bin
            // info, and callBankImagesSetter ignores empty ids, so other types show no destination
            // bank image from this path.
            String dstBankId= "";
            if(getItemViewType(position) == TYPE_CARD2CARD && items.get(position).getDst().getBinInfo() != null){
                dstBankId = items.get(position).getDst().getBinInfo().getBankId();
            }

            ((BaseViewHolder) holder).setData(items.get(position), srcBankId, dstBankId, clickEventName, requestPermissionsListener);

            Log.i("bankres", "position " + position);

            // The source bank image applies to every type; the destination image then comes from a
            // bank id, a provider icon or a wallet icon, depending on the type.
            callBankImagesSetter(holder, position, srcBankId, true);

            switch (getItemViewType(position)) {
                case TYPE_CARD2CARD:
                    callBankImagesSetter(holder, position, dstBankId, false);
                    break;
                case TYPE_CARD2MOBILE:
                    callMobileProviderImageSetter(holder, position, items.get(position));
                    break;
                case TYPE_CARD2WALLET:
                    callWalletImageSetter(holder, position, items.get(position));
                    break;
            }

        }
    }

    /**
     * Sets a row's source or destination bank icon and background, fetching the icon through
     * bankIconListener on a cache miss and applying it on the main thread when the fetch ends. No
     * fetch starts while bankIconListener is null. Until a response for an id arrives, each bind
     * of a row with that id starts another request.
     */
    private void callBankImagesSetter(RecyclerView.ViewHolder holder, int position, String stringBankId, boolean isSrc) {
        // Skips placeholder ids: "", "default" and "bank" all leave the row's images untouched.
        if (!(TextUtils.isEmpty(stringBankId) || "default".equals(stringBankId)) && !"bank".equals(stringBankId)) {
            if (!icons.containsKey(stringBankId)) {
                if (bankIconListener != null) {
                    // Failures resolve to a null emission, so a failed fetch still caches null
                    // under the id and later binds treat it as a hit with no icon; the request
                    // joins compositeSubscription so unbindView can cancel it.
                    compositeSubscription.add(bankIconListener.getBankIcon(isSrc ? items.get(position).getSrc() : items.get(position).getDst()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onExceptionResumeNext(Observable.just(null))
                            .onErrorReturn(throwable -> null)
                            .doOnError(throwable -> Observable.just(null))
                            .subscribe(bitmap -> {
                                        Log.i("bankres", "getBankIcon " + stringBankId + " position " + position);
                                        icons.put(stringBankId, bitmap);
                                        // A holder recycled or moved meanwhile gets the icon on its next bind.
                                        if (holder.getAdapterPosition() != position) {
                                            return;
                                        }
                                        if (isSrc) {
                                            setSrcImages(holder, stringBankId, position);
                                        } else {
                                            setDstImages(holder, stringBankId, position);
                                        }
                                    },
                                    throwable -> {
                                    }));
                }
            } else {
                // Cache hit: applied synchronously within the bind, with the cached bitmap,
                // possibly null.
                if (isSrc) {
                    setSrcImages(holder, stringBankId, position);
                } else {
                    setDstImages(holder, stringBankId, position);
                }
            }

        }
    }

    /**
     * Only called for TYPE_CARD2MOBILE rows, which makes the cast below hold. A listener result of
     * 0 means no provider icon, so the holder's own recipient image is used instead.
     */
    private void callMobileProviderImageSetter(RecyclerView.ViewHolder holder, int position, PaymentStateDTO history) {
        if (mpListener != null && history != null) {
            int res = mpListener.getProviderIcon(history.getPaymentId(), history.getSrc().getBinInfo());
            setDstImageResource(holder, position, res == 0 ? ((Card2MobileViewHolder) holder).getRecipientImage(history) : res);
        }
    }


    /**
     * Same pattern as the mobile case: a wallet icon resource of 0 falls back to the
     * Card2WalletViewHolder recipient image, and nothing happens while walletListener is unset.
     */
    private void callWalletImageSetter(RecyclerView.ViewHolder holder, int position, PaymentStateDTO history) {
        if (walletListener != null && history != null) {
            int res = walletListener.getWalletIcon(history.getPaymentId());
            setDstImageResource(holder, position, res == 0 ? ((Card2WalletViewHolder) holder).getRecipientImage(history) : res);
        }
    }

    /**
     * Fills the background lazily from bankBgListener, which must be set once any real bank id
     * reaches this point, then routes icon and background to the holder class matching the row's
     * type.
     */
    private void setSrcImages(@NonNull RecyclerView.ViewHolder holder, String stringBankId, int position) {

        if (!bgs.containsKey(stringBankId)) {
            bgs.put(stringBankId, bankBgListener.getBankBg(stringBankId));
        }

        switch (getItemViewType(position)) {
            case TYPE_CARD2CARD:
                ((Card2CardViewHolder) holder).setSrcBankIconImage(icons.get(stringBankId));
                ((Card2CardViewHolder) holder).setSrcBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2CASH_KAZPOST:
                ((Card2CashKazpostViewHolder) holder).setSrcBankIconImage(icons.get(stringBankId));
                ((Card2CashKazpostViewHolder) holder).setSrcBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2MOBILE:
                ((Card2MobileViewHolder) holder).setSrcBankIconImage(icons.get(stringBankId));
                ((Card2MobileViewHolder) holder).setSrcBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2WALLET:
                ((Card2WalletViewHolder) holder).setSrcBankIconImage(icons.get(stringBankId));
                ((Card2WalletViewHolder) holder).setSrcBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2LOGIN:
                ((Card2LoginViewHolder) holder).setSrcBankIconImage(icons.get(stringBankId));
                ((Card2LoginViewHolder) holder).setSrcBankBgImage(bgs.get(stringBankId));
                break;
        }
    }

    /**
     * Mirrors setSrcImages for the destination side; it has no TYPE_CARD2LOGIN case, so login rows
     * get no destination bank image here.
     */
    private void setDstImages(@NonNull RecyclerView.ViewHolder holder, String stringBankId, int position) {
        if (!bgs.containsKey(stringBankId)) {
            bgs.put(stringBankId, bankBgListener.getBankBg(stringBankId));
        }

        switch (getItemViewType(position)) {
            case TYPE_CARD2CARD:
                ((Card2CardViewHolder) holder).setDstBankIconImage(icons.get(stringBankId));
                ((Card2CardViewHolder) holder).setDstBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2CASH_KAZPOST:
                ((Card2CashKazpostViewHolder) holder).setDstBankIconImage(icons.get(stringBankId));
                ((Card2CashKazpostViewHolder) holder).setDstBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2MOBILE:
                ((Card2MobileViewHolder) holder).setDstBankIconImage(icons.get(stringBankId));
                ((Card2MobileViewHolder) holder).setDstBankBgImage(bgs.get(stringBankId));
                break;
            case TYPE_CARD2WALLET:
                ((Card2WalletViewHolder) holder).setDstBankIconImage(icons.get(stringBankId));
                ((Card2WalletViewHolder) holder).setDstBankBgImage(bgs.get(stringBankId));
                break;
        }
    }

    /**
     * Sets a drawable resource rather than a bitmap as the destination icon; used for provider and
     * wallet icons.
     */
    private void setDstImageResource(@NonNull RecyclerView.ViewHolder holder, int position, @DrawableRes int res) {
        switch (getItemViewType(position)) {
            case TYPE_CARD2CARD:
                ((Card2CardViewHolder) holder).setDstBankIconRes(res);
                break;
            case TYPE_CARD2CASH_KAZPOST:
                ((Card2CashKazpostViewHolder) holder).setDstBankIconRes(res);
                break;
            case TYPE_CARD2MOBILE:
                ((Card2MobileViewHolder) holder).setDstBankIconRes(res);
                break;

            case TYPE_CARD2WALLET:
                ((Card2WalletViewHolder) holder).setDstBankIconRes(res);
                break;
        }
    }

    /**
     * Classifies by portal type, compared case-insensitively, then by payment id. For example,
     * portal "mobile" with id "Card2Card_7" becomes TYPE_CARD2LOGIN when the destination type is
     * LOGIN, and TYPE_CARD2CARD otherwise. Null records, other portals and unmatched ids give
     * TYPE_UNKNOWN.
     */
    @Override
    public int getItemViewType(int position) {
        PaymentStateDTO history = items.get(position);
        if (history != null) {
            if (TextUtils.equals(history.getPortalType().toUpperCase(), "MOBILE")) {
                // Mobile payment ids are matched by case-sensitive prefix, so "card2card_7" falls
                // through to TYPE_UNKNOWN.
                if (history.getPaymentId().startsWith("Card2Card_") || history.getPaymentId().startsWith("MoneyTransfer_")) {

                    if(history.getDst() != null && history.getDst().getType() == SrcDestDTO.Type.LOGIN){
                        return TYPE_CARD2LOGIN;
                    }

                    return TYPE_CARD2CARD;
                } else if (history.getPaymentId().startsWith("Card2Cash_KazPost")) {
                    return TYPE_CARD2CASH_KAZPOST;
                } else if (history.getPaymentId().startsWith("Mobilnyy_")) {
                    return TYPE_CARD2MOBILE;
                } else if (history.getPaymentId().startsWith("Elektronnye_koshelki_")) {
                    return TYPE_CARD2WALLET;
                }
            } else if (TextUtils.equals(history.getPortalType().toUpperCase(), "WEB")) {
                if (history.getPaymentId().toUpperCase().contains("CARD2CARD")) {
                    return TYPE_CARD2CARD;

                } else if (history.getPaymentId().toUpperCase().contains("CARD2CASH")
                        && history.getPaymentId().toUpperCase().contains("KAZPOST")) {
                    return TYPE_CARD2CASH_KAZPOST;
                }
            }
        }
        return TYPE_UNKNOWN;
    }


    public PaymentStateDTO getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the whole list through a diff, so rows whose token and state are unchanged are not
     * rebound.
     */
    public void setItems(List<PaymentStateDTO> items) {
        updateItems(items);

    }

    /**
     * Builds a combined copy first, so the diff compares the current list with current plus
     * appended items and only the new tail is inserted.
     */
    public void addItems(List<PaymentStateDTO> items) {
        ArrayList<PaymentStateDTO> newItems = new ArrayList<>(this.items);
        newItems.addAll(items);
        updateItems(newItems);
    }


    /**
     * The diff must be computed before this.items is cleared, because the callback holds a
     * reference to that same list, not a copy. Dispatching after the swap lets the notified
     * positions match the new contents.
     */
    protected void updateItems(List<PaymentStateDTO> items) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Drops every row with a full refresh rather than a diff; the image caches are kept.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Creates a fresh subscription container on each call; the previous container, cancelled by
     * unbindView, cannot take new requests.
     */
    public void bindView(IBaseView baseView) {
        this.baseView = baseView;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Cancels pending icon fetches, so late results no longer reach holders, then frees the cached
     * bitmaps. Rows bound afterwards need another bindView first.
     */
    public void unbindView() {
        compositeSubscription.unsubscribe();
        compositeSubscription.clear();
        recycleImages();
    }

    /**
     * A recycled Bitmap can no longer be drawn, so both maps are emptied to make the next bind
     * fetch fresh icons instead of reusing freed ones.
     */
    private void recycleImages() {
        for (String key : icons.keySet()) {
            Bitmap bitmap = icons.get(key);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        icons.clear();
        bgs.clear();
    }

    public void setBankIconListener(BankIconListener bankIconListener) {
        this.bankIconListener = bankIconListener;
    }

    public void setBankBgListener(BankBgListener bankBgListener) {
        this.bankBgListener = bankBgListener;
    }

    public void setMobileProviderListener(MobileProviderIconListener listener) {
        this.mpListener = listener;
    }

    public void setWalletIconListener(WalletIconListener listener) {
        this.walletListener = listener;
    }

    public void setRequestPermissionsListener(PermissionUtils.RequestListener requestPermissionsListener) {
        this.requestPermissionsListener = requestPermissionsListener;
    }

    /**
     * The emitted bitmap is cached under the record's bank id; errors from the returned Observable
     * become a null icon.
     */
    public interface BankIconListener {
        Observable<Bitmap> getBankIcon(SrcDestDTO srcDest);
    }
    public interface BankBgListener {
        Drawable getBankBg(String bankId);
    }
    /**
     * Returning 0 tells the adapter to use the holder's recipient image instead.
     */
    public interface MobileProviderIconListener {
        @DrawableRes
        int getProviderIcon(String paymentId, BinDTO dto);
    }


    public interface WalletIconListener {
        @DrawableRes
        int getWalletIcon(String paymentId);
    }


    /**
     * Compares history snapshots for DiffUtil: records count as the same row when their tokens
     * match. They count as unchanged only when the state also matches, checked by reference with
     * ==.
     */
    public class DiffCallback extends DiffUtil.Callback {

        private List<PaymentStateDTO> oldItems;
        private List<PaymentStateDTO> newItems;

        public DiffCallback(List<PaymentStateDTO> oldItems, List<PaymentStateDTO> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PaymentStateDTO oldItem = oldItems.get(oldItemPosition);
            PaymentStateDTO newItem = newItems.get(newItemPosition);
            return TextUtils.equals(oldItem.getToken(), newItem.getToken());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            PaymentStateDTO oldItem = oldItems.get(oldItemPosition);
            PaymentStateDTO newItem = newItems.get(newItemPosition);
            // For example, a record with token "A" that moves from one state to another keeps its
            // row but is rebound to show the new state.
            return TextUtils.equals(oldItem.getToken(), newItem.getToken()) && oldItem.getState() == newItem.getState();
        }
    }

}
