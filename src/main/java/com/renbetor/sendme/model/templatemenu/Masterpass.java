/*
 * Holds Masterpass settings that Gson fills from a JSON object: on/off flags, banner and info
 * texts, links, and string lists of account countries, card countries, card payment systems and
 * payment directions. Every field is bound to one JSON key by @SerializedName, and @Expose marks
 * it for a Gson built with excludeFieldsWithoutExposeAnnotation. Plain getters return the stored
 * values as they are, so a key missing from the JSON leaves its field null. Four getters ending in
 * NN turn a null flag into false, so callers can test it without a null check.
 */
package com.renbetor.sendme.model.templatemenu;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Masterpass {

    /**
     * Boxed Boolean, not boolean, so an absent or null "enabled" key stays null instead of
     * becoming false.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("banner_enabled")
    @Expose
    private Boolean bannerEnabled;
    @SerializedName("banner_resource")
    @Expose
    private String bannerResource;
    @SerializedName("banner_url")
    @Expose
    private String bannerUrl;
    /**
     * Gson assigns this list only when the key is present and not null, so the explicit null is
     * what callers see otherwise. The getter hands out this same list instance.
     */
    @SerializedName("account_country_list")
    @Expose
    private List<String> accountCountryList = null;
    @SerializedName("any_account_country_enabled")
    @Expose
    private Boolean anyAccountCountryEnabled;
    @SerializedName("any_card_country_enabled")
    @Expose
    private Boolean anyCardCountryEnabled;
    @SerializedName("card_country_list")
    @Expose
    private List<String> cardCountryList = null;
    @SerializedName("any_card_paysystem_enabled")
    @Expose
    private Boolean anyCardPaysystemEnabled;
    @SerializedName("card_paysystem_list")
    @Expose
    private List<String> cardPaysystemList = null;
    @SerializedName("masterpass_offer_link")
    @Expose
    private String masterpassOfferLink;
    @SerializedName("masterpass_terms_of_services_link")
    @Expose
    private String masterpassTermsOfServicesLink;
    @SerializedName("masterpass_about_link")
    @Expose
    private String masterpassAboutLink;
    @SerializedName("any_payment_enabled")
    @Expose
    private Boolean anyPaymentEnabled;
    @SerializedName("payment_direction_list")
    @Expose
    private List<String> paymentDirectionList = null;
    @SerializedName("about_masterpass_wallet_header")
    @Expose
    private String aboutMasterpassWalletHeader;
    @SerializedName("about_masterpass_wallet_content")
    @Expose
    private String aboutMasterpassWalletContent;
    @SerializedName("big_banner_header")
    @Expose
    private String bigBannerHeader;
    @SerializedName("big_banner_content1")
    @Expose
    private String bigBannerContent1;
    /**
     * The JSON key is big_banner_content1_2 while the Java name drops the underscore before 2.
     * Gson matches by the annotation, so renaming the field leaves parsing unchanged, but the key
     * string must stay as it is.
     */
    @SerializedName("big_banner_content1_2")
    @Expose
    private String big_banner_content12;
    @SerializedName("big_banner_content2")
    @Expose
    private String bigBannerContent2;
    @SerializedName("big_banner_note")
    @Expose
    private String bigBannerNote;

    /**
     * There is no NN variant for this flag, so assigning the result to a boolean throws
     * NullPointerException when the key was absent.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getBannerEnabled() {
        return bannerEnabled;
    }

    public void setBannerEnabled(Boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    public String getBannerResource() {
        return bannerResource;
    }

    public void setBannerResource(String resource) {
        this.bannerResource = resource;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public Boolean getAnyAccountCountryEnabled() {
        return anyAccountCountryEnabled;
    }

    @NonNull
    public boolean getAnyAccountCountryEnabledNN() {
        return anyAccountCountryEnabled != null ? anyAccountCountryEnabled : Boolean.FALSE;
    }

    public void setAnyAccountCountryEnabled(Boolean anyAccountCountryEnabled) {
        this.anyAccountCountryEnabled = anyAccountCountryEnabled;
    }

    public List<String> getAccountCountryList() {
        return accountCountryList;
    }

    /**
     * Stores the caller's reference directly, so later changes to that list show through this
     * object, and passing null clears it.
     */
    public void setAccountCountryList(List<String> accountCountryList) {
        this.accountCountryList = accountCountryList;
    }

    /**
     * Uses the same null-to-false rule as getAnyAccountCountryEnabledNN, applied to
     * any_card_country_enabled.
     */
    @NonNull
    public boolean getAnyCardCountryEnabledNN() {
        return anyCardCountryEnabled != null ? anyCardCountryEnabled : Boolean.FALSE;
    }

    public Boolean getAnyCardCountryEnabled() {
        return anyCardCountryEnabled;
    }

    public void setAnyCardCountryEnabled(Boolean anyCardCountryEnabled) {
        this.anyCardCountryEnabled = anyCardCountryEnabled;
    }

    public List<String> getCardCountryList() {
        return cardCountryList;
    }

    public void setCardCountryList(List<String> cardCountryList) {
        this.cardCountryList = cardCountryList;
    }

    /**
     * Uses the same null-to-false rule for any_card_paysystem_enabled. For example, a payload with
     * no such key returns false here, while getAnyCardPaysystemEnabled returns null.
     */
    @NonNull
    public boolean getAnyCardPaysystemEnabledNN() {
        return anyCardPaysystemEnabled != null ? anyCardPaysystemEnabled : Boolean.FALSE;
    }

    public Boolean getAnyCardPaysystemEnabled() {
        return anyCardPaysystemEnabled;
    }

    public void setAnyCardPaysystemEnabled(Boolean anyCardPaysystemEnabled) {
        this.anyCardPaysystemEnabled = anyCardPaysystemEnabled;
    }

    public List<String> getCardPaysystemList() {
        return cardPaysystemList;
    }

    public void setCardPaysystemList(List<String> cardPaysystemList) {
        this.cardPaysystemList = cardPaysystemList;
    }

    public String getMasterpassOfferLink() {
        return masterpassOfferLink;
    }

    public void setMasterpassOfferLink(String masterpassOfferLink) {
        this.masterpassOfferLink = masterpassOfferLink;
    }

    public String getMasterpassTermsOfServicesLink() {
        return masterpassTermsOfServicesLink;
    }

    public void setMasterpassTermsOfServicesLink(String masterpassTermsOfServicesLink) {
        this.masterpassTermsOfServicesLink = masterpassTermsOfServicesLink;
    }

    public String getMasterpassAboutLink() {
        return masterpassAboutLink;
    }

    public void setMasterpassAboutLink(String masterpassAboutLink) {
        this.masterpassAboutLink = masterpassAboutLink;
    }

    /**
     * Returns the raw value, which may be null. Use getAnyPaymentEnabledNN for a definite true or
     * false.
     */
    public Boolean getAnyPaymentEnabled() {
        return anyPaymentEnabled;
    }

    /**
     * Gets the same result as the ternary NN getters by another route. The && short-circuits on
     * null before unboxing, so null gives false and the stored value is returned otherwise.
     */
    public boolean getAnyPaymentEnabledNN() {
        return anyPaymentEnabled != null && anyPaymentEnabled;
    }

    public void setAnyPaymentEnabled(Boolean anyPaymentEnabled) {
        this.anyPaymentEnabled = anyPaymentEnabled;
    }

    public List<String> getPaymentDirectionList() {
        return paymentDirectionList;
    }

    public void setPaymentDirectionList(List<String> paymentDirectionList) {
        this.paymentDirectionList = paymentDirectionList;
    }

    public String getAboutMasterpassWalletHeader() {
        return aboutMasterpassWalletHeader;
    }

    public void setAboutMasterpassWalletHeader(String aboutMasterpassWalletHeader) {
        this.aboutMasterpassWalletHeader = aboutMasterpassWalletHeader;
    }

    public String getAboutMasterpassWalletContent() {
        return aboutMasterpassWalletContent;
    }

    public void setAboutMasterpassWalletContent(String aboutMasterpassWalletContent) {
        this.aboutMasterpassWalletContent = aboutMasterpassWalletContent;
    }

    public String getBigBannerHeader() {
        return bigBannerHeader;
    }

    public void setBigBannerHeader(String bigBannerHeader) {
        this.bigBannerHeader = bigBannerHeader;
    }

    public String getBigBannerContent1() {
        return bigBannerContent1;
    }

    public void setBigBannerContent1(String bigBannerContent1) {
        this.bigBannerContent1 = bigBannerContent1;
    }

    /**
     * The accessor names keep the underscore style of the field, so code that calls them by name
     * depends on this spelling.
     */
    public String getBig_banner_content12() {
        return big_banner_content12;
    }

    public void setBig_banner_content12(String big_banner_content12) {
        this.big_banner_content12 = big_banner_content12;
    }

    public String getBigBannerContent2() {
        return bigBannerContent2;
    }

    public void setBigBannerContent2(String bigBannerContent2) {
        this.bigBannerContent2 = bigBannerContent2;
    }

    public String getBigBannerNote() {
        return bigBannerNote;
    }

    public void setBigBannerNote(String bigBannerNote) {
        this.bigBannerNote = bigBannerNote;
    }

}
