/*
 * Binds one payment-history row to a PaymentStateDTO and wires its taps. The constructor binds
 * optional views through ButterKnife and injects OpenApi. setData then fills whichever of those
 * views the row layout contains, using abstract hooks that subclasses supply for images, titles,
 * navigation and repeating a payment. The options popup re-fetches the payment by token through
 * paymentDetails, which shows progress on subscribe; the progress is hidden again by the first
 * result or by handleError. The result is then shared, after a storage permission request if
 * needed, or repeated. The bank image setters replace the default sender and recipient images, so
 * they must run after setData, which resets those images and hides the icon views.
 */
package com.renbetor.sendme.view.history.history.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.exceptions.NetworkException;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.model.TransferStatus;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.payment.base.bill.ShareHelper;
import com.renbetor.sendme.view.utils.ApiDefiner;
import com.renbetor.sendme.view.utils.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseViewHolder
        extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.status_view)
    View statusView;
    @Nullable
    @BindView(R.id.sender_image_view)
    ImageView senderImageView;
    @Nullable
    @BindView(R.id.sender_image_bankicon_view)
    ImageView senderImageBankIconView;
    @Nullable
    @BindView(R.id.sender_text_view)
    TextView senderTextView;
    @Nullable
    @BindView(R.id.recipient_image_view)
    ImageView recipientImageView;
    @Nullable
    @BindView(R.id.recipient_image_bankicon_view)
    ImageView recipientImageBankIconView;
    @Nullable
    @BindView(R.id.recipient_text_view)
    TextView recipientTextView;
    @Nullable
    @BindView(R.id.amount_text_view)
    TextView amountTextView;
    @Nullable
    @BindView(R.id.date_text_view)
    TextView dateTextView;
    @Nullable
    @BindView(R.id.options_button)
    ImageButton optionsButton;

    /**
     * Null until the constructor's inject call has run.
     */
    @Inject
    protected OpenApi openApi;

    protected IBaseView baseView;
    /**
     * Start empty rather than null, and are replaced on each setData call.
     */
    String srcAlias = "", dstAlias = "";

    /**
     * May be null; in that case a share that needs the storage permission ends silently.
     */
    PermissionUtils.RequestListener requestPermissionsListener;

    public BaseViewHolder(IBaseView baseView, View itemView) {
        super(itemView);
        this.baseView = baseView;
        ButterKnife.bind(this, itemView);
        Application.applicationComponent().inject(this);
    }

    /**
     * Rows are recycled, so each call overwrites every view it touches and replaces both click
     * listeners; the lambdas capture this call's data, not a field.
     */
    public final void setData(PaymentStateDTO data,
                              String srcAlias,
                              String dstAlias,
                              String event,
                              PermissionUtils.RequestListener requestPermissionsListener) {
        this.srcAlias = srcAlias;
        this.dstAlias = dstAlias;
        this.requestPermissionsListener = requestPermissionsListener;

        if (statusView != null) {
            TransferStatus status = TransferStatus.getStatus(data);
            statusView.setBackgroundColor(ApiDefiner.getColor(itemView.getContext(), status.getColor()));
        }

        // The image set here is the default; the bank setters below may replace it.
        if (senderImageView != null)
            senderImageView.setImageResource(getSenderImage(data));

        // INVISIBLE keeps the icon's layout space, and hiding it here stops a recycled row from
        // showing the previous row's bank icon until a setter shows it again.
        if (senderImageBankIconView != null)
            senderImageBankIconView.setVisibility(View.INVISIBLE);

        if (senderTextView != null)
            senderTextView.setText(getSenderTitle(data));

        if (recipientImageView != null)
            recipientImageView.setImageResource(getRecipientImage(data));

        if (recipientImageBankIconView != null)
            recipientImageBankIconView.setVisibility(View.INVISIBLE);

        if (recipientTextView != null)
            recipientTextView.setText(getRecipientTitle(data));

        if (amountTextView != null)
            amountTextView.setText(getAmount(data));

        if (dateTextView != null) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "dd MMMM yyyy",
                    Locale.getDefault()
            );
            // getStartedAt is passed to Date(long), so it is taken as epoch milliseconds and
            // printed as day, full month name and year in the device locale.
            dateTextView.setText(format.format(new Date(data.getStartedAt())));
        }

        if (optionsButton != null) {
            // Only finished payments (state RESULT) offer share and repeat; other rows keep the
            // button's space but hide it.
            optionsButton.setVisibility(data.getState() == PaymentStateDTO.State.RESULT ? View.VISIBLE : View.INVISIBLE);

            optionsButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(optionsButton.getContext(), optionsButton);
                popup.inflate(R.menu.history_item_options);
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.option_menu__fr_history__send:
                            // The share uses state fetched fresh by token, not the bound data.
                            paymentDetails(data)
                                    .subscribe(paymentState -> {
                                        // doOnNext has already hidden the progress, so returning
                                        // here leaves the screen idle.
                                        if (paymentState.isEmpty()) {
                                            return;
                                        }

                                        if (ShareHelper.isStoragePermissionsDenied(getContext())) {
                                            if (this.requestPermissionsListener == null)
                                                return;

                                            // The callback reports whether the permission was
                                            // granted; on false nothing is shared.
                                            this.requestPermissionsListener.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                                                    result -> {
                                                        if (result) {
                                                            ShareHelper.sharePayment(optionsButton.getContext(),
                                                                    paymentState);
                                                        }
                                                    });
                                        } else {
                                            ShareHelper.sharePayment(optionsButton.getContext(),
                                                    paymentState);
                                        }
                                    }, this::handleError);
                            // Returning true tells PopupMenu the click was handled; the request
                            // keeps running after this returns.
                            return true;
                        case R.id.option_menu__fr_history__repeat:
                            paymentDetails(data)
                                    .subscribe(paymentState -> {
                                        if (!paymentState.isEmpty())
                                            repeatPayment(getContext(), paymentState);
                                    }, this::handleError);
                            return true;
                    }
                    // Any other menu id is left unhandled.
                    return false;
                });

                // Show the menu with icons; fall back to a plain popup if that fails
                try {
                    MenuPopupHelper popupHelper = new MenuPopupHelper(optionsButton.getContext(),(MenuBuilder)popup.getMenu(), optionsButton);
                    popupHelper.setForceShowIcon(true);
                    popupHelper.show();
                } catch (Exception e) {
                    popup.show();
                }
            });
        }

        // The click event is logged before navigating: RESULT rows open the bill, all other states
        // open the screen that continues the payment.
        itemView.setOnClickListener(v -> {
            Application.applicationComponent().analytics().logClickEvent(event);
            if (data.getState() == PaymentStateDTO.State.RESULT) {
                openBillFragment(getContext(), data);
            } else {
                openContinueFragment(getContext(), data);
            }
        });
    }

    @DrawableRes
    protected abstract int getSenderImage(PaymentStateDTO data);

    protected abstract String getSenderTitle(PaymentStateDTO data);

    @DrawableRes
    protected abstract int getRecipientImage(PaymentStateDTO data);

    protected abstract String getRecipientTitle(PaymentStateDTO data);

    /**
     * MoneyUtil formats the amount and the currency's symbol is appended after one space, so a
     * formatted value F with symbol S gives "F S".
     */
    protected String getAmount(PaymentStateDTO data) {
        CurrencyType currencyType = CurrencyType.getType(data.getCurrency());
        String symbol = currencyType.getSymbol(itemView.getContext());
        return String.format("%s %s", MoneyUtil.formatMoney(data.getAmount()), symbol);
    }

    protected abstract void openBillFragment(Context context, PaymentStateDTO data);

    protected abstract void openContinueFragment(Context context, PaymentStateDTO data);

    protected abstract void repeatPayment(Context context, PaymentStateDTO data);

    /**
     * Results are delivered on the main thread, because the subscribers update views and dialogs.
     */
    protected Observable<PaymentStateDTO> paymentDetails(PaymentStateDTO data) {
        return openApi.paymentAPI()
                .paymentState(data.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(baseView::showProgress)
                .doOnNext(paymentState -> baseView.hideProgress());
    }

    /**
     * Every branch hides the progress shown by paymentDetails. Network and API errors get their
     * own dialogs; any other error is only printed.
     */
    protected void handleError(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            baseView.hideProgress();
            baseView.showNetworkErrorDialog((NetworkException) throwable);
        } else if (throwable instanceof OpenApiException) {
            baseView.hideProgress();
            baseView.showErrorDialog((OpenApiException) throwable, null);
        } else {
            baseView.hideProgress();
            throwable.printStackTrace();
        }
    }

    /**
     * A null bitmap is ignored and leaves setData's defaults. Otherwise the icon is shown and the
     * sender image switches to the generic bank-card background drawn behind it.
     */
    public void setSrcBankIconImage(Bitmap image) {
        if (image != null) {
            if (senderImageBankIconView != null) {
                senderImageBankIconView.setVisibility(View.VISIBLE);
                senderImageBankIconView.setImageBitmap(image);
            }
            if (senderImageView != null) {
                senderImageView.setImageResource(R.drawable.card_bank_for_history);
            }
        }
    }

    /**
     * Unlike the icon setter, this replaces the sender image itself and forces it visible.
     */
    public void setSrcBankBgImage(Drawable background) {
        if (background != null && senderImageView != null) {
            senderImageView.setImageDrawable(background);
            senderImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setDstBankIconImage(Bitmap image) {
        if (image != null) {
            if (recipientImageBankIconView != null) {
                recipientImageBankIconView.setVisibility(View.VISIBLE);
                recipientImageBankIconView.setImageBitmap(image);
            }
            if (recipientImageView != null) {
                recipientImageView.setImageResource(R.drawable.card_bank_for_history);
            }
        }
    }

    public void setDstBankBgImage(Drawable background) {
        if (background != null && recipientImageView != null) {
            recipientImageView.setImageDrawable(background);
            recipientImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A resId of 0 or below means no resource, and the call does nothing.
     */
    public void setDstBankBgRes(@DrawableRes int resId) {
        if (resId > 0 && recipientImageView != null) {
            recipientImageView.setVisibility(View.VISIBLE);
            recipientImageView.setImageResource(resId);
        }
    }

    public void setDstBankIconRes(@DrawableRes int resId) {
        if (resId > 0 && recipientImageBankIconView != null) {
            recipientImageBankIconView.setVisibility(View.VISIBLE);
            recipientImageBankIconView.setImageResource(resId);
        }
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
