/*
 * Receives the redirect presenter's state outcomes: OFFER shows amount, commission and currency,
 * REDIRECT loads a URL, RESULT opens the result screen.
 */
package com.renbetor.sendme.view.payment.base.redirect;

import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.view.base.IBaseView;

/**
 * Интерфейс базового отображения шага оплаты по редиректу
 **/
public interface IBaseRedirectView extends IBaseView {
    void loadUrl(String url);

    void showOffer(int amount, int commission, CurrencyType currencyType);

    void openResultScreen();
}
