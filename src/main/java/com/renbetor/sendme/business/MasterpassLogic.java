/*
 * Decides whether Masterpass features apply, combining three inputs: Masterpass settings parsed
 * with Gson from the template menu string, the Authenticator's login state and country, and the
 * cached profile. Each public check calls getMasterPassInfo again, so each one blocks on the menu
 * observable and reparses the JSON; the banner check does this up to three times. The card checks
 * combine paysystem, card country and payment direction filters. Each filter passes everything
 * when its any-enabled flag is set and otherwise looks for a match in its list.
 */
package com.renbetor.sendme.business;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.ProfileDTO;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.model.templatemenu.Masterpass;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

public class MasterpassLogic implements IMasterpassLogic {

    protected Authenticator authenticator;
    protected ProfileWorker profileWorker;
    protected IMenuTemplatesLogic menuTemplatesLogic;

    public MasterpassLogic(Authenticator authenticator,
                           ProfileWorker profileWorker,
                           IMenuTemplatesLogic menuTemplatesLogic) {
        this.authenticator = authenticator;
        this.profileWorker = profileWorker;
        this.menuTemplatesLogic = menuTemplatesLogic;
    }

    @Override
    public Masterpass getMasterPassInfo(Context context) {
        // toBlocking().first() waits on the calling thread for the first menu string. If the
        // observable completes without emitting anything, first() throws instead of returning.
        String menuData = menuTemplatesLogic.getMasterpassMenu(context).toBlocking().first();
        Masterpass info = null;
        Gson gson = new Gson();
        // A parse failure is swallowed and leaves info null. Each check in this class treats a
        // null settings object as not enabled.
        try {
            info = gson.fromJson(menuData, Masterpass.class);
        } catch (Exception e) {
        }
        return info;
    }

    @Override
    public boolean isMasterpassEnableForApp(Context c) {
        Masterpass masterpass = getMasterPassInfo(c);
        // The enabled flag is a nullable Boolean. A missing flag counts as false instead of being
        // unboxed from null.
        if (masterpass != null && masterpass.getEnabled() != null) {
            return masterpass.getEnabled();
        } else {
            return false;
        }
    }

    @Override
    public boolean isMasterpassEnableForProfile(Context c) {
        // Both conditions must hold: the account country is allowed, and the cached profile
        // reports a connected external wallet. An unauthorized user gets false without either
        // condition being read.
        boolean isAccountCountryEnable = false;
        boolean isAccountMsisdnEnable = false;

        ProfileDTO profile = null;
        if (authenticator.isAuthorized()) {
            Masterpass masterpass = getMasterPassInfo(c);
            if (masterpass != null) {
                if (masterpass.getAnyAccountCountryEnabledNN()) {
                    isAccountCountryEnable = true;
                } else {
                    if (masterpass.getAccountCountryList() != null) {
                        String country = authenticator.getCountry();
                        // When the Authenticator has no country, one is derived from the msisdn's
                        // region code through Country and written back to the Authenticator.
                        if (TextUtils.isEmpty(country)) {
                            // fall back to the country of the phone number's region
                            Country model = Country.getCountryBYIsoCode(MyPhoneNumberUtils.getRegionCode(authenticator.getMsisdn()));
                            if (model != null) {
                                country = model.toString();
                            }
                            authenticator.setCountry(country);
                        }

                        // The country must equal a list entry exactly, with case counting. A null
                        // country never matches.
                        for (int i = 0; i < masterpass.getAccountCountryList().size(); i++)
                            if (country != null && country.equals(masterpass.getAccountCountryList().get(i)))
                                isAccountCountryEnable = true;
                    }
                }
            }
            profile = profileWorker.getCachedProfile();
            if (profile != null && profile.isExternalMasterpassWalletConnected() != null) {
                isAccountMsisdnEnable = profile.isExternalMasterpassWalletConnected();
            }
        }

        if (isAccountCountryEnable && isAccountMsisdnEnable) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isMasterpassBannerEnable(Context c) {
        Masterpass masterpass = getMasterPassInfo(c);
        boolean bannerEnable = false;
        if (masterpass != null && masterpass.getBannerEnabled() != null) {
            bannerEnable = masterpass.getBannerEnabled();
        }

        // This reduces to: enabled for the app, banner flag on, and, when the user is authorized,
        // also enabled for the profile. An anonymous user with both flags on sees the banner,
        // while an authorized user without a connected wallet does not.
        if (isMasterpassEnableForApp(c)
                && ((authenticator.isAuthorized() && isMasterpassEnableForProfile(c) && bannerEnable)
                || (!authenticator.isAuthorized() && bannerEnable))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isMasterpassEnable(Context c) {
        if (isMasterpassEnableForApp(c) && isMasterpassEnableForProfile(c)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * A null settings object returns false. Otherwise the any-paysystem flag accepts every brand,
     * even a null one, and any other brand must equal a list entry exactly.
     */
    public boolean isCardBrandEnable(Masterpass masterpass, String cardBrand) {
        if (masterpass != null){
            if (masterpass.getAnyCardPaysystemEnabledNN()){
                return true;
            } else {
                if (cardBrand != null) {
                    for (int i = 0; i < masterpass.getCardPaysystemList().size(); i++)
                        if (cardBrand.equals(masterpass.getCardPaysystemList().get(i)))
                            return true;
                }
            }
        }
        return false;
    }

    public boolean isCardCountryEnable(Masterpass masterpass, String cardCountry) {
        if (masterpass != null){
            if (masterpass.getAnyCardCountryEnabledNN()){
                return true;
            } else {
                if (cardCountry != null) {
                    for (int i = 0; i < masterpass.getCardCountryList().size(); i++)
                        if (cardCountry.equals(masterpass.getCardCountryList().get(i)))
                            return true;
                }
            }
        }
        return false;
    }

    public boolean isPaymentDirectionEnabled(Masterpass masterpass, String paymentType) {
        if (masterpass != null){
            if (masterpass.getAnyPaymentEnabledNN()){
                return true;
            } else {
                if (paymentType != null) {
                    // Unlike the brand and country filters, this one upper-cases both sides, so
                    // "transfer" matches a list entry of "TRANSFER".
                    for (int i = 0; i < masterpass.getPaymentDirectionList().size(); i++)
                        if (paymentType.toUpperCase().equals(masterpass.getPaymentDirectionList().get(i).toUpperCase()))
                            return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isCardInMasterpass(Context c, CardBasicDTO card) {
        Masterpass masterpass = getMasterPassInfo(c);
        // A null card gets an empty country only so this line can evaluate; the null check below
        // then returns false.
        String cardCountry = card != null ? card.getBinDTO().getCountryCode() : "";
        // Returns true only when the card exists, its brand and BIN country pass the filters, and
        // its external wallet flag is exactly true.
        if (card == null ||
                (!isCardBrandEnable(masterpass, card.getBrand()) || !isCardCountryEnable(masterpass, cardCountry))
                ||
                (card.getExternalMasterpassWallet() == null || !(card.getExternalMasterpassWallet()))) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isCardInMasterpass(Context c, CardBasicDTO card, String paymentType) {
        // Adds the payment-direction filter to the brand and country filters used by the
        // two-argument overload.
        Masterpass masterpass = getMasterPassInfo(c);
        String cardCountry = card != null ? card.getBinDTO().getCountryCode() : "";
        if (card == null ||
                (!isCardBrandEnable(masterpass, card.getBrand()) || !isCardCountryEnable(masterpass, cardCountry) || !isPaymentDirectionEnabled(masterpass, paymentType))
                ||
                (card.getExternalMasterpassWallet() != null && card.getExternalMasterpassWallet()))
            return false;
        else
            return true;
    }

    @Override
    public boolean isCardInMasterpass(Context c, String cardPaysystem, String cardCountry, String paymentDirection) {
        // Works on raw attribute values instead of a card object. All three filters must pass, and
        // a null settings object fails every one of them.
        Masterpass masterpass = getMasterPassInfo(c);

        if (isCardBrandEnable(masterpass, cardPaysystem)
                && isCardCountryEnable(masterpass, cardCountry)
                && isPaymentDirectionEnabled(masterpass, paymentDirection)) {
            return true;
        } else {
            return false;
        }
    }
}
