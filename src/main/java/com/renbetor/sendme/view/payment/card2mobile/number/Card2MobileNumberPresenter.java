/*
 * Number step of the card-to-mobile top-up. It records the chosen operator and, once the view
 * submits a number, writes the operator alias as the payment id and the number into the shared
 * StartPaymentRtDTO, then opens the amount screen that reads them back.
 */
package com.renbetor.sendme.view.payment.card2mobile.number;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.utils.mobilephone.RussianOperators;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.MobileProvider;

import javax.inject.Inject;

/**
 * Платеж "Пополнение телефона с карты"
 *
 * Ввод мобильного номера
 *
 */
public class Card2MobileNumberPresenter extends BasePresenter<ICard2MobileNumberView> implements ICard2MobileNumberPresenter {

    private OpenApi openApi;

    /**
     * Stays null until setProvider is called. setNumber dereferences it, so a provider must be set
     * before a number is submitted.
     */
    private MobileProvider selectedProvider = null;
    private StartPaymentRtDTO startPaymentRtDTO;
    private MenuWorker menuWorker;

    @Inject
    public Card2MobileNumberPresenter(OpenApi openApi, ICardsLogic cardsLogic, MenuWorker menuWorker, StartPaymentRtDTO startPaymentRtDTO) { // ICardsLogic - не удалять!!!

        super(openApi.authenticator());

        this.openApi = openApi;
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.menuWorker = menuWorker;
    }

    @Override
    public void bindView(ICard2MobileNumberView view) {
        super.bindView(view);
    }

    @Override
    public void setProvider(MobileProvider provider) {
        selectedProvider = provider;
    }

    @Override
    public void setNumber(String number) {

        // Example: "+7 (912) 345-67-89" becomes "79123456789" before it is passed to
        // getNumberWothoutCountryCode.
        number = getNumber(number);

        startPaymentRtDTO.setPaymentId(selectedProvider.alias);
        startPaymentRtDTO.putParameter("params.e_param1", RussianOperators.getNumberWothoutCountryCode(number));

        view.openFragment(Card2MobileAmountFragment.newInstance());
    }

    @Override
    public String getNumber(String number) {
        // Removes every non-digit character; an empty input yields an empty string.
        return number.replaceAll("\\D", "");
    }
}
