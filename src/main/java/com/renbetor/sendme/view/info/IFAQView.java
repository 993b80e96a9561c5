package com.renbetor.sendme.view.info;

import com.renbetor.sendme.view.base.IBaseView;

public interface IFAQView extends IBaseView {

    /**
     * Receives the parsed FAQ; the list inside may be null.
     */
    void setFAQItems(FAQItemList faqItemList);
}
