package com.renbetor.sendme.business;

import com.renbetor.openapi.dto.CommissionRuleDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;

import rx.Observable;

/**
 * All amounts and commissions are int values. Rules can be obtained either from a payment id and
 * currency or from a whole payment request.
 */
public interface ICommissionLogic {
    Observable<CommissionRuleDTO> updateCommissionRules(String paymentId, String paymentCurrency);

    Observable<CommissionRuleDTO> updateCommissionRules(StartPaymentRtDTO paymentRequest);

    boolean canUpdateComissionRules(StartPaymentRtDTO paymentRequest);

    int getComissionMaxValue(CommissionRuleDTO comissionRules);

    int getComissionMinValue(CommissionRuleDTO comissionRules);

    int getComissionMaxValueWithoutCommission(CommissionRuleDTO comissionRules);

    int getComissionForAmount(int amount, CommissionRuleDTO comissionRules);

    int getComissionFromTotalAmount(int totalAmount, CommissionRuleDTO comissionRules);

    boolean isSatisfieRules(int amount, CommissionRuleDTO comissionRules);

    CommissionRuleDTO.RuleDTO getCommissionRuleForAmount(int amount, CommissionRuleDTO comissionRules);

    int calculateCommission(int amount, CommissionRuleDTO.RuleDTO rule);
}
