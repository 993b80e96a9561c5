/*
 * Declares a Dagger subcomponent that fills the injected members of the three card registration
 * screens from CardRegistrationModule. Objects bound in CardRegistrationScope live as long as one
 * component instance.
 */
package com.renbetor.sendme.dagger.component;

import com.renbetor.sendme.dagger.module.CardRegistrationModule;
import com.renbetor.sendme.dagger.scope.CardRegistrationScope;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationFragment;

import dagger.Subcomponent;

@CardRegistrationScope
@Subcomponent(modules = { CardRegistrationModule.class })
public interface CardRegistrationComponent {

    void inject(CardRegistrationFragment target);

    void inject(CardRedirectFragment target);

    void inject(CardConfirmationFragment target);

}
