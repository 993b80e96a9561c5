/*
 * Applies commission rules from a CommissionRuleDTO to payment amounts. Each rule covers an
 * inclusive range of sums and carries a percent, a minimum commission and a fixed add-on. Rules
 * are fetched through the CommissionWorker; every other method is arithmetic on an already fetched
 * rule set. The shared formula is round(amount × percent / 100), raised to the minimum, plus the
 * add-on. Methods differ in how they pick a rule: some return the first rule whose range fits,
 * while others keep overwriting their result and so use the last rule that fits.
 */
package com.renbetor.sendme.business;

import android.text.TextUtils;

import com.renbetor.openapi.CommissionWorker;
import com.renbetor.openapi.dto.CommissionRuleDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;

import rx.Observable;

public class CommissionLogic implements ICommissionLogic {

    protected CommissionWorker apiWorker;


    public CommissionLogic(CommissionWorker apiWorker) {
        this.apiWorker = apiWorker;
    }

    @Override
    public Observable<CommissionRuleDTO> updateCommissionRules(StartPaymentRtDTO startPaymentRtDTO) {
        return apiWorker.getCommissionRule(startPaymentRtDTO);
    }

    @Override
    public Observable<CommissionRuleDTO> updateCommissionRules(String paymentId, String paymentCurrency) {
        return apiWorker.getCommissionRule(paymentId, paymentCurrency);
    }

    @Override
    public boolean canUpdateComissionRules(StartPaymentRtDTO startPaymentRtDTO) {
        // The argument must be non-null, and both the payment id and the currency must be
        // non-empty before rules can be fetched by id.
        return !TextUtils.isEmpty(startPaymentRtDTO.getPaymentId()) && !TextUtils.isEmpty(startPaymentRtDTO.getCurrency());
    }

    @Override
    public CommissionRuleDTO.RuleDTO getCommissionRuleForAmount(int amount, CommissionRuleDTO commissionRuleDTO) {
        if (commissionRuleDTO == null) return null;
        // Returns the first non-null rule, in list order, whose range contains amount with both
        // bounds included. Returns null when no rule fits or the rule set is null.
        for (CommissionRuleDTO.RuleDTO ruleDTO : commissionRuleDTO.getRule()) {
            if (ruleDTO == null) continue;
            if (amount >= ruleDTO.getMinSumNonNull() && amount <= ruleDTO.getMaxSumNonNull()) {
                return ruleDTO;
            }
        }
        return null;
    }

    @Override
    public int calculateCommission(int amount, CommissionRuleDTO.RuleDTO ruleDTO) {
        if (ruleDTO == null) {
            return 0;
        } else {
            // Example: amount 10000 at 1.5 percent gives 150; a minimum of 200 raises it to 200,
            // and an add-on of 50 makes 250. A null rule gives 0.
            int comission = (int) Math.round((float) amount * ruleDTO.getCommissionValue().getPercentValue().doubleValue() / 100.0);

            if (comission < ruleDTO.getCommissionValue().getMinValue()) {
                comission = ruleDTO.getCommissionValue().getMinValue().intValue();
            }

            comission = comission + ruleDTO.getCommissionValue().getAddValue().intValue();
            return comission;
        }
    }

    @Override
    public int getComissionForAmount(int amount, CommissionRuleDTO commissionRuleDTO) {
        int comission = 0;

        if (commissionRuleDTO != null) {
            // Uses the same formula as calculateCommission, but every fitting rule overwrites the
            // result, so with overlapping ranges the last fitting rule wins. Returns 0 when no
            // rule fits.
            for (int i = 0; i < commissionRuleDTO.getRule().size(); i++) {
                CommissionRuleDTO.RuleDTO ruleDTO = commissionRuleDTO.getRule().get(i);
                if (ruleDTO != null && amount >= ruleDTO.getMinSumNonNull() && amount <= ruleDTO.getMaxSumNonNull()) {
                    int val = (int) Math.round((float) amount * ruleDTO.getCommissionValue().getPercentValue().doubleValue() / 100.0);
                    if (val < ruleDTO.getCommissionValue().getMinValue()) val = ruleDTO.getCommissionValue().getMinValue().intValue();
                    val = val + ruleDTO.getCommissionValue().getAddValue().intValue();
                    comission = val;
                }
            }
        }
        return comission;
    }

    @Override
    public int getComissionFromTotalAmount(int amount, CommissionRuleDTO commissionRuleDTO) {
        int comission = 0;

        if (commissionRuleDTO != null) {
            for (int i = 0; i < commissionRuleDTO.getRule().size(); i++) {
                CommissionRuleDTO.RuleDTO ruleDTO = commissionRuleDTO.getRule().get(i);
                //считаем исходую сумму без комиссии
                if (ruleDTO != null) {
                    // Treats amount as a total that already includes commission and estimates the
                    // base as total / (1 + percent / 100). If the implied commission is below the
                    // minimum, the base becomes total minus the minimum. Example: 10150 at 1.5
                    // percent gives base 10000 and commission 150. The add-on plays no part in
                    // this estimate.
                    int amountWithoutCommission = (int) Math.round((float) amount / (1.0 + ruleDTO.getCommissionValue().getPercentValue().doubleValue() / 100.0));
                    if (amount - amountWithoutCommission < ruleDTO.getCommissionValue().getMinValue()) amountWithoutCommission = amount - ruleDTO.getCommissionValue().getMinValue().intValue();

                    // The base, not the total, must fit the rule's range. The commission is then
                    // computed on the base, and later fitting rules overwrite earlier ones.
                    if (amountWithoutCommission >= ruleDTO.getMinSumNonNull() && amountWithoutCommission <= ruleDTO.getMaxSumNonNull()) {
                        int val = (int) Math.round((float) amountWithoutCommission * ruleDTO.getCommissionValue().getPercentValue().doubleValue() / 100.0);
                        if (val < ruleDTO.getCommissionValue().getMinValue()) val = ruleDTO.getCommissionValue().getMinValue().intValue();
                        val = val + ruleDTO.getCommissionValue().getAddValue().intValue();
                        comission = val;
                    }
                }
            }
        }
        return comission;
    }

    @Override
    public int getComissionMinValue(CommissionRuleDTO commissionRuleDTO) {
        // -1 marks that no non-null rule has been seen yet, and it is also the result for a null
        // or empty rule set.
        int comission = -1;
        if (commissionRuleDTO != null) {
            for (int i = 0; i < commissionRuleDTO.getRule().size(); i++) {
                CommissionRuleDTO.RuleDTO ruleDTO = commissionRuleDTO.getRule().get(i);
                if (ruleDTO != null) {
                    if (comission == -1) {
                        comission = ruleDTO.getMinSumNonNull().intValue();
                    } else if (comission > ruleDTO.getMinSumNonNull()) {
                        comission = ruleDTO.getMinSumNonNull().intValue();
                    }
                }
            }
        }
        return comission;
    }

    @Override
    public int getComissionMaxValueWithoutCommission(CommissionRuleDTO commissionRuleDTO) {
        // Returns the largest explicit maxSum among the rules, skipping rules without one, or 0
        // when there is none. The value is the raw bound with no commission taken off.
        int comission = 0;

        if (commissionRuleDTO != null) {
            for (int i = 0; i < commissionRuleDTO.getRule().size(); i++) {
                CommissionRuleDTO.RuleDTO ruleDTO = commissionRuleDTO.getRule().get(i);
                if (ruleDTO != null && ruleDTO.getMaxSum() != null) {
                    int maxSum = ruleDTO.getMaxSum().intValue();
                    if(maxSum > comission) {
                        comission = maxSum;
                    }
                }
            }
        }
        return comission;
    }

    @Override
    public int getComissionMaxValue(CommissionRuleDTO commissionRuleDTO) {
        int comission = 0;

        if (commissionRuleDTO != null) {
            for (int i = 0; i < commissionRuleDTO.getRule().size(); i++) {
                CommissionRuleDTO.RuleDTO ruleDTO = commissionRuleDTO.getRule().get(i);
                //считаем исходую сумму без комиссии
                if (ruleDTO != null && ruleDTO.getMaxSum() != null) {
                    // Each rule's maxSum is treated as a total that includes commission. Its
                    // commission comes from the whole rule set, not only this rule, and the
                    // remainder is the base. Example: maxSum 10150 with a single 1.5 percent rule
                    // whose range holds 10000 gives 10150 - 150 = 10000.
                    int amountWithCommission = ruleDTO.getMaxSum().intValue();
                    int amountWithoutCommission = getComissionFromTotalAmount(amountWithCommission, commissionRuleDTO);
                    amountWithoutCommission = amountWithCommission - amountWithoutCommission;
                    if (amountWithoutCommission > comission) {
                        comission = amountWithoutCommission;
                    }
                }
            }
        }

        // Returns the largest such base, or 0 when no rule has a maxSum.
        return comission;
    }

    @Override
    public boolean isSatisfieRules(int amount, CommissionRuleDTO commissionRuleDTO) {
        if (commissionRuleDTO == null) {
            return false;
        }
        for (int i = 0; i < commissionRuleDTO.getRule().size(); i++) {
            CommissionRuleDTO.RuleDTO ruleDTO = commissionRuleDTO.getRule().get(i);
            // Returns true as soon as any non-null rule's inclusive range contains amount; a null
            // rule set gives false.
            if (ruleDTO != null && amount >= ruleDTO.getMinSumNonNull() && amount <= ruleDTO.getMaxSumNonNull()) {
                return true;
            }
        }
        return false;
    }
}
