/*
 * Realm-persisted invoice that Gson fills from JSON, linking to an InvoiceCardInfoDTO for the
 * receiving card. Status is stored as a plain string and turned into the nested InvoiceStatus enum
 * only when read, so the stored text and the enum names must agree once upper-cased. Every field
 * is exposed, so the same object serializes back with the same JSON keys.
 */
package com.renbetor.openapi.dto.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Locale;

public class InvoiceDTO extends RealmObject implements Serializable {

    /**
     * As the Realm primary key, each stored invoice must have a distinct id, and Realm forbids
     * changing it once the object is managed.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;

    @Expose
    @SerializedName("payee")
    private String payee;

    @Expose
    @SerializedName("payToCardId")
    private String payToCardId;

    @Expose
    @SerializedName("payer")
    private String payer;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("amount")
    private Integer amount;

    /**
     * Kept as a String because Realm cannot persist enum fields, and the server may send any
     * letter case.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("createdAt")
    private Long createdAt;

    @Expose
    @SerializedName("payeeComment")
    private String payeeComment;

    @Expose
    @SerializedName("hasImage")
    private Boolean hasImage;

    @Expose
    @SerializedName("closedAt")
    private Long closedAt;

    @Expose
    @SerializedName("paymentToken")
    private String paymentToken;

    @Expose
    @SerializedName("payerComment")
    private String payerComment;

    /**
     * Link to a separate Realm object, so the card info is stored as its own row rather than
     * inline, and there is no setter, so it arrives only through deserialization.
     */
    @Expose
    @SerializedName("payToCard")
    private InvoiceCardInfoDTO payToCard;

    public InvoiceDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayToCardId() {
        return payToCardId;
    }

    public void setPayToCardId(String payToCardId) {
        this.payToCardId = payToCardId;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * Upper-cases with Locale.ROOT so that "expired" becomes EXPIRED even under a Turkish default
     * locale, where the i would become a dotted capital and valueOf would fail. A null status
     * throws NullPointerException, and text matching no constant throws IllegalArgumentException.
     */
    public InvoiceStatus getStatus() {
        return InvoiceStatus.valueOf(status.toUpperCase(Locale.ROOT));
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores name(), for example "PAID", which getStatus reads back unchanged, so both setters
     * round-trip.
     */
    public void setStatus(InvoiceStatus status) {
        this.status = status.name();
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getPayeeComment() {
        return payeeComment;
    }

    public void setPayeeComment(String payeeComment) {
        this.payeeComment = payeeComment;
    }

    public Boolean getHasImage() {
        return hasImage;
    }

    public void setHasImage(Boolean hasImage) {
        this.hasImage = hasImage;
    }

    public Long getClosedAt() {
        return closedAt;
    }

    public void setClosedAt(Long closedAt) {
        this.closedAt = closedAt;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getPayerComment() {
        return payerComment;
    }

    public void setPayerComment(String payerComment) {
        this.payerComment = payerComment;
    }

    public InvoiceCardInfoDTO getPayToCard() {
        return payToCard;
    }

    /**
     * Each constant name must equal an upper-cased status value from the data, or getStatus
     * throws.
     */
    public enum InvoiceStatus {
        WAIT,
        REJECTED,
        CANCELED,
        PAID,
        FAILED,
        NOT_COMPLETED,
        EXPIRED
    }
}
