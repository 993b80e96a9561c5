/*
 * Gson-bound payment state returned while a payment runs. The state string tells which other
 * fields matter, such as url for a redirect or result once the payment ends. Nested types carry
 * the source, destination and result, and isEmpty lets callers spot a response without any payment
 * data. Numeric fields are primitives, so an absent key leaves 0 rather than null.
 */
package com.renbetor.openapi.dto.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renbetor.openapi.dto.SrcDestDTO;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class PaymentStateDTO implements Serializable {

    /**
     * Static, so Gson leaves it out of JSON.
     */
    public static final String TAG = "PaymentStateDTO";

    /**
     * The state field is kept as a string, so these serialized names take no part in parsing it.
     * Instead, getState maps "in_progress" to IN_PROGRESS by upper-casing.
     */
    public enum State {

        @SerializedName("in_progress")
        IN_PROGRESS, // {"state":"in_progress"}

        @SerializedName("offer")
        OFFER, // {"state":"offer"}

        @SerializedName("redirect")
        REDIRECT, // {"state":"redirect","url":"..."}

        @SerializedName("result")
        RESULT
    }

    /**
     * Raw value such as "redirect"; read it through getState.
     */
    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Filled from the JSON key url, which the REDIRECT state carries.
     */
    @Expose
    @SerializedName("url")
    private String redirectUrl;

    @Expose
    @SerializedName("token")
    private String token;

    /** Дата/время начала инициации платежа. */
    @Expose
    @SerializedName("startedAt")
    private long startedAt;

    /** Дата/время завершения инициации платежа. */
    @Expose
    @SerializedName("finishedAt")
    private long finishedAt;

    /** Уникальный идентификатор платежа. */
    @Expose
    @SerializedName("paymentId")
    private String paymentId;

    /** Параметры платежа. */
    @Expose
    @SerializedName("params")
    private Map<String, String> params;

    /** Сумма платежа в минимальных денежных единицах. */
    @Expose
    @SerializedName("amount")
    private int amount;

    /** Итоговая сумма возмещения в минимальных единицах валюты. */
    @Expose
    @SerializedName("refundAmount")
    private int refundAmount;

    /** Комиссионные отчисления. */
    @Expose
    @SerializedName("commission")
    private int commission;

    /** Валюта суммы платежа. */
    @Expose
    @SerializedName("currency")
    private String currency;

    /** Локализованное описание платежа для диалога подтверждения. */
    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Key-value map sent alongside description; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("descriptionParams")
    private Map<String, String> descriptionParams;

    /**
     * Локализованное описание состояния платежа для анимации ожидания и
     * промежуточных сообщений. Строка.
     */
    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("templateTitle")
    private String templateTitle;

    /** Параметры источника средств: данные карты. */
    @Expose
    @SerializedName("src")
    private SrcDestDTO src;

    /** Параметры получателя средств: детали назначения. */
    @Expose
    @SerializedName("dst")
    private SrcDestDTO dst;

    /** Результат платежа. */
    @Expose
    @SerializedName("result")
    private PaymentResultDTO result;

    /** Тип системы. */
    @Expose
    @SerializedName("portalType")
    private String portalType;

    /**
     * Returns null for an absent state. Any other value must equal a constant name once
     * upper-cased in Locale.ROOT, or valueOf throws IllegalArgumentException.
     */
    public State getState() {
        return (state == null)
                ? null
                : State.valueOf(state.toUpperCase(Locale.ROOT));
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getToken() {
        return token;
    }

    public long getStartedAt() {
        return startedAt;
    }

    public long getFinishedAt() {
        return finishedAt;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getCurrency() {
        return currency;
    }

    public int getAmount() {
        return amount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public int getCommission() {
        return commission;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getDescriptionParams() {
        return descriptionParams;
    }

    public String getComment() {
        return comment;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public SrcDestDTO getSrc() {
        return src;
    }

    public SrcDestDTO getDst() {
        return dst;
    }

    public PaymentResultDTO getResult() {
        return result;
    }

    public String getPortalType() {
        return portalType;
    }

    /**
     * True only when token, paymentId, currency, src and dst are all null. State, amounts and
     * result are not checked, so a bare {"state":"in_progress"} counts as empty.
     */
    public boolean isEmpty() {
        return token == null && paymentId == null && currency == null && src == null && dst == null;
    }
}
