/*
 * Jackson model of the payment source, written as flat src.-prefixed keys; NON_NULL drops unset
 * fields. The constructors cover a bare type, a saved card given by id with its code, and a full
 * card entry with type card.
 */
package com.renbetor.openapi.dto.request.startpayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Информация о карте ('src.') в запросах {@code StartPaymentRequest}.<br/>
 *
 * Тэг "src" — содержит информацию об источнике средств.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SrcCardInfoRtDTO implements Serializable {

    /** Тип источника средств. */
    @JsonProperty("src.type")
    private EnumCardType type;
    /**
     * Set by the card_id constructors and left null by the full-card constructor.
     */
    @JsonProperty("src.cardId")
    private String cardId;

    /** Номер карты. */
    @JsonProperty("src.pan")
    private String pan;

    /** Срок действия карты. */
    @JsonProperty("src.expiry")
    private String expiry;

    /** CSC код карты. */
    @JsonProperty("src.csc")
    private String csc;

    /** Имя владельца карты. */
    @JsonProperty("src.cardholder")
    private String cardholder;

    /**
     * Добавить источник средств в профиль пользователя.
     * <p>
     * По умолчанию true.
     */
    @JsonProperty("src.addToProfile")
    private Boolean addToProfile = true;

    /**
     * Sets only the type. Every other field stays null except addToProfile, which keeps its
     * default of true.
     */
    public SrcCardInfoRtDTO(EnumCardType cardType) {

        type = cardType;
    }

    /**
     * Saved-card source: type card_id, the cvc argument goes to csc, and addToProfile stays true.
     */
    public SrcCardInfoRtDTO(String cardId, String cvc) {
        this.type = EnumCardType.card_id;
        this.cardId = cardId;
        csc = cvc;
    }

    /**
     * As above, but addToProfile is set from the argument.
     */
    public SrcCardInfoRtDTO(String cardId, String cvc, boolean addToProfile) {
        this.type = EnumCardType.card_id;
        this.cardId = cardId;
        csc = cvc;
        this.addToProfile = addToProfile;
    }

    /**
     * Chains to the type constructor with card, then fills in the full card data. cardId stays
     * null, so src.cardId is not written.
     */
    public SrcCardInfoRtDTO(String pan, String expiry, String csc, String cardHolder, boolean addToProfile) {
        this(EnumCardType.card);
        this.addToProfile = addToProfile;
        this.cardholder = cardHolder;
        this.csc = csc;
        this.expiry = expiry;
        this.pan = pan;
    }

    public EnumCardType getType() {
        return type;
    }

    /**
     * Changes only the type; fields set for another type are kept.
     */
    public void setType(EnumCardType type) {
        this.type = type;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Unboxes addToProfile. Every constructor and setter leaves it non-null, so src.addToProfile
     * is always written.
     */
    public boolean isAddToProfile() {
        return addToProfile;
    }

    public void setAddToProfile(boolean addToProfile) {
        this.addToProfile = addToProfile;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }
}
