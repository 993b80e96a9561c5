/*
 * Contract implemented by MasterpassLogic. Every method takes a Context and answers a Masterpass
 * question, such as its settings, whether it is enabled, whether its banner shows, or whether a
 * card or a set of card attributes qualifies.
 */
package com.renbetor.sendme.business;

import android.content.Context;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.model.templatemenu.Masterpass;

public interface IMasterpassLogic {

    public Masterpass getMasterPassInfo(Context context);

    public boolean isMasterpassEnableForApp(Context c);

    public boolean isMasterpassEnableForProfile(Context c);

    public boolean isCardInMasterpass(Context c, CardBasicDTO card);

    public boolean isCardInMasterpass(Context c, CardBasicDTO card, String paymentType);

    boolean isCardInMasterpass(Context c, String cardPaysystem, String cardCountry, String paymentDirection);

    public boolean isMasterpassBannerEnable(Context c);

    public boolean isMasterpassEnable(Context c);
}
