/*
 * Drives the payer-number screen. On binding, it loads the user's invoices and shows up to five
 * distinct recent payers. On Next, it checks the entered number, looks up the default card, and
 * either asks the view to confirm that card or opens card selection. Work goes through
 * compositeSubscription and the setDefaultSettings transformer from the base presenter, and
 * failures are passed to handleError. All view calls assume a bound view.
 */
package com.renbetor.sendme.view.invoice.create.number;

import android.text.TextUtils;
import android.util.Log;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardFragment;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.create.model.PreviousInvoice;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class InvoiceNumberPresenter extends BasePresenter<IInvoiceNumberView> implements IInvoiceNumberPresenter {

    ICardsLogic cardsLogic;
    IInvoiceLogic invoiceLogic;

    InvoiceDTO invoice;


    public InvoiceNumberPresenter(Authenticator authenticator, ICardsLogic cardsLogic, IInvoiceLogic invoiceLogic, InvoiceDTO invoice) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
        this.invoiceLogic = invoiceLogic;
        this.invoice = invoice;
    }

    @Override
    public void bindView(IInvoiceNumberView view) {
        // Super runs first so the view is set before the list subscription can call back.
        super.bindView(view);

        // Payers [A, B, A, C, D, E, F] become invoices for A, B, C, D, E, because distinct keeps
        // the first invoice per payer and the limit stops after five.
        compositeSubscription.add(
                invoiceLogic.getFullInvoiceList()
                        .compose(this.<List<InvoiceDTO>>setDefaultSettings())
                        .flatMap(new Func1<List<InvoiceDTO>, Observable<List<InvoiceDTO>>>() {
                            @Override
                            public Observable<List<InvoiceDTO>> call(List<InvoiceDTO> fullInvoiceList) {
                                // Keep one invoice per payer
                                return Observable
                                        .from(fullInvoiceList)
                                        .distinct(new Func1<InvoiceDTO, String>() {
                                            @Override
                                            public String call(InvoiceDTO invoice) {
                                                // Invoices are compared only by the payer string, so
                                                // the same number written differently counts as
                                                // separate payers.
                                                return invoice.getPayer();
                                            }
                                        })
                                        .limit(5)
                                        .toList();
                            }
                        })
                        .limit(5)
                        .subscribe(
                                new Action1<List<InvoiceDTO>>() {
                                    @Override
                                    public void call(List<InvoiceDTO> list) {
                                        handleList(list);
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }
                                }
                        )
        );
    }

    /**
     * Turns each payer into a PreviousInvoice whose title is the number formatted with the view's
     * context; a null list is ignored and leaves the view untouched.
     */
    final void handleList(List<InvoiceDTO> list) {
        if (list == null) {
            return;
        }
        Log.i("", "");

        List<PreviousInvoice> listInvoice = new ArrayList<>();


        // The order of the source list is kept in the view.
        for (int i = 0; i < list.size(); i++) {
            String phoneNumber = MyPhoneNumberUtils.formatNumber(view.context(), list.get(i).getPayer());
            listInvoice.add(new PreviousInvoice(phoneNumber));
        }

        view.setLastInvoiceList(listInvoice);
    }


    @Override
    public void openNextScreen(final String phoneNumber) {
        // Invalid input has already shown an error on the form, so nothing is loaded.
        if (!isCorrectNumber(phoneNumber)) {
            return;
        }
        compositeSubscription.add(
                cardsLogic.getDefaultCard()
                        .compose(this.<CardBasicDTO>setDefaultSettings())
                        .subscribe(new Action1<CardBasicDTO>() {
                            @Override
                            public void call(CardBasicDTO defaultCard) {
                                // A null default card means none is set, so the user goes straight
                                // to choosing one.
                                if (defaultCard != null) {
                                    view.chooseDefaultCardDialog(defaultCard.getTitle(), defaultCard, phoneNumber);
                                } else {
                                    openChooseCardScreen(phoneNumber);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }
                        }));
    }

    /**
     * Checks run in order. An empty number, or one equal to the signed-in user's own number, gives
     * the generic error. Otherwise the region derived from the number must match a known Country,
     * or the error lists all supported countries separated by commas.
     */
    private boolean isCorrectNumber(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber) ||
                TextUtils.equals(phoneNumber, authenticator.getMsisdn())) {

            view.getNumberForm().showIncorrectlyNumberError();
            return false;
        }

        String regionCode = MyPhoneNumberUtils.getRegionCode(phoneNumber);

        Country country = Country.getCountryBYIsoCode(regionCode);
        if (country == null) {
            view.getNumberForm().showNumberError(
                    view.context().getString(R.string.fr_invoicenumber_phonenumber_country_error,
                            Country.getCountryList(", ")));

            return false;
        }

        return true;
    }

    @Override
    public void openChooseCardScreen(String phoneNumber) {
        // Opens card selection carrying only the number; no card is chosen yet.
        view.openFragment(InvoiceCarouselCardFragment.newInstance(phoneNumber));
    }

    @Override
    public void openAmountScreen(CardBasicDTO defaultCard, String phoneNumber) {
        // Opens amount entry with both the number and the already confirmed card.
        view.openFragment(InvoiceAmountFragment.newInstance(phoneNumber, defaultCard));
    }
}
