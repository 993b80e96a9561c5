/*
 * The contract the account presenter uses to push the title, parameter definitions and saved
 * values into the screen and to read the entered values back.
 */
package com.renbetor.sendme.view.payment.card2wallet.account;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface ICard2WalletAccountView extends IBaseView{

	void setTitle(String string);

	void onPaymentParamsValues(HashMap<String, String> map);

	void onPaymentParamsLoaded(List<PaymentParameterDTO> parameters);

    HashMap<String, Object> getParamsForPayment();
}
