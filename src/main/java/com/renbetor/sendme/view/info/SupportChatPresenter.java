package com.renbetor.sendme.view.info;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of the support chat: gives the view the profile e-mail support answers to.
 */
public class SupportChatPresenter extends BasePresenter<ISupportChatView> {

    IEmailLogic emailLogic;

    @Inject
    public SupportChatPresenter(Authenticator authenticator, IEmailLogic emailLogic) {
        super(authenticator);
        this.emailLogic = emailLogic;
    }

    @Override
    public void bindView(ISupportChatView view) {
        super.bindView(view);
        // Only a signed-in user has a profile e-mail.
        if (isAuthorizedUser()) {
            compositeSubscription.add(emailLogic.getEmailCasheOrServer()
                    .compose(setDefaultSettings())
                    .subscribe(email -> handleEmail(email), this::handleError));
        }
    }

    protected void handleEmail(String email) {
        if (view != null && !TextUtils.isEmpty(email)) {
            view.showEmail(email);
        }
    }
}
