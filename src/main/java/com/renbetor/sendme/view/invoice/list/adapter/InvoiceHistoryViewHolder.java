/*
 * Binds one invoice to a list row and builds its options popup. setData stores the invoice and the
 * user's msisdn, colours and labels the row from the invoice status, and shows the amount. It
 * makes the row clickable for payment only when the user is the payer of a waiting invoice.
 * openOptions later reads the stored invoice and msisdn to decide which menu items to show, and
 * forwards the chosen action through the MenuClickListener supplied by InvoicesAdapter. Most views
 * are nullable, so a layout may omit them and the matching step is skipped.
 */
package com.renbetor.sendme.view.invoice.list.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.model.InvoiceStatus;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.utils.ApiDefiner;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InvoiceHistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Optional bindings: if the layout has no view with this id, the field is left null instead of
     * binding failing.
     */
    @Nullable
    @BindView(R.id.status_view) View statusView;
    @Nullable
    @BindView(R.id.invoice_sender_image_view) ImageView senderImageView;
    @Nullable
    @BindView(R.id.invoice_sender_text_view) TextView senderTextView;
    @Nullable
    @BindView(R.id.invoice_status_textview) TextView statusPayedTextView;
    @Nullable
    @BindView(R.id.amount_text_view) TextView amountTextView;

    /**
     * Required binding: binding fails if the layout has no options_button.
     */
    @BindView(R.id.options_button)
    ImageView optionButton;

    private InvoicesAdapter.ContextListener contextListener;
    private InvoicesAdapter.MenuClickListener menuClickListener;
    private InvoiceDTO invoice;
    private String myMsisdn;
    /**
     * Set by setData only while statusView is bound, and read at the end of setData to decide
     * whether tapping the row pays.
     */
    private InvoiceStatus status;
    protected IBaseView baseView;

    public InvoiceHistoryViewHolder(IBaseView baseView, View itemView, InvoicesAdapter.ContextListener contextListener,
                                    InvoicesAdapter.MenuClickListener menuClickListener) {
        super(itemView);
        this.baseView = baseView;
        this.contextListener = contextListener;
        this.menuClickListener = menuClickListener;
        // Binding runs after the listeners are stored and fills every @BindView field from
        // itemView.
        ButterKnife.bind(this, itemView);
    }

    public final void setData(InvoiceDTO invoiceDTO, String userMsisdn, InvoicesAdapter.PayClickListener payClickListener) {
        this.invoice = invoiceDTO;
        this.myMsisdn = userMsisdn;

        if (statusView != null) {
            // An unknown status code gives null, which skips the colouring, the payer text and the
            // options-button visibility, so those keep whatever the recycled row last showed.
            status = InvoiceStatus.getStatus(invoiceDTO.getStatus());
            if (status != null) {
                statusView.setBackgroundColor(ApiDefiner.getColor(itemView.getContext(), InvoiceStatus.getStatus(invoiceDTO.getStatus()).color));
                statusPayedTextView.setText(status.statusString);
                statusPayedTextView.setTextColor(ContextCompat.getColor(contextListener.getContext(), status.color));
                // disable is false at this only call, so only the normal in and out icons are
                // used.
                setPayerAndImage(contextListener.getContext(), invoiceDTO, userMsisdn, false);
            }

            if (status != null) {
                // Finished states hide the options button; any other known status shows it.
                switch (status) {
                    case PAID:
                    case EXPIRED:
                    case CANCELED:
                    case REJECTED:
                        optionButton.setVisibility(View.GONE);
                        break;
                    default:
                        optionButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        if (amountTextView != null) {
            String currency = CurrencyType.getType(invoiceDTO.getCurrency()).getSymbol(itemView.getContext());
            // The amount is divided by 100 with integer division, so 12345 becomes "123" plus the
            // currency symbol and the remainder is dropped.
            String amount = (invoiceDTO.getAmount().intValue() / 100) + " " + currency;
            amountTextView.setText(amount);
        }

        // Only the payer of a WAIT invoice can tap the row to pay; otherwise the listener is
        // cleared so a recycled row does not keep an earlier invoice's action.
        if (TextUtils.equals(userMsisdn, invoiceDTO.getPayer()) && status == InvoiceStatus.WAIT) {
            itemView.setOnClickListener(v -> payClickListener.setAction(invoiceDTO));
        } else {
            itemView.setOnClickListener(null);
        }
    }

    /**
     * If the user is the payer, the row shows the payee's number with the incoming icon; otherwise
     * it shows the payer's number with the outgoing icon. senderImageView is used whenever
     * senderTextView is bound.
     */
    private void setPayerAndImage(Context context, InvoiceDTO invoiceDTO, String msisdn, boolean disable) {
        if (senderTextView != null) {
            if (TextUtils.equals(msisdn, invoiceDTO.getPayer())) {
                senderTextView.setText(MyPhoneNumberUtils.formatNumber(context, invoiceDTO.getPayee()));
                if (disable) {
                    senderImageView.setImageResource(R.drawable.ic_history_invoice_in_disable);
                } else {
                    senderImageView.setImageResource(R.drawable.ic_history_invoice_in);
                }
            } else {
                senderTextView.setText(MyPhoneNumberUtils.formatNumber(context, invoiceDTO.getPayer()));
                if (disable) {
                    senderImageView.setImageResource(R.drawable.ic_history_invoice_out_disable);
                } else {
                    senderImageView.setImageResource(R.drawable.ic_history_invoice_out);
                }
            }
        }
    }

    @OnClick(R.id.options_button)
    void openOptions() {
        PopupMenu popup = new PopupMenu(contextListener.getContext(), optionButton);
        // Force the popup menu to show item icons via reflection
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.invoice_history_item_options, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.option_menu__fr_invoice_history__pay:
                        menuClickListener.pay(invoice);
                        break;
                    case R.id.option_menu__fr_invoice_history__reject:
                        // The reason strings are fixed here and pass through MenuClickListener to
                        // the adapter's reject and cancel listeners.
                        menuClickListener.reject(invoice, "rejected");
                        break;
                    case R.id.option_menu__fr_invoice_history__cancel:
                        menuClickListener.cancel(invoice, "canceled");
                        break;
                    default:
                        break;
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });

        // Visibility is chosen by item position, not id: the payee sees only item 2 and everyone
        // else sees items 0 and 1, so the menu resource has to keep that order.
        if (TextUtils.equals(myMsisdn, invoice.getPayee())) {
            popup.getMenu().getItem(0).setVisible(false);
            popup.getMenu().getItem(1).setVisible(false);
            popup.getMenu().getItem(2).setVisible(true);
        } else {
            popup.getMenu().getItem(0).setVisible(true);
            popup.getMenu().getItem(1).setVisible(true);
            popup.getMenu().getItem(2).setVisible(false);
        }
        popup.show();
    }
}
