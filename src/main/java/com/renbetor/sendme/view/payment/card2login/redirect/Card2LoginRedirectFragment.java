/*
 * Redirect screen for the card-to-login payment that keeps all BaseRedirectFragment behaviour and
 * only supplies its own title text.
 */
package com.renbetor.sendme.view.payment.card2login.redirect;

import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;

public class Card2LoginRedirectFragment extends BaseRedirectFragment {

    public static Card2LoginRedirectFragment newInstance() {
        return new Card2LoginRedirectFragment();
    }

    @Override
    public String getTitle() {
        return "По номеру телефона";
    }
}
