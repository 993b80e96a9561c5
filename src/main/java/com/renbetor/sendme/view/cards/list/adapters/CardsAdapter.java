/*
 * Shows a user's payment cards in a RecyclerView list, with an optional "new card" row first and
 * an optional Masterpass row last. getItemCount, getItemViewType and getItem share one position
 * scheme: card rows are offset by one when the new-card row is on. While a card row is bound, its
 * bank icon is requested through OnInitCardListener on the io scheduler. The result is applied
 * only if the holder still shows a card of the same bank. The loads are held in
 * compositeSubscription, so unbindView cancels them all at once.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.graphics.Bitmap;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CardsAdapter extends RecyclerView.Adapter {

    /**
     * Row view types; TYPE_CARD and TYPE_NEW are package-visible so CardsStateAdapter can switch
     * on them.
     */
    static final int TYPE_CARD = 1;
    static final int TYPE_NEW = 2;
    private static final int TYPE_MASTERPASS = 3;

    private OnItemClickListener onItemClickListener;
    private boolean withMasterpass = false;

    private List<CardBasicDTO> cards = new ArrayList<>();

    /**
     * Bank icons keyed by bank id; a hit lets onBindViewHolder set the icon without a load, and
     * unbindView recycles every bitmap in it.
     */
    private HashMap<String, Bitmap> images = new HashMap<>();

    CompositeSubscription compositeSubscription;
    private OnInitCardListener onInitCardListener = null;

    private boolean withNewCard = false;

    //при появлении первой карты не анимируем, а просто ставим
    boolean firstLoad = false;

    public CardsAdapter() {
        this(false);
    }

    public CardsAdapter(boolean withNewCard) {
        this.withNewCard = withNewCard;

        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public int getItemViewType(int position) {
        // The new-card check runs first. With both flags on and two cards, the count is 4:
        // position 0 is NEW, 1 and 2 are cards, and 3 is MASTERPASS.
        if (withNewCard && position == 0) {
            return TYPE_NEW;

        } else if (position == getItemCount() - 1 && withMasterpass) {
            return TYPE_MASTERPASS;
        }

        return TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_CARD:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
                viewHolder = new CardViewHolder(view);
                break;

            case TYPE_NEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_new, parent, false);
                viewHolder = new RecyclerView.ViewHolder(view) {};
                break;

            case TYPE_MASTERPASS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materpasslogo_in_cards, parent, false);
                viewHolder = new MasterpassViewHolder(view);
                break;

            default:
                throw new IllegalArgumentException(CardsAdapter.class.getSimpleName() + " doesn't support 'viewType'="
                        + viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_NEW:
                // The new-card and Masterpass rows report a null card to the listener, which is
                // how it tells them apart from real cards.
                holder.itemView.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(view, null);
                    }
                });
                break;

            case TYPE_CARD:
                // For a TYPE_CARD position, the index falls inside cards, so item is non-null
                // here.
                CardBasicDTO item = getItem(position);

                if (holder instanceof CardViewHolder) {
                    CardViewHolder holder1 = (CardViewHolder) holder;
                    Log.i("binres", "onBindViewHolder " + item.getBinDTO().getBankId());
                    holder1.setData(item);
                }

                holder.itemView.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(view, item);
                    }
                });

                //если иконка уже есть - покажем сразу
                if (getItemViewType(position) == TYPE_CARD) {
                    // A cached icon is shown at once; otherwise a load may start below.
                    Bitmap bitmap = images.get(item.getBinDTO().getBankId());
                    if (bitmap == null) {
                        // No icon is fetched for an empty bank id or for the ids "default" and
                        // "bank".
                        if (!TextUtils.isEmpty(item.getBinDTO().getBankId())
                                && !"default".equals(item.getBinDTO().getBankId())
                                && !"bank".equals(item.getBinDTO().getBankId())) {

                            if (onInitCardListener != null) {
                                // The load runs on the io scheduler and is delivered on the main
                                // thread; a failure ends as a null image rather than an error.
                                compositeSubscription.add(onInitCardListener.onInitCard(item)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onExceptionResumeNext(Observable.just(null))
                                        .onErrorReturn(throwable -> {
                                            return null;
                                        })
                                        .doOnError(throwable -> {
                                            Observable.just(null);
                                        })
                                        .subscribe(bitmap1 -> {
                                                    // The holder may have been recycled for another card
                                                    // before the bitmap arrives, so the image is applied
                                                    // only if the holder's current card has the same
                                                    // bank id.
                                                    if (isBoundTo(holder, item)) {
                                                        ((CardViewHolder) holder).setBankImage(bitmap1);
                                                    }

                                                },
                                                (e) -> {
                                                    if (isBoundTo(holder, item)) {
                                                        ((CardViewHolder) holder).setBankImage(null);
                                                    }
                                                })
                                );
                            }
                        }
                    } else {
                        ((CardViewHolder) holder).setBankImage(bitmap);
                    }
                }
                break;

            case TYPE_MASTERPASS:
                ((MasterpassViewHolder) holder).rootView.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(view, null);
                    }
                });
                break;
        }
    }

    public void handleError(Throwable e) {
        e.printStackTrace();
    }

    private boolean isBoundTo(RecyclerView.ViewHolder holder, CardBasicDTO item) {
        // A detached holder reports position -1, which getItem turns into null, so the check fails
        // and nothing is set.
        CardBasicDTO current = getItem(holder.getAdapterPosition());
        return current != null
                && TextUtils.equals(current.getBinDTO().getBankId(), item.getBinDTO().getBankId());
    }

    /**
     * Cancels pending icon loads and releases cached bitmaps; call it when the list's view is torn
     * down.
     */
    public void unbindView() {
        compositeSubscription.unsubscribe();
        compositeSubscription.clear();
        recycleImages();
    }

    private void recycleImages() {
        for (String s : images.keySet()) {
            Bitmap b = images.get(s);
            b.recycle();
        }
        images.clear();
    }

    public CardBasicDTO getItem(int position) {
        // Adapter position to card index. With the new-card row on, position 1 maps to cards[0]
        // and position 0 gives -1, which returns null.
        int cardIndex = position - (withNewCard ? 1 : 0);

        if (cardIndex < 0) {
            return null;

        } else if (cardIndex >= cards.size()) {
            return null;
        }

        return cards.get(cardIndex);
    }

    @Override
    public int getItemCount() {
        // Cards plus up to two extra rows, as counted by getEmptyCount.
        return cards.size() + getEmptyCount();
    }

    private int getEmptyCount() {
        return (withNewCard ? 1 : 0) + (withMasterpass ? 1 : 0);
    }

    /**
     * Returns the index in cards, not the adapter position; with the new-card row on, the card at
     * index 0 sits at position 1.
     */
    public int getItemPosition(CardBasicDTO dto) {
        return cards.contains(dto) ? cards.indexOf(dto) : -1;
    }

    public ArrayList<CardBasicDTO> getCards() {
        return (ArrayList<CardBasicDTO>) cards;
    }

    public void setCards(List<CardBasicDTO> list) {
        // The diff must be computed before clear(), because getCards returns the same list object
        // that is emptied next.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CardDiffUtilCallback(getCards(), list), false);

        // The first non-empty load into an empty list sets firstLoad, so cards appear without
        // animation; this class never resets it.
        if (cards.size() == 0 && !firstLoad) {
            firstLoad = true;
        }

        cards.clear();
        cards.addAll(list);

        // While firstLoad is true, the whole list is redrawn instead of applying the diff.
        if (firstLoad) {
            notifyDataSetChanged();

        } else {
            diffResult.dispatchUpdatesTo(CardsAdapter.this);
        }
    }

    public void updateItems(List<CardBasicDTO> cards) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CardDiffUtilCallback(this.cards, cards), false);
        // Keeps the caller's list itself as the backing list, so later changes to it show through
        // getItem and getItemCount.
        this.cards = cards;
        diffResult.dispatchUpdatesTo(CardsAdapter.this);
    }

    public void setMasterpass(boolean value) {
        // Only sets the flag; the row count and the last row's type change on the next refresh.
        withMasterpass = value;
    }

    public boolean withMasterpass() {
        return withMasterpass;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnInitCardListener(OnInitCardListener onInitCardListener) {
        this.onInitCardListener = onInitCardListener;
    }

    public void withNewCard(boolean withNewCard) {
        // Only sets the flag; positions shift by one for the next bind and refresh.
        this.withNewCard = withNewCard;
    }

    public boolean hasNewCardItem() {
        return withNewCard;
    }

    /**
     * Supplies a card's bank icon as an Observable, which the adapter subscribes to on the io
     * scheduler.
     */
    public interface OnInitCardListener {
        Observable<Bitmap> onInitCard(CardBasicDTO card);
    }

    /**
     * card is null for the new-card and Masterpass rows.
     */
    public interface OnItemClickListener {
        void onItemClicked(View view, CardBasicDTO card);
    }
}
