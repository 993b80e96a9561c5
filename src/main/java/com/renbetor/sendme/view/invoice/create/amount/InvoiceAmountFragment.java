/*
 * Hosts the invoice amount screen. It reads the payer number and card from its arguments, hands
 * them to the injected presenter, and passes the typed amount to it when the next button is
 * pressed. Injection happens in onCreate, before onViewCreated uses the presenter. The presenter
 * is bound before the arguments are passed, so its setters can update the view at once. While the
 * amount field has focus, a text-change subscription removes each edit that leaves the text not
 * matching MoneyUtil.AMOUNT_PATTERN. The presenter fills labels, hint, currency and errors through
 * the IInvoiceAmountView methods.
 */
package com.renbetor.sendme.view.invoice.create.amount;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The first step of invoice transfer: setting amount, showing source and destination
 */

public class InvoiceAmountFragment extends BasePaymentChildFragment implements IInvoiceAmountView {

    /**
     * Argument keys written by newInstance and read back in initParamsFromArguments, so both must
     * use the same constants.
     */
    public static final String CARD_TO_PAY = "cardToPay";
    public static final String PAYER_NUMBER = "payerNumber";

    @Inject
    IInvoiceAmountPresenter presenter;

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
    @BindView(R.id.amount_input_layout)
    protected TextInputLayout amountInputLayout;
    @BindView(R.id.amount_layout)
    protected RelativeLayout amountLayout;
    @BindView(R.id.amount_edit_text)
    protected EditText amountEditText;
    @BindView(R.id.amount_currency_text_view)
    protected TextView amountCurrencyTextView;
    @BindView(R.id.commission_layout)
    protected View commissionLayout;
    @BindView(R.id.total_amount_layout)
    protected RelativeLayout totalAmountLayout;

    /**
     * Input-filter subscription created each time the amount field gains focus; it stays null
     * until the first focus.
     */
    protected Subscription amountSubscription = null;
    /**
     * Symbol cached by setCurrency; it stays empty until a currency is set.
     */
    protected String currencySymbol = "";


    /**
     * Both values go into the arguments bundle rather than fields, so the framework keeps them
     * when it recreates the fragment.
     */
    public static InvoiceAmountFragment newInstance(String payerNumber, CardBasicDTO cardToPay) {
        InvoiceAmountFragment fragment = new InvoiceAmountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAYER_NUMBER, payerNumber);
        bundle.putParcelable(CARD_TO_PAY, cardToPay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onViewCreated dereferences the presenter field.
        getPaymentComponent().inject(this);

    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_invoice_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView.setText(R.string.toolbar_title__invoce);
        // Binding comes before initParamsFromArguments because the presenter setters call back
        // into the view as soon as they run.
        presenter.bindView(this);
        initParamsFromArguments(getArguments());
        showKeyboard(amountEditText);
    }

    /**
     * Only keys present in the bundle are forwarded. Without the card key, setCardToPay never
     * runs, so the payment menu lookup is skipped and the presenter's minimum amount stays at its
     * default.
     */
    private void initParamsFromArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey(PAYER_NUMBER)) {
                presenter.setPayerNumber(arguments.getString(PAYER_NUMBER));
            }
            if (arguments.containsKey(CARD_TO_PAY)) {
                presenter.setCardToPay((CardBasicDTO) arguments.getParcelable(CARD_TO_PAY));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the base class tears down the view.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnFocusChange(R.id.amount_edit_text)
    protected void onAmountFocusChanged(boolean hasFocus) {
        // Tints the amount box with one colour while it is focused and another while it is not.
        ViewCompat.setBackgroundTintList(amountLayout,
                ColorStateList.valueOf(
                        ContextCompat.getColor(getContext(), hasFocus ? R.color.color_app_8 : R.color.color_app_7)));
        if (hasFocus) {
            // Each change that makes the whole text fail AMOUNT_PATTERN has its inserted range
            // removed. For example, typing one character at index 3 gives start 3 and count 1, so
            // [3,4) is deleted. That deletion fires another event with count 0, so even if the
            // text still fails the pattern, the second delete removes nothing.
            amountSubscription = new CompositeSubscription(RxTextView.textChangeEvents(amountEditText)
                    .filter(textViewTextChangeEvent ->
                            !MoneyUtil.AMOUNT_PATTERN.matcher(textViewTextChangeEvent.text()).matches()
                    )
                    .subscribe(textViewTextChangeEvent ->
                            amountEditText.getText()
                                    .delete(textViewTextChangeEvent.start(), textViewTextChangeEvent.start() + textViewTextChangeEvent.count())
                    )
            );
        } else if (amountSubscription != null && !amountSubscription.isUnsubscribed()) {
            // Once focus is lost the filter is stopped, so text set while the field is unfocused,
            // for example by setAmount, is not checked.
            amountSubscription.unsubscribe();
        }
    }

    /**
     * Fires on every text change, including changes made by setAmount and by the focus filter's
     * deletions.
     */
    @OnTextChanged(R.id.amount_edit_text)
    protected void onAmountChanged() {
        // clear error on any input
        amountInputLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // The text is parsed with MoneyUtil and checked against the minimum. On rejection, focus goes
        // back to the field, where the error is shown.
        if (!presenter.validateAmount(MoneyUtil.getIntFromMoneyStringValue(amountEditText.getText().toString()))) {
            amountEditText.requestFocus();
        } else {
            int amountValue = MoneyUtil.getIntFromMoneyStringValue(amountEditText.getText().toString());

            // The request runs asynchronously; the presenter closes the screen only when it
            // succeeds.
            presenter.sendInvoice(amountValue);

            // The click event is logged as soon as the request is started, whatever its later
            // outcome.
            Application.applicationComponent().analytics().logClickEvent("start_payment");
        }
    }

    @Override
    public void setSource(String text, @DrawableRes int iconId) {
        sourceTextView.setText(text);
        // Only positive resource ids are applied. The presenter passes -1 for the payer source,
        // which leaves the current image unchanged.
        if (iconId > 0) {
            sourceImageView.setImageResource(iconId);
        }
    }

    @Override
    public void setDestination(String text, @DrawableRes int iconId) {
        destinationTextView.setText(text);
        if (iconId > 0) {
            destinationImageView.setImageResource(iconId);
        }
    }

    @Override
    public void showAmountError(@StringRes int errorResId, Object... args) {
        amountInputLayout.setError(getString(errorResId, args));
    }

    @Override
    public void setAmount(int amountValue) {
        // Zero empties the field instead of showing a formatted zero, so the minimum-amount hint
        // stays visible.
        if (amountValue != 0) {
            amountEditText.setText(MoneyUtil.formatMoney(amountValue));
        } else {
            amountEditText.getText().clear();
        }
    }

    @Override
    public void setCurrency(CurrencyType currencyType) {
        // Stored in currencySymbol as well as shown beside the amount.
        currencySymbol = currencyType.getSymbol(getContext());
        amountCurrencyTextView.setText(currencySymbol);
    }


    @Override
    public void showDeleteMessage(String payerPhone) {
        // Shows a toast with the formatted payer number substituted into the message resource.
        new ToastBuilder(getActivity())
                .setMessage(getString(R.string.fr_invoiceamount_sendInvoice_message, payerPhone))
                .show();
    }

    @Override
    public void setAmountHint(String minValue) {
        // Receives the minimum already formatted, so the empty field shows the lowest accepted
        // amount.
        amountEditText.setHint(minValue);
    }
}
