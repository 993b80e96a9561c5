/*
 * Card registration view that can also load a given URL itself.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import com.renbetor.sendme.view.cards.registration.IBaseCardRegistrationView;

public interface ICardRedirectView extends IBaseCardRegistrationView {

    void loadUrl(String url);
}
