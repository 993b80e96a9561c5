/*
 * Gathers a template's data through setters: payment id and title, amount and currency, source and
 * destination, and extra parameters. Under NON_NULL, any field left null is left out of the
 * serialized form.
 */
package com.renbetor.openapi.dto.request.template;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;

import java.io.Serializable;
import java.util.HashMap;

/**
 * REST-транспортный DTO "Создание/изменение шаблона".<br/>
 *
 * Flattened into form fields: src and dst give their "src."/"dst." fields, and param holds keys
 * that already carry the "params." prefix.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TemplateRtDTO implements Serializable {

    /**
     * paymentId and title are sent under exactly these keys.
     */
    @JsonProperty("paymentId")
    private String paymentId;

    @JsonProperty("title")
    private String title;

    /** Сумма платежа. */
    @JsonProperty("amount")
    private Integer amount;

    /** Валюта платежа. */
    @JsonProperty("currency")
    private String currency;

    /** Информация об источнике средств */
    @JsonProperty("src")
    private SrcCardInfoRtDTO src;

    /** Информация о получателе средств */
    @JsonProperty("dst")
    private DstCardInfoRtDTO dst;

    /** Параметры платежа: "params.<имя>" = значение */
    @JsonProperty("params")
    private HashMap<String, String> param;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * The amount is an Integer, not an int, so an amount that was never set stays null and is
     * omitted instead of being sent as 0.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public SrcCardInfoRtDTO getSrc() {
        return src;
    }

    public void setSrc(SrcCardInfoRtDTO src) {
        this.src = src;
    }

    public DstCardInfoRtDTO getDst() {
        return dst;
    }

    /**
     * A DstCardInfoRtDTO built with the pan, expiry and cardholder constructor already has type
     * card.
     */
    public void setDst(DstCardInfoRtDTO dst) {
        this.dst = dst;
    }

    public HashMap<String, String> getParam() {
        return param;
    }

    /**
     * The map is stored as given, not copied, so later changes the caller makes to it show up in
     * the request.
     */
    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }
}
