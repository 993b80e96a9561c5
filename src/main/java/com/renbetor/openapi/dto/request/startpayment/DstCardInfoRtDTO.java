package com.renbetor.openapi.dto.request.startpayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Информация о получателе ('dst.') в запросах {@code StartPaymentRequest}.<br/>
 *
 * Тэг "dst" — содержит информацию о получателе средств.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DstCardInfoRtDTO implements Serializable {

    /** Тип получателя средств. */
    @JsonProperty("dst.type")
    private EnumDstFunds type;

    /** ID сохранённой карты, для типа card_id. */
    @JsonProperty("dst.cardId")
    private String cardId;

    /** Номер карты. */
    @JsonProperty("dst.pan")
    private String pan;

    /** Срок действия карты. */
    @JsonProperty("dst.expiry")
    private String expiry;

    /** Имя владельца карты. */
    @JsonProperty("dst.cardholder")
    private String cardholder;

    /** Логин (номер телефона) получателя, для типа login. */
    @JsonProperty("dst.login")
    private String login;

    public DstCardInfoRtDTO(EnumDstFunds type) {
        this.type = type;
    }

    /**
     * Creates a card destination given by its number.
     */
    public DstCardInfoRtDTO(String pan, String expiry, String cardholder) {
        this(EnumDstFunds.card);
        this.pan = pan;
        this.expiry = expiry;
        this.cardholder = cardholder;
    }

    public EnumDstFunds getType() {
        return type;
    }

    public void setType(EnumDstFunds type) {
        this.type = type;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
