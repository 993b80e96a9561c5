/*
 * View contract for the start step; it adds nothing to the base registration view.
 */
package com.renbetor.sendme.view.cards.registration.start;

import com.renbetor.sendme.view.cards.registration.IBaseCardRegistrationView;

public interface ICardRegistrationView extends IBaseCardRegistrationView {
}
