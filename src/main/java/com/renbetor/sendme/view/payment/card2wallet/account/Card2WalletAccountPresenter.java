/*
 * Drives the card-to-wallet account step. On bind it looks up the payment menu entry for the
 * current payment id and pushes the title, the parameter definitions and the saved values to the
 * view. On Next it writes the view's entered values back into the shared StartPaymentRtDTO and
 * opens the amount step. Values are read and written under the "params." key prefix, so returning
 * to this screen shows what was entered before.
 */
package com.renbetor.sendme.view.payment.card2wallet.account;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.utils.ListUtils;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountFragment;

import java.util.HashMap;

import javax.inject.Inject;

public class Card2WalletAccountPresenter extends BasePresenter<ICard2WalletAccountView> {

    protected PaymentDirectionLogic paymentDirectionLogic;
    protected StartPaymentRtDTO startPaymentRtDTO;
    private PaymentMenuItemDTO paymentMenu;

    @Inject
    public Card2WalletAccountPresenter(OpenApi api, PaymentDirectionLogic paymentDirectionLogic, StartPaymentRtDTO startPaymentRtDTO) {
        super(api.authenticator());

        this.paymentDirectionLogic = paymentDirectionLogic;
        this.startPaymentRtDTO = startPaymentRtDTO;
    }

    @Override
    public void bindView(ICard2WalletAccountView v) {
        super.bindView(v);

        paymentMenu = paymentDirectionLogic.getPaymentMenuByPaymentId(startPaymentRtDTO.getPaymentId());
        v.setTitle(paymentMenu.getFullTitle());
        v.onPaymentParamsLoaded(ListUtils.<PaymentParameterDTO>getListFromRealm(paymentMenu.getPayment().getParameters()));
        v.onPaymentParamsValues(startPaymentRtDTO.getParametersByTag("params."));
    }

    public void clickOnNext() {
        HashMap<String, Object> paramsForPayment = view.getParamsForPayment();

        for (String key : paramsForPayment.keySet()) {
            // For example, key "phone" is stored as "params.phone". Every value must be non-null,
            // since toString is called on it.
            startPaymentRtDTO.putParameter("params." + key, paramsForPayment.get(key).toString());
        }

        view.openFragment(new Card2WalletAmountFragment());
    }
}
