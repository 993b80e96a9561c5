/*
 * Holds the faq list that FAQPresenter fills from JSON with Gson; the list stays null if the JSON
 * has no faq key.
 */
package com.renbetor.sendme.view.info;

import java.util.ArrayList;

public class FAQItemList {

    private ArrayList<FAQItem> faq;

    public ArrayList<FAQItem> getFaq() {
        return faq;
    }

    public void setFaq(ArrayList<FAQItem> faq) {
        this.faq = faq;
    }

}
