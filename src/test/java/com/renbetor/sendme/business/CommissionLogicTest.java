package com.renbetor.sendme.business;

import com.google.gson.Gson;
import com.renbetor.openapi.dto.CommissionRuleDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Commission rules as the server sends them: the first rule whose inclusive range holds the amount
 * applies; percent rounded, raised to the minimum, plus the fixed add-on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionLogicTest {

    private final CommissionRuleDTO rules = new Gson().fromJson("{\"providerAlias\":\"p\",\"currency\":\"RUB\",\"rule\":["
            + "{\"min-sum\":1000,\"max-sum\":10000,\"commissionValue\":{\"percentValue\":1.5,\"addValue\":30,\"minValue\":200}},"
            + "{\"min-sum\":10000,\"max-sum\":100000,\"commissionValue\":{\"percentValue\":1.0,\"addValue\":0,\"minValue\":0}}]}",
            CommissionRuleDTO.class);

    private final CommissionLogic logic = new CommissionLogic(null);

    @Test
    public void firstRuleWhoseRangeHoldsTheAmountApplies() {
        assertSame(rules.getRule().get(0), logic.getCommissionRuleForAmount(10000, rules));
        assertSame(rules.getRule().get(1), logic.getCommissionRuleForAmount(10001, rules));
        assertNull(logic.getCommissionRuleForAmount(999, rules));
        assertNull(logic.getCommissionRuleForAmount(100001, rules));
    }

    @Test
    public void commissionIsPercentRaisedToMinimumPlusAddOn() {
        CommissionRuleDTO.RuleDTO first = rules.getRule().get(0);
        // 1.5% of 20000 is 300, plus 30.
        assertEquals(330, logic.calculateCommission(20000, first));
        // 1.5% of 10000 is 150, raised to the minimum 200, plus 30.
        assertEquals(230, logic.calculateCommission(10000, first));
        // 1% of 15050 is 150.5, rounded.
        assertEquals(151, logic.calculateCommission(15050, rules.getRule().get(1)));
        assertEquals(0, logic.calculateCommission(10000, null));
    }

    @Test
    public void lastMatchingRuleSetsCommissionForAnAmountOrATotal() {
        // 10000 lies in both ranges: the last one (1%) wins here, unlike getCommissionRuleForAmount.
        assertEquals(100, logic.getComissionForAmount(10000, rules));
        assertEquals(0, logic.getComissionForAmount(500, rules));
        // 20200 at 1% is 20000 plus 200.
        assertEquals(200, logic.getComissionFromTotalAmount(20200, rules));
    }
}
