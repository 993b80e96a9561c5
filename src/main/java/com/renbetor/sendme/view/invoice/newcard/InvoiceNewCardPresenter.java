/*
 * Drives the invoice card-entry screen in two directions: creating an invoice or paying one.
 * bindView takes the payer from the injected invoice and sets the toolbar title for the direction.
 * Once the base class accepts a card, given by full number or by stored id, the presenter opens
 * the amount screen that matches the direction. When paying, it compares the currency of the
 * card's issuing country, taken from BIN data, with the invoice currency and shows a localized
 * error if they differ.
 */
package com.renbetor.sendme.view.invoice.newcard;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.newcard.src.BaseCardPresenter;
import com.renbetor.sendme.view.invoice.newcard.src.IBaseCardView;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountFragment;

import javax.inject.Inject;

public class InvoiceNewCardPresenter extends BaseCardPresenter {

    /**
     * Taken from the invoice payer and replaced only by a non-empty value.
     */
    String payerNumber;

    PaymentDirectionLogic.Direction action;
    protected CardBasicDTO card = null;
    InvoiceDTO invoiceDTO;

    @Inject
    public InvoiceNewCardPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO, InvoiceDTO invoiceDTO, ICardsLogic cardsLogic, IBankResLogic logic,  PaymentDirectionLogic.Direction action) {
        super(authenticator, startPaymentRtDTO, cardsLogic, logic);
        this.invoiceDTO = invoiceDTO;
        this.action = action;
    }

    @Override
    public void bindView(IBaseCardView view) {
        // The base binding runs first, because setTitle and the later callbacks go through view.
        super.bindView(view);

        setPayerNumber(invoiceDTO.getPayer());
        setTitle();

    }

    public void setPayerNumber(String number) {
        // Null or empty input is ignored, so an earlier payer number is kept.
        if (!TextUtils.isEmpty(number)) {
            payerNumber = number;
        }
    }

    public void setAction(PaymentDirectionLogic.Direction action) {
        this.action = action;
        setTitle();
    }

    public void setTitle() {
        // Switching on a null action throws NullPointerException; any direction other than these
        // two cases leaves the title unchanged.
        switch (action) {
            case CREATE_INVOICE:
                view.setActionBarTitle(R.string.toolbar_title__invoce);
                break;
            case PAY_INVOICE:
                view.setActionBarTitle(R.string.toolbar_title__invoce_pay);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSrcCard(String pan, String expiry, String csc, String cardholder) {
        super.setSrcCard(pan, expiry, csc, cardholder);

        openNextFragment();
    }

    @Override
    public void setSrcCardId(String expiry, String csc, String cardholder) {
        super.setSrcCardId(expiry, csc, cardholder);

        openNextFragment();
    }

    @Override
    protected void handleBinInfo(String pan, BinDTO binInfo, boolean isCardIdInitialized) {
        super.handleBinInfo(pan, binInfo, isCardIdInitialized);
        if(action == PaymentDirectionLogic.Direction.PAY_INVOICE) {
            // A null BIN, an unknown country or a matching currency name ends the check, so a
            // message is considered only for a known country whose currency differs from the
            // invoice currency.
            if (binInfo != null && Country.getType(binInfo.getCountryCode()) != null && !Country.getType(binInfo.getCountryCode()).currency.name().equals(invoiceDTO.getCurrency())) {
                Country cc = Country.getCountryByCurrency(invoiceDTO.getCurrency());
                if (cc != null) {
                    // The message is looked up by name: for a country constant named X the key is
                    // fr_invoice_pay_new_card_X. getIdentifier returns 0 when no such string
                    // exists, and then nothing is shown.
                    int resId = view.context().getResources().getIdentifier("fr_invoice_pay_new_card_" + cc.name(), "string", view.context().getPackageName());
                    if (resId > 0) {
                        view.showPanError(resId);
                    }
                }
            }
        }
    }

    @Override
    public boolean validatePan(String pan) {
        // This check does not look at action. A mismatch returns false even when no message
        // resource is found, and it skips the base validation.
        if(srcBinInfo != null && Country.getType(srcBinInfo.getCountryCode()) != null && !Country.getType(srcBinInfo.getCountryCode()).currency.name().equals(invoiceDTO.getCurrency())) {
            Country cc = Country.getCountryByCurrency(invoiceDTO.getCurrency());
            if(cc != null) {
                int resId = view.context().getResources().getIdentifier("fr_invoice_pay_new_card_" + cc.name(), "string", view.context().getPackageName());
                if(resId > 0) {
                    view.showPanError(resId);
                }
            }

            return false;
        }

        return super.validatePan(pan);
    }

    /**
     * Runs only after the base class has handled the card. Both cases pass the payer number on;
     * creation also passes card, which this class leaves at null.
     */
    private void openNextFragment() {
        switch (action) {
            case PAY_INVOICE:
                view.openFragment(Card2InvoiceAmountFragment.newInstance(payerNumber));
                break;
            case CREATE_INVOICE:
                view.openFragment(InvoiceAmountFragment.newInstance(payerNumber, card));
                break;
            default:
                break;
        }
    }
}
