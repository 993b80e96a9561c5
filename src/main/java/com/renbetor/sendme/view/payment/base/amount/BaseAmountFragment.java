/*
 * Shared amount-entry screen of the payment flow. It inflates one layout, binds its widgets with
 * ButterKnife and forwards user actions (amount edits, the next button, the offer link) to the
 * presenter a subclass returns from getPresenter, and it logs analytics events for taps. The
 * presenter pushes state back through the IPaymentAmountView setters below. The presenter is bound
 * in onViewCreated and unbound in onDestroyView. Amounts move as ints, parsed from and formatted
 * to text by MoneyUtil, and confirmation runs through a CVC dialog and a non-cancellable offer
 * dialog whose buttons call back into the presenter.
 */
package com.renbetor.sendme.view.payment.base.amount;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.customview.MaskPatternTextWatcher;
import com.renbetor.sendme.view.customview.SimpleTextWatcher;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

public abstract class BaseAmountFragment extends BasePaymentChildFragment implements IPaymentAmountView {

    @BindView(R.id.title_text_view)
    protected TextView titleTextView;

    @BindView(R.id.source_text_view)
    protected TextView sourceTextView;
    @BindView(R.id.source_image_view)
    protected ImageView sourceImageView;
    @BindView(R.id.destination_text_view)
    protected TextView destinationTextView;
    @BindView(R.id.destination_image_view)
    protected ImageView destinationImageView;

    @BindView(R.id.amount_layout)
    protected RelativeLayout amountLayout;
    @BindView(R.id.amount_input_layout)
    protected TextInputLayout amountInputLayout;
    @BindView(R.id.amount_edit_text)
    protected EditText amountEditText;
    @BindView(R.id.amount_currency_text_view)
    protected TextView amountCurrencyTextView;

    @BindView(R.id.commission_text_view)
    protected TextView commissionTextView;
    @BindView(R.id.commission_currency_text_view)
    protected TextView commissionCurrencyTextView;
    @BindView(R.id.commission_info_text_view)
    protected TextView commissionInfoTextView;

    @BindView(R.id.total_amount_layout)
    protected RelativeLayout totalAmountLayout;
    @BindView(R.id.total_amount_edit_text)
    protected EditText totalAmountEditText;
    @BindView(R.id.total_amount_currency_text_view)
    protected TextView totalAmountCurrencyTextView;

    @BindView(R.id.offer_text_view)
    protected TextView offerTextView;

    @BindView(R.id.next_button)
    protected Button nextButton;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Stays empty until setCurrency runs; setCommissionInfo appends it, so commission info set
     * before the currency shows amounts without a symbol.
     */
    protected String currencySymbol = "";

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_payment_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes after super.onViewCreated and is undone in onDestroyView before super, so
        // the presenter is detached before the view goes away.
        getPresenter().bindView(this);

        // The two-argument Html.fromHtml with a flag exists only from API 24; older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offerTextView.setText(Html.fromHtml(getString(R.string.card2card__offert), Html.FROM_HTML_MODE_LEGACY));
        } else {
            offerTextView.setText(Html.fromHtml(getString(R.string.card2card__offert)));
        }
        offerTextView.setOnClickListener((v) -> {
            try {
                // The link is built by formatting the offer URL resource with the presenter's
                // provider alias, and the analytics event name is "offer_link_from_" followed by
                // the payment id.
                Uri offerUri = Uri.parse(getString(R.string.url_offer_provider_alias, getPresenter().getProviderAlias()));
                Application.applicationComponent().analytics().logClickEvent("offer_link_from_" + getPresenter().getPaymentId());
                startActivity(new Intent(Intent.ACTION_VIEW, offerUri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Typed input is filtered by a mask watcher built from the amount regex resource.
        amountEditText.addTextChangedListener(new MaskPatternTextWatcher(amountEditText, getString(R.string.regex_amount), 10, false));

        // Shows zero until the presenter first calls setCommission.
        commissionTextView.setText("0.00");

        showKeyboard(amountEditText);
    }

    @Override
    public void onDestroyView() {
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.source_layout)
    protected void clickOnSource() {
        Application.applicationComponent().analytics().logClickEvent("payment_amount_src_tap");
    }

    @OnClick(R.id.destination_layout)
    protected void clickOnDestination() {
        Application.applicationComponent().analytics().logClickEvent("payment_amount_dst_tap");
    }

    @OnTextChanged(R.id.amount_edit_text)
    protected void onAmountChanged() {
        // Any edit clears a previous amount error before the new value is reported.
        if (amountInputLayout.isErrorEnabled()) {
            amountInputLayout.setErrorEnabled(false);
        }
        // The presenter receives the amount as an int parsed by MoneyUtil, the same form setAmount
        // and setTotalAmount later format back to text.
        getPresenter().onAmountChanged(MoneyUtil.getIntFromMoneyStringValue(amountEditText.getText().toString()));
    }

    @OnFocusChange(R.id.total_amount_edit_text)
    protected void onTotalAmountFocused(boolean focused) {
        if (focused) {
            Application.applicationComponent().analytics().logClickEvent("total_amount");
        }
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // The presenter is asked to start the payment first; the analytics event is logged
        // afterwards.
        getPresenter().startPayment();
        Application.applicationComponent().analytics().logClickEvent("start_payment");
    }

    @NonNull
    protected abstract IPaymentAmountPresenter getPresenter();

    @Override
    public void setSource(String name, int imageId) {
        sourceTextView.setText(name);
        sourceImageView.setImageResource(imageId);
    }

    @Override
    public void setDestination(String name, int imageId) {
        destinationTextView.setText(name);
        destinationImageView.setImageResource(imageId);
    }

    @Override
    public void showAmountError(int errorId, String param) {
        amountInputLayout.setError(getString(errorId, param));
    }

    @Override
    public void setAmount(int amount) {
        // Zero leaves the field empty rather than showing a formatted zero; both branches change
        // the text, so onAmountChanged fires and reports the value back to the presenter.
        if (amount != 0) {
            amountEditText.setText(MoneyUtil.formatMoney(amount));
        } else {
            amountEditText.getText().clear();
        }
    }

    @Override
    public void setTotalAmount(int totalAmount) {
        // Same rule as setAmount: zero clears the total instead of formatting it.
        if (totalAmount != 0) {
            totalAmountEditText.setText(MoneyUtil.formatMoney(totalAmount));
        } else {
            totalAmountEditText.getText().clear();
        }
    }

    @Override
    public void setCurrency(CurrencyType currencyType) {
        // The symbol is cached in the field so setCommissionInfo can reuse it without asking the
        // currency type again.
        currencySymbol = currencyType.getSymbol(getContext());
        amountCurrencyTextView.setText(currencySymbol);
        commissionCurrencyTextView.setText(currencySymbol);
        totalAmountCurrencyTextView.setText(currencySymbol);
    }

    @Override
    public void setCommission(int commission) {
        commissionTextView.setText(MoneyUtil.formatMoney(commission));
    }

    @Override
    public void setCommissionInfo(double percent, int fixed, int min) {
        // Only nonzero parts are appended, in fixed order. For percent 1.5, fixed 0 and a nonzero
        // min the text is "1.5%, но не менее <formatted min> <symbol>"; with percent 0 and a
        // nonzero fixed it begins with " + ".
        StringBuilder sb = new StringBuilder();
        if (percent != 0) {
            sb.append(String.format("%s%%", percent));
        }
        if (fixed != 0) {
            sb.append(String.format(" + %s %s", MoneyUtil.formatMoney(fixed), currencySymbol));
        }
        if (min != 0) {
            sb.append(String.format(", но не менее %s %s", MoneyUtil.formatMoney(min), currencySymbol));
        }
        commissionInfoTextView.setText(sb);
    }

    @Override
    public void showCvcDialog(@NonNull final OnValueListener listener) {
        // Inflated with no parent, since the dialog supplies its own container through setView.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cvc, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();

        TextInputLayout cvcInputLayout = (TextInputLayout) dialogView.findViewById(R.id.cvc_input_layout);
        EditText cvcEditText = (EditText) dialogView.findViewById(R.id.cvc_edit_text);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
        Button acceptButton = (Button) dialogView.findViewById(R.id.next_button);

        cvcEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit in the CVC field clears the error shown by the accept button.
                cvcInputLayout.setErrorEnabled(false);
            }
        });
        cancelButton.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        acceptButton.setOnClickListener((v) -> {
            String cvc = cvcEditText.getText().toString();
            // Only the length is checked here; under three characters the error is shown and the
            // early return keeps the dialog open.
            if (cvc.length() < 3) {
                cvcInputLayout.setError(getString(R.string.fr_payment_error_cvc_incorrect));
                return;
            }
            // The listener gets the CVC text before the dialog closes.
            listener.onValueEntered(cvc);
            dialog.dismiss();
        });
        // The keyboard is requested only once the dialog is showing, so the CVC field is already
        // on screen.
        dialog.setOnShowListener((d) -> {
            showKeyboard(cvcEditText);
        });

        dialog.show();
    }

    @Override
    public void showOffer(int amount, int commission, CurrencyType currencyType) {
        // The message gets the formatted commission and the formatted sum amount + commission,
        // each followed by the currency symbol; for amount 10000 and commission 150 it shows 150
        // and 10150. Each button dismisses the dialog before calling accept or decline on the
        // presenter, and the dialog cannot be cancelled, so one of the two buttons must be used.
        new InfoDialogBuilder(getFragmentManager())
                .setTitle(getString(R.string.offer_dialog_title))
                .setMessage(getString(R.string.offer_dialog_message,
                        MoneyUtil.formatMoney(commission),
                        currencyType.getSymbol(getContext()),
                        MoneyUtil.formatMoney(amount + commission),
                        currencyType.getSymbol(getContext()))
                )
                .setRightButtonCaption(getString(R.string.offer_dialog_positive_button))
                .setRightButtonAction((DismissInterface d) -> {
                    d._dismiss();
                    getPresenter().acceptPayment();
                })
                .setLeftButtonCaption(getString(R.string.offer_dialog_negative_button))
                .setLeftButtonAction((DismissInterface d) -> {
                    d._dismiss();
                    getPresenter().declinePayment();
                })
                .makeDialogNotCancalable()
                .show();
    }

    @Override
    public void showCommissionProgress() {
        // The progress bar replaces the next button while the commission loads, so the payment
        // cannot be started meanwhile; hideCommissionProgress reverses this.
        nextButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommissionProgress() {
        nextButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
