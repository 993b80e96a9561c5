/*
 * Presenter for the recipient screen. It validates each field, reports errors through the view's
 * show*Error callbacks, and on success writes the recipient parameters into the shared
 * StartPaymentRtDTO before opening the amount screen. The validators return a boolean, which both
 * the fragment and setRecipient use to stop at the first failure.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountFragment;

import javax.inject.Inject;

public class Card2CashKazpostRecipientPresenter extends BasePresenter<ICard2CashKazpostRecipientView>
        implements ICard2CashKazpostRecipientPresenter {

    /**
     * The injected payment request that setRecipient adds parameters to. Later screens can read it
     * only if they receive the same instance.
     */
    private StartPaymentRtDTO startPaymentRtDTO;
    /**
     * BinDTO returned by cardsLogic for the request's source, fixed at construction.
     */
    private BinDTO sourceBin;

    @Inject
    public Card2CashKazpostRecipientPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO,
                                              ICardsLogic cardsLogic) {
        super(authenticator);
        this.startPaymentRtDTO = startPaymentRtDTO;
        // The lookup runs once, so the source must already be set on startPaymentRtDTO when the
        // presenter is built.
        this.sourceBin = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }

    /**
     * Re-validates in the same order as the fragment and returns without side effects on the first
     * failure. The parameters are written only if all six values pass.
     */
    @Override
    public void setRecipient(String firstName, String lastName, String middleName, String phone, String address, String codeWord) {

        if (!validateLastName(lastName)) return;

        if (!validateFirstName(firstName)) return;

        if (!validateMiddleName(middleName)) return;

        if (!validatePhone(phone)) return;

        if (!validateAddress(address)) return;

        if (!validateCodeWord(codeWord)) return;

        startPaymentRtDTO.putParameter("params.rcpnLastname", lastName); //Фамилия получателя;
        startPaymentRtDTO.putParameter("params.rcpnName", firstName); //Имя получателя;
        // rcpnMidname is added only when a middle name was entered; empty or null input leaves the
        // parameter out.
        if (!TextUtils.isEmpty(middleName))
            startPaymentRtDTO.putParameter("params.rcpnMidname", middleName); //Отчество получателя;
        startPaymentRtDTO.putParameter("params.rcpnAddr", address); //Адрес доставки получателя;
        startPaymentRtDTO.putParameter("params.rcpnPhone", phone); //Мобильный телефон Получателя;
        // transfPurpose and transfType are the same for every recipient; only the other parameters
        // come from user input.
        startPaymentRtDTO.putParameter("params.transfPurpose", "01"); //Назначение перевода;
        startPaymentRtDTO.putParameter("params.transfType", "TR02"); //Тип отправляемого перевода;
        startPaymentRtDTO.putParameter("params.codeWord", codeWord);//Транзакционный пароль;

        // Uses the view bound by the fragment, so this must run between bindView and unbindView.
        view.openFragment(Card2CashKazpostAmountFragment.newInstance());
    }

    protected boolean validateLastName(String lastName) {
        if (TextUtils.isEmpty(lastName)) {
            view.showLastNameError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    protected boolean validateFirstName(String firstName) {
        if (TextUtils.isEmpty(firstName)) {
            view.showFirstNameError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    // Middle name is optional
    protected boolean validateMiddleName(String middleName) {
        return true;
    }

    /**
     * Two checks with distinct messages. Empty input gets the required-field error, and anything
     * shorter than 11 characters gets the invalid-phone error. For example, "7701123" (7
     * characters) fails, while "77011234567" passes.
     */
    protected boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.showPhoneError(R.string.kazpost_field_error_required);
            return false;
        }
        if (phone.length() < 11) {
            view.showPhoneError(R.string.kazpost_field_phone_error_invalid);
            return false;
        }
        return true;
    }

    protected boolean validateAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            view.showAddressError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    protected boolean validateCodeWord(String codeWord) {
        if (TextUtils.isEmpty(codeWord)) {
            view.showCodeWordError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }
}
