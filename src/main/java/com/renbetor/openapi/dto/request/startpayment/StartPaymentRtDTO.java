package com.renbetor.openapi.dto.request.startpayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;

/**
 * REST-транспортный DTO "Запрос на инициацию платежа".<br/>
 *
 * Параметры платежа, его суммы, источника (src) и назначения (dst),
 * а также стратегии обработки состояний (state).
 * <p>
 * Замечания:
 * 1. Числовые поля заданы типом {@code String}.
 * 2. Экстра поля заданы через дополнительный HashMap
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StartPaymentRtDTO implements Serializable {

    /**
     * Null fields are omitted from the request because of the class-level NON_NULL rule.
     */
    @JsonProperty("paymentId")
    private String paymentId;

    /** Инициатор платежа. */
    @JsonProperty("initiator")
    private EnumInitiator initiator;

    /** Перечисление параметров: ключ = значение */
    @JsonProperty("params")
    private HashMap<String, String> parameters = new HashMap<>();

    /** Код мерчанта. */
    @JsonProperty("merchantId")
    private String merchantId;

    /** Сумма платежа. */
    @JsonProperty("amount")
    private String amount;

    /** Сумма комиссии. */
    @JsonProperty("commission")
    private String commission;

    /** Валюта платежа. */
    @JsonProperty("currency")
    private String currency;

    @JsonProperty("templateTitle")
    private String templateTitle;

    /** Комментарий платежа. */
    @JsonProperty("comment")
    private String comment;

    /** ID выставленного счета, при оплате счета. */
    @JsonProperty("billId")
    private String billId;

    /**
     * Email покупателя, на который должна быть осуществлена
     * отправка платежного подтверждения.
     */
    @JsonProperty("receiptEmail")
    private String receiptEmail;

    /**
     * Email получателя, на который должна быть осуществлена
     * отправка платежного подтверждения.
     */
    @JsonProperty("recipientReceiptEmail")
    private String recipientReceiptEmail;

    /** Адрес возврата. */
    @JsonProperty("returnUrl")
    private String returnUrl;

    /** Параметры стратегии. */
    private StateRtDTO state;

    /** Информация об источнике средств */
    @JsonProperty("src")
    private SrcCardInfoRtDTO src;

    /** Информация о получателе средств */
    @JsonProperty("dst")
    private DstCardInfoRtDTO dst;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public EnumInitiator getInitiator() {
        return initiator;
    }

    public void setInitiator(EnumInitiator initiator) {
        this.initiator = initiator;
    }

    /**
     * Returns the live map, so changes made through it are sent with the request.
     */
    public HashMap<String, String> getParameters() {

        return parameters;
    }

    /** Параметры с ключами, начинающимися с {@code tag}; префикс из ключей убирается. */
    public HashMap<String, String> getParametersByTag(String tag) {

        // Builds a new map, so changes to the result do not affect parameters.
        HashMap<String, String> map = new HashMap<>();

        for (String key: parameters.keySet()) {

            // Example: with tag "src.", the key "src.pan" is stored as "pan". A key equal to the
            // tag becomes "". An empty tag copies every entry.
            if (key.startsWith(tag)) {

                map.put(key.substring(tag.length()), parameters.get(key));
            }
        }

        return map;
    }

    /**
     * The given map is stored as it is. After setParameters(null), getParameter, putParameter,
     * clearParameters and getParametersByTag throw NullPointerException.
     */
    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public void putParameter(String key, String value) {
        // An existing key is overwritten.
        parameters.put(key, value);
    }

    public void clearParameters() {
        // Empties the same map instance, so references taken earlier through getParameters see it
        // empty.
        parameters.clear();
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public DstCardInfoRtDTO getDst() {
        return dst;
    }

    public void setDst(DstCardInfoRtDTO dst) {
        this.dst = dst;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getReceiptEmail() {
        return receiptEmail;
    }

    public String getRecipientReceiptEmail() {
        return recipientReceiptEmail;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public SrcCardInfoRtDTO getSrc() {
        return src;
    }

    public void setSrc(SrcCardInfoRtDTO src) {
        this.src = src;
    }

    public StateRtDTO getState() {
        return state;
    }

    public void setState(StateRtDTO state) {
        this.state = state;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }
}
