package com.renbetor.sendme.view.info;

import com.renbetor.sendme.view.base.IBaseView;

public interface ISupportChatView extends IBaseView {

    /**
     * Shows the profile e-mail the answer of support goes to.
     */
    void showEmail(String email);
}
