/*
 * Contract the sender form uses to submit every sender and identity-document value in one call.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.model.PassportType;

public interface ICard2CashKazpostSenderPresenter extends IBasePresenter<ICard2CashKazpostSenderView> {

    void setSender(String firstName, String lastName, String middleName, boolean isResident, String phone,
                   String address, String taxcode, PassportType passportType, String seriesDoc,
                   String numberDoc, String dateDoc, String fromDoc);

}
