package com.renbetor.sendme.view.payment.card2wallet.redirect;

import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;

/**
 * Redirect step of the e-wallet top-up; the title is the payment's full title from the menu.
 */
public class Card2WalletRedirectFragment extends BaseRedirectFragment {

    public static Card2WalletRedirectFragment newInstance() {
        return new Card2WalletRedirectFragment();
    }
}
