/*
 * Jackson request body for a commission lookup. Properties use flat dotted keys such as src.pan
 * rather than nested objects, and NON_NULL drops unset ones. The setters pair up so that at most
 * one card reference per side is sent.
 */
package com.renbetor.openapi.dto.request.commission;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommissionRuleRtDTO {

    @JsonProperty("currency")
    private String currency;

    @JsonProperty("paymentId")
    private String paymentId;

    @JsonProperty("src.pan")
    private String srcPan;

    @JsonProperty("src.cardId")
    private String srcCardId;

    @JsonProperty("autopay")
    private String autopay;

    /**
     * Written by constant name, e.g. card_id.
     */
    @JsonProperty("dst.type")
    private EnumDstFunds dstType;

    @JsonProperty("dst.pan")
    private String dstPan;

    @JsonProperty("dst.cardId")
    private String dstCardId;

    @JsonProperty("dst.login")
    private String dstLogin;

    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }

    /**
     * Clears srcCardId first, so setSrcCardId("x") followed by setSrcPan("y") sends only
     * src.pan=y.
     */
    public void setSrcPan(String pan) { srcCardId = null; srcPan = pan; }

    public void setSrcCardId(String cardId) { srcPan = null; srcCardId = cardId; }

    public void setDstType(EnumDstFunds type) { dstType = type; }

    /**
     * Same exclusive rule on the destination side: a PAN replaces any card id.
     */
    public void setDstPan(String pan) { dstCardId = null; dstPan = pan; }

    public void setDstCardId(String cardId) { dstPan = null; dstCardId = cardId; }

    public void setDstLogin(String login) { dstLogin = login; }

    public void setCurrency(String currency) { this.currency = currency; }

    public void setAutopay(String autopay) { this.autopay = autopay; }
}
