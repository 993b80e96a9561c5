/*
 * Builds on BaseRedirectFragment for this transfer flow, supplying its screen title and, when
 * openResultScreen is called, opening a new Card2CashKazpostResultFragment as the next screen.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.redirect;

import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.result.v2.Card2CashKazpostResultFragment;

public class Card2CashKazpostRedirectFragment extends BaseRedirectFragment {

    public static Card2CashKazpostRedirectFragment newInstance() {
        return new Card2CashKazpostRedirectFragment();
    }

    @Override
    public void openResultScreen() {
        openFragment(Card2CashKazpostResultFragment.newInstance());
    }

    @Override
    public String getTitle() {
        return "С карты в наличные";
    }
}
