/*
 * Masterpass presenter with no behaviour of its own, injectable through its annotated constructor,
 * for views that need only the base view methods.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import javax.inject.Inject;

public class CommonMasterpassPresenter extends BaseMasterpassPresenter<ICommonMasterpassView> {

    @Inject
    public CommonMasterpassPresenter(Authenticator authenticator, IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
    }
}
