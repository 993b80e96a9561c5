package com.renbetor.sendme.view.payment.card2card.redirect;

import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;

/**
 * Redirect step of the card-to-card payment; only the title is set here.
 */
public class Card2CardRedirectFragment extends BaseRedirectFragment {

    public static Card2CardRedirectFragment newInstance() {
        return new Card2CardRedirectFragment();
    }

    @Override
    public String getTitle() {
        return "С карты на карту";
    }
}
