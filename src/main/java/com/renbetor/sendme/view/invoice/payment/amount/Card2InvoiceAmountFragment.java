/*
 * Shows the amount step for paying an invoice by card, with the injected
 * Card2InvoiceAmountPresenter driving the view through the ICard2InvoiceAmountView callbacks.
 * onCreate injects the presenter. onViewCreated sets the invoice title, turns the offer text into
 * a link that logs an analytics click and opens the offer URL, and locks the amount field so that
 * only setAmount fills it. When the presenter needs the payer's name it calls
 * showSourceCardholderDialog, whose listener receives a validated "NAME SURNAME" string. The next
 * button logs a click event and asks the presenter to start the payment.
 */
package com.renbetor.sendme.view.invoice.payment.amount;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.SimpleTextWatcher;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

import javax.inject.Inject;

public class Card2InvoiceAmountFragment
        extends BaseAmountFragment
        implements ICard2InvoiceAmountView {

    /**
     * Argument key under which newInstance(String) stores the payer number in the fragment's
     * arguments Bundle.
     */
    public static final String PAYER_NUMBER = "payerNumber";

    @Inject
    protected Card2InvoiceAmountPresenter presenter;

    /**
     * Returns the field filled by injection in onCreate; before that has run it is still null.
     */
    @NonNull
    @Override
    protected IPaymentAmountPresenter getPresenter() {
        return presenter;
    }

    /**
     * Creates a fragment with no arguments, so no payer number is stored.
     */
    public static Card2InvoiceAmountFragment newInstance() {
        return new Card2InvoiceAmountFragment();
    }

    /**
     * Puts payerNumber into a new arguments Bundle under PAYER_NUMBER.
     */
    public static Card2InvoiceAmountFragment newInstance(final String payerNumber) {
        final Card2InvoiceAmountFragment fragment = new Card2InvoiceAmountFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(PAYER_NUMBER, payerNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, after super.onCreate and before the presenter is used,
        // because getPresenter and the click handlers read the presenter field directly.
        getPaymentComponent().inject(Card2InvoiceAmountFragment.this);
    }

    @Override
    public void onViewCreated(final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText(R.string.toolbar_title__invoce_pay);

        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so
        // older devices fall back to the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offerTextView.setText(Html.fromHtml(getString(R.string.card2card__offert), Html.FROM_HTML_MODE_LEGACY));
        } else {
            offerTextView.setText(Html.fromHtml(getString(R.string.card2card__offert)));
        }
        offerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click is logged before the link is launched, so it is counted even if no
                    // activity can open it; when getPaymentId returns null, string concatenation
                    // makes the event name end in the text null.
                    Application.applicationComponent()
                            .analytics()
                            .logClickEvent("offer_link_from_" + presenter.getPaymentId());

                    // Opens the offer URL with ACTION_VIEW; if no installed app handles it, the
                    // ActivityNotFoundException is printed and the click otherwise does nothing.
                    Uri address = Uri.parse(getString(R.string.url_offer));
                    Intent intent = new Intent(Intent.ACTION_VIEW, address);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // The amount comes from the invoice through the presenter's setAmount, so the user cannot
        // edit it here.
        amountEditText.setEnabled(false);
    }

    @Override
    public void setDestination(final String text, final int iconRes) {
        super.setDestination(text, iconRes);
    }

    @Override
    public void showDestinationCardholderDialog(@NonNull IPaymentAmountView.OnValueListener listener) {
    }

    /**
     * Builds a dialog asking for the source cardholder name; the listener is called only after the
     * entry passes validation, and cancel dismisses the dialog without calling it.
     */
    @Override
    public void showSourceCardholderDialog(@NonNull final IPaymentAmountView.OnValueListener listener) {
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_enter_src_cardholder, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();

        final TextInputLayout cardholderInputLayout = (TextInputLayout) view.findViewById(R.id.cardholder_input_layout);
        final EditText text = (EditText) view.findViewById(R.id.cardholder_edit_text);
        final Button button = (Button) view.findViewById(R.id.next_button);
        final Button button1 = (Button) view.findViewById(R.id.cancel_button);

        // Input is upper-cased as it is typed and capped at the cardholder__max_length integer
        // resource.
        text.setFilters(new InputFilter[]{
                new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.cardholder__max_length))
        });
        // Any edit clears the error left by the last failed submit.
        text.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardholderInputLayout.setErrorEnabled(false);
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: "  IVAN   PETROV " is trimmed, then runs of two or more whitespace
                // characters become one space, giving "IVAN PETROV". That splits into two words of
                // lengths 4 and 6, both within 2 to 20, so the string reaches the listener; "I
                // PETROV" fails the length check, and a one- or three-word entry gets the
                // empty-name error.
                final String cardholder = text.getText().toString().trim();

                if (cardholder.length() == 0) {
                    cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_empty));
                } else {
                    // collapse repeated spaces; exactly two words (name and surname) are expected
                    String result = cardholder.replaceAll("\\s{2,}", " ");
                    // A single tab between words is neither collapsed nor a split point, so such
                    // an entry counts as one word.
                    String[] parts = result.split(" ");
                    if (parts.length == 2) {
                        if (parts[0].length() < 2 ||
                                parts[0].length() > 20 ||
                                parts[1].length() < 2 ||
                                parts[1].length() > 20) {
                            cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_wrong_length));
                        } else {
                            // The listener gets the single-spaced string, and only then does the
                            // dialog close.
                            listener.onValueEntered(result);
                            dialog.dismiss();
                        }
                    } else {
                        cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_empty));
                    }
                }
            }
        });

        // The keyboard is shown for the name field once the dialog is on screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                showKeyboard(text);
            }
        });
        dialog.show();
    }

    /**
     * Bound to the fragment layout's next_button by the view binding; it logs the start event,
     * then hands off to the presenter's startPayment.
     */
    @Override
    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        Application.applicationComponent()
                .analytics()
                .logClickEvent("start_payment_invoice");

        getPresenter().startPayment();
    }

    @Override
    public void setAmount(final int amount) {
        // Zero clears the field instead of showing 0.
        if (amount != 0) {
            amountEditText.setText(String.valueOf(amount));
        } else {
            amountEditText.getText().clear();
        }
    }
}
