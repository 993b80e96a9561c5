/*
 * Computes payment commissions and commission rules by forwarding to the commission endpoints of
 * the shared OpenApi instance and returning the rx Observables they produce. Each query comes in
 * two forms: one takes explicit fields, and the other takes a StartPaymentRtDTO and reads the ids,
 * currency and source and destination card data from it first. For rules, the DTO form is copied
 * into a CommissionRuleRtDTO and flattened to a string map by Converter, while the two-argument
 * form builds the map by hand. The class holds no state besides the OpenApi reference.
 */
package com.renbetor.openapi;

import com.renbetor.openapi.dto.CommissionDTO;
import com.renbetor.openapi.dto.CommissionRuleDTO;
import com.renbetor.openapi.dto.request.commission.CommissionRuleRtDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.openapi.utils.Converter;

import java.util.HashMap;

import rx.Observable;

public class CommissionWorker {

    private final OpenApi openApi;

    public CommissionWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    /**
     * @param startPayment start payment
     */
    public Observable<CommissionDTO> getCommission(StartPaymentRtDTO startPayment) {
        // Reads getSrc() and getDst() without null checks, so both must be set; partnerPan is
        // always passed as null from this overload.
        return getCommission(startPayment.getPaymentId(), startPayment.getCurrency(),
                             startPayment.getSrc().getPan(), startPayment.getDst().getPan(),
                             startPayment.getAmount(), null);
    }

    /**
     * @param paymentId  service alias
     * @param currency   currency ISO 4217 code
     * @param srcPan     pan/token payer
     * @param dstPan     pan/token payee
     * @param amount     payment amount
     * @param partnerPan add. parameter
     */
    public Observable<CommissionDTO> getCommission(String paymentId, String currency,
                                                   String srcPan, String dstPan,
                                                   String amount,
                                                   String partnerPan) {
        return openApi.commissionAPI().commission(paymentId, currency, srcPan, dstPan, amount, partnerPan);
    }

    /**
     * @param startPayment start payment data
     * @return observable over commission and limits
     */
    public Observable<CommissionRuleDTO> getCommissionRule(StartPaymentRtDTO startPayment) {
        return openApi.commissionAPI().commissionRule(
                Converter.converToStringMap(convertStartPaymentToCommissionRule(startPayment)));
    }

    /**
     * @param paymentId  service alias
     * @param currency   currency ISO 4217 code
     */
    public Observable<CommissionRuleDTO> getCommissionRule(String paymentId, String currency) {
        // Only the keys paymentId and currency are sent, so no card, type or login fields reach
        // the rule request from this overload.
        HashMap<String, String> params = new HashMap<>();
        params.put("paymentId", paymentId);
        params.put("currency", currency);

        return openApi.commissionAPI().commissionRule(params);
    }

    /**
     * Copies each source and destination field only when it is non-null, so a missing party or
     * field is never passed to a setter; paymentId and currency are copied unconditionally.
     */
    private static CommissionRuleRtDTO convertStartPaymentToCommissionRule(StartPaymentRtDTO startPayment) {

        CommissionRuleRtDTO commissionRuleRt = new CommissionRuleRtDTO();

        commissionRuleRt.setPaymentId(startPayment.getPaymentId());
        commissionRuleRt.setCurrency(startPayment.getCurrency());

        if (startPayment.getSrc() != null) {
            if (startPayment.getSrc().getPan() != null) {
                commissionRuleRt.setSrcPan(startPayment.getSrc().getPan());
            }
            if (startPayment.getSrc().getCardId() != null) {
                commissionRuleRt.setSrcCardId(startPayment.getSrc().getCardId());
            }
        }

        if (startPayment.getDst() != null) {
            if (startPayment.getDst().getType() != null) {
                commissionRuleRt.setDstType(startPayment.getDst().getType());
            }
            if (startPayment.getDst().getPan() != null) {
                commissionRuleRt.setDstPan(startPayment.getDst().getPan());
            }
            if (startPayment.getDst().getCardId() != null) {
                commissionRuleRt.setDstCardId(startPayment.getDst().getCardId());
            }
            if (startPayment.getDst().getLogin() != null) {
                commissionRuleRt.setDstLogin(startPayment.getDst().getLogin());
            }
        }

        return commissionRuleRt;
    }

}
