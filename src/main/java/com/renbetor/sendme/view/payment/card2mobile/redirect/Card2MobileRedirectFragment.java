/*
 * Supplies the redirect screen for the card-to-mobile payment by reusing the base redirect
 * fragment and overriding only its fixed title.
 */
package com.renbetor.sendme.view.payment.card2mobile.redirect;

import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;

public class Card2MobileRedirectFragment extends BaseRedirectFragment {

    public static Card2MobileRedirectFragment newInstance() {
        return new Card2MobileRedirectFragment();
    }

    @Override
    public String getTitle() {
        return "На номер телефона";
    }
}
