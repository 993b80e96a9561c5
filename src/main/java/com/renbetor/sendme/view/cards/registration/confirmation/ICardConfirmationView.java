/*
 * Contract for a view that shows a warning for a given card registration state.
 */
package com.renbetor.sendme.view.cards.registration.confirmation;

import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.sendme.view.base.IBaseView;

public interface ICardConfirmationView extends IBaseView {

    void showWarning(CardRegistrationStateDTO stateDTO);

}
