/*
 * Prepares and validates a card-to-invoice payment from an injected start-payment request and
 * invoice. The constructor looks up the source card and its BIN data once, and bindView fills the
 * view with the source card, the amount and the payee. Before a payment starts, isPaymentValid
 * adds a cardholder check for source cards whose BIN country code is "BLR". That check fills the
 * request's name parameters from stored data or from a dialog. handlePaymentState routes redirect
 * and result states to their screens and leaves the rest to the base presenter.
 */
package com.renbetor.sendme.view.invoice.payment.amount;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.invoice.payment.redirect.Card2InvoiceRedirectFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;
import com.renbetor.sendme.view.payment.base.amount.PaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import javax.inject.Inject;

public class Card2InvoiceAmountPresenter
        extends PaymentAmountPresenter<ICard2InvoiceAmountView>
        implements IPaymentAmountPresenter<ICard2InvoiceAmountView> {

    /**
     * Invoice being paid; its payee is shown as the destination, and its pay-to card's country
     * decides domestic or international in getPaymentId.
     */
    InvoiceDTO invoice;

    /**
     * Set only through setPayerNumber, which ignores null or empty input and keeps the previous
     * value.
     */
    String payerNumber;

    protected IInvoiceLogic invoiceLogic;

    protected ICardsLogic cardsLogic;

    /**
     * Looked up once in the constructor; null unless the source is a saved card of type card_id.
     */
    private CardBasicDTO srcCard = null;
    /**
     * BIN lookup result for the source, also taken once; when it is null, checkSourceCardholder
     * passes at once and getPaymentId returns null.
     */
    private BinDTO srcBinInfo = null;

    @Inject
    Card2InvoiceAmountPresenter(Authenticator authenticator,
                                StartPaymentRtDTO startPaymentRtDTO,
                                InvoiceDTO invoice,
                                ICommissionLogic commissionLogic,
                                IPaymentLogic paymentLogic,
                                PaymentDirectionLogic paymentDirectionLogic,
                                ICardsLogic cardsLogic,
                                IInvoiceLogic invoiceLogic) {
        super(authenticator, startPaymentRtDTO, commissionLogic, paymentLogic, paymentDirectionLogic, cardsLogic);
        this.invoice = invoice;
        this.invoiceLogic = invoiceLogic;
        // cardsLogic must be assigned before getSrcCard and getSrcBinInfo run below, since both
        // read this field.
        this.cardsLogic = cardsLogic;

        this.srcCard = getSrcCard();
        this.srcBinInfo = getSrcBinInfo();
    }

    @Override
    public void bindView(final ICard2InvoiceAmountView view) {
        super.bindView(view);

        // A saved card is shown by its title and PAN through getCardName; otherwise the request's
        // PAN is formatted.
        if (srcCard != null) {
            view.setSource(CardsUtils.getCardName(srcCard.getTitle(), srcCard.getPan(), 17),
                    CardType.cardTypeByPan(srcCard.getPan()).getSmallIcon());
        } else {
            view.setSource(CardsUtils.formatPan(startPaymentRtDTO.getSrc().getPan()),
                    CardType.cardTypeByPan(startPaymentRtDTO.getSrc().getPan()).getSmallIcon());
        }

        // The request amount is divided by 100 with integer division, so 12345 becomes 123 and the
        // remainder is dropped; the view clears the field when the result is 0.
        int amount = Integer.valueOf(startPaymentRtDTO.getAmount()) / 100;
        view.setAmount(amount);
        // The payee is shown formatted as a phone number, with the invoice icon.
        view.setDestination(MyPhoneNumberUtils.formatNumber(view.context(), invoice.getPayee()),
                R.drawable.ic_tabbar_invoice_active);
    }

    public void setPayerNumber(String payerNumber) {
        if(!TextUtils.isEmpty(payerNumber)) {
            this.payerNumber = payerNumber;
        }
    }

    @Override
    public String getPaymentId() {
        // Builds an analytics id such as Card2Card_BLR_int when the source BIN country differs
        // from the invoice card's country, or Card2Card_BLR_dom when they match; TextUtils.equals
        // counts two null codes as equal, which gives dom.
        if (invoice != null && srcBinInfo != null) {
            boolean isInternational = !TextUtils.equals(srcBinInfo.getCountryCode(), invoice.getPayToCard().getCountryCode());

            return "Card2Card" + "_" + srcBinInfo.getCountryCode() + "_" + (isInternational ? "int" : "dom");
        }

        return null;
    }

    @Override
    protected CurrencyType getCurrency() {
        return CurrencyType.getType(startPaymentRtDTO.getCurrency());
    }

    @Override
    protected boolean isPaymentValid() {
        // The && skips the cardholder check, and so its dialog, when base validation already
        // fails.
        return super.isPaymentValid()
                && checkSourceCardholder();
    }

    @Override
    protected void handlePaymentState(final PaymentStateDTO paymentStateDTO) {
        // The static clearFields flag is set for every state before dispatch, including states
        // passed to the base class.
        PaymentMainUnauthFragment.clearFields = true;

        switch (paymentStateDTO.getState()) {
            case REDIRECT:
                view.openFragment(Card2InvoiceRedirectFragment.newInstance());
                break;
            case RESULT:
                view.openFragment(PaymentResultFragment.newInstance());
                Application.applicationComponent()
                        .analytics()
                        .logPaymentResult(paymentStateDTO.getResult().getStatus().toString());
                break;
            default:
                super.handlePaymentState(paymentStateDTO);
        }
    }

    /**
     * Returns true when no name is needed or a name can be found, trying in order: a non-BLR or
     * unknown BIN, both parameters already present, a cardholder on the request source, and a
     * cardholder in the saved card's details. Each find writes the first and second parts of
     * splitCardholder as params.srcName and params.srcLastname.
     */
    private boolean checkSourceCardholder() {
        if (srcBinInfo == null || !"BLR".equals(srcBinInfo.getCountryCode())) {
            return true;
        }
        if (startPaymentRtDTO.getParameter("params.srcName") != null &&
                startPaymentRtDTO.getParameter("params.srcLastname") != null) {
            return true;
        }
        if (startPaymentRtDTO.getSrc().getCardholder() != null) {
            String[] parts = CardsUtils.splitCardholder(startPaymentRtDTO.getSrc().getCardholder());
            startPaymentRtDTO.putParameter("params.srcName", parts[0]);
            startPaymentRtDTO.putParameter("params.srcLastname", parts[1]);
            return true;
        }
        if (startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {
            // Card details are fetched again here rather than taken from srcCard.
            CardBasicDTO card = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            if (card != null && card.getCardholder() != null) {
                String[] parts = CardsUtils.splitCardholder(card.getCardholder());
                startPaymentRtDTO.putParameter("params.srcName", parts[0]);
                startPaymentRtDTO.putParameter("params.srcLastname", parts[1]);
                return true;
            }
        }
        // When no name is stored, the user is asked and false stops this attempt; the listener
        // writes both parameters and calls startPayment again, so a later cardholder check finds
        // them and passes.
        view.showSourceCardholderDialog(new IPaymentAmountView.OnValueListener() {
            @Override
            public void onValueEntered(String value) {
                String[] parts = CardsUtils.splitCardholder(value);
                startPaymentRtDTO.putParameter("params.srcName", parts[0]);
                startPaymentRtDTO.putParameter("params.srcLastname", parts[1]);
                startPayment();
            }
        });
        return false;
    }

    private CardBasicDTO getSrcCard() {
        // Only a saved-card source (card_id) has details to fetch; any other type yields null.
        switch (startPaymentRtDTO.getSrc().getType()) {
            case card_id:
                return cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            default:
                return null;
        }
    }

    private BinDTO getSrcBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }

    @Override
    public Country getSrcCountry() {
        // Does a fresh BIN lookup instead of using srcBinInfo, and falls back to Country.RUS when
        // the lookup returns null.
        BinDTO bin = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
        if (bin != null) {
            return Country.valueOf(bin.getCountryCode());
        }
        return Country.RUS;
    }
}
