/*
 * Turns the confirmed phone number into a login destination on the injected payment request, then
 * sends the view on to the amount step.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountFragment;

import javax.inject.Inject;

public class Card2LoginNumberPresenter extends BasePresenter<ICard2LoginNumberView>
        implements ICard2LoginNumberPresenter {

    @Inject
    protected StartPaymentRtDTO startPaymentRtDTO;


    @Inject
    public Card2LoginNumberPresenter(Authenticator authenticator) {
        super(authenticator);
    }


    @Override
    public void setNumberPhone(String numberPhone) {
        // The number is stored as the login of a login-type destination, replacing any destination
        // previously set on the request; only after that is the amount screen opened.
        DstCardInfoRtDTO dst = new DstCardInfoRtDTO(EnumDstFunds.login);
        dst.setLogin(numberPhone);
        startPaymentRtDTO.setDst(dst);
        view.openFragment(Card2LoginAmountFragment.newInstance());
    }
}
