/*
 * Holds the state of one invoice request and turns the user's input into an invoice creation call.
 * setCardToPay stores the card to pay, shows it as the destination, picks the currency from the
 * card's BIN country and looks up the minimum amount in the cached payment menu. setPayerNumber
 * stores and shows the payer. validateAmount compares an amount with that minimum. sendInvoice
 * posts the request; on success it shows a message and clears the fragment stack, and on failure
 * it passes the error to handleError. The setters call the view directly, so bindView must come
 * first.
 */
package com.renbetor.sendme.view.invoice.create.amount;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class InvoiceAmountPresenter extends BasePresenter<IInvoiceAmountView>
        implements IInvoiceAmountPresenter {
    String payerNumber;
    CardBasicDTO cardToPay;

    /**
     * Minimum in minor units. It stays 0 until a matching menu item sets it, so until then
     * validateAmount accepts any amount of zero or more.
     */
    int minAmount = 0;

    IInvoiceLogic invoiceLogic;
    private MenuWorker menuWorker;

    public InvoiceAmountPresenter(Authenticator orm, IInvoiceLogic invoiceLogic, MenuWorker menuWorker) {
        super(orm);
        this.invoiceLogic = invoiceLogic;
        this.menuWorker = menuWorker;
    }

    @Override
    public void bindView(IInvoiceAmountView view) {
        super.bindView(view);
    }

    @Override
    public void setCardToPay(CardBasicDTO cardToPay) {
        if (cardToPay != null) {
            this.cardToPay = cardToPay;
            view.setDestination(cardToPay.getTitle(), CardType.cardTypeByPan(cardToPay.getPan()).getSmallIcon());
            view.setCurrency(getCurrency());
        }
        // Observable.just wraps the already cached list, so handlePaymentMenu runs synchronously
        // during subscribe. The lookup runs even when the card is null; getPaymentId then returns
        // null.
        compositeSubscription.add(Observable.just(menuWorker.getCachedPaymentMenuItems())
                .subscribe(
                        menuList -> handlePaymentMenu(menuList),
                        throwable -> throwable.printStackTrace()
                )
        );
    }

    /**
     * Scans the menu for the payment whose alias equals getPaymentId(), compared with
     * TextUtils.equals, which also treats two nulls as equal.
     */
    public void handlePaymentMenu(List<PaymentMenuItemDTO> menuList) {
        String paymentId = getPaymentId();
        for (PaymentMenuItemDTO menuItem : menuList) {
            PaymentDTO paymentDTO = menuItem.getPayment();
            if (paymentDTO != null && TextUtils.equals(paymentDTO.getAlias(), paymentId)) {
                HashMap<String, String> formatOptions = menuItem.getPayment().getAmountParameter().getFormat().getFormatOptions();
                if(formatOptions != null){
                    // minValue is in minor units and is shown in whole units, for example "150"
                    // gives "1.50". Only the first matching item that has format options is used.
                    minAmount = Integer.valueOf(formatOptions.get("minValue"));
                    view.setAmountHint(MoneyUtil.formatMoney(minAmount));
                    return;
                }
            }
        }
    }

    protected String getPaymentId() {
        if (cardToPay != null && cardToPay.getBinDTO() != null) {
            // A card whose BIN country code is X gives the alias "Card2Card_X_dom".
            return "Card2Card_" + cardToPay.getBinDTO().getCountryCode() + "_dom";
        }
        return null;
    }

    @Override
    public void setPayerNumber(String paynerNumber) {
        // A null or empty number is ignored, leaving any earlier number and source label in place.
        if (!TextUtils.isEmpty(paynerNumber)) {
            this.payerNumber = paynerNumber;
            // The -1 icon id makes setSource keep its current image, since only positive ids are
            // applied.
            view.setSource(MyPhoneNumberUtils.formatNumber(view.context(), payerNumber), -1);
        }
    }

    @Override
    public boolean validateAmount(int amount) {
        // Both values are minor units, so an amount equal to the minimum is accepted.
        if (amount < minAmount) {
            view.showAmountError(R.string.fr_invoiceamount_error_amount_min, MoneyUtil.formatMoney(minAmount));
            return false;
        }
        return true;
    }

    protected CurrencyType getCurrency() {
        // Falls back to CurrencyType.UNKNOWN when the card, its BIN data or a Country entry for
        // the code is missing; when an entry is found, Country.getType is called twice.
        return (cardToPay != null && cardToPay.getBinDTO() != null &&  Country.getType(cardToPay.getBinDTO().getCountryCode()) != null) ? Country.getType(cardToPay.getBinDTO().getCountryCode()).currency : CurrencyType.UNKNOWN;
    }
    @Override
    public void sendInvoice(int amount) {
        // The amount is sent in the minor units parsed by the fragment, and the currency as
        // CurrencyType.toString().
        compositeSubscription.add(invoiceLogic.createInvoice(payerNumber, cardToPay.getId(), amount, getCurrency().toString())
                .compose(setDefaultSettingsWithProgress())
                .subscribe(dto -> {
                    view.showDeleteMessage(MyPhoneNumberUtils.formatNumber(view.context(), payerNumber));
                    // On success the toast is shown first, then the whole fragment stack is
                    // cleared, ending the invoice flow.
                    view.clearFragmentStack();
                }, throwable -> {
                    handleError(throwable);
                })
        );
    }

}
