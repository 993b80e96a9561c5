/*
 * Checks MoneyUtil both ways: typed strings become minor units and must fit the amount pattern,
 * and minor units are formatted back for display.
 */
package com.renbetor.sendme.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Amounts typed by the user become minor units, and minor units are shown back. */
@RunWith(RobolectricTestRunner.class)
public class MoneyUtilTest {

    @Test
    public void typedAmountsBecomeMinorUnits() {
        // Worked cases: "12.5" gives 1250, "12." gives 1200, ".5" gives 50, and the empty string
        // gives 0.
        assertEquals(1250, MoneyUtil.getIntFromMoneyStringValue("12.5"));
        assertEquals(1205, MoneyUtil.getIntFromMoneyStringValue("12.05"));
        assertEquals(1200, MoneyUtil.getIntFromMoneyStringValue("12."));
        assertEquals(50, MoneyUtil.getIntFromMoneyStringValue(".5"));
        assertEquals(0, MoneyUtil.getIntFromMoneyStringValue(""));
        // Up to six whole digits with two decimals pass; seven whole digits, or three decimals,
        // fail.
        assertTrue(MoneyUtil.AMOUNT_PATTERN.matcher("123456.78").matches());
        assertFalse(MoneyUtil.AMOUNT_PATTERN.matcher("1234567").matches());
        assertFalse(MoneyUtil.AMOUNT_PATTERN.matcher("1.234").matches());
    }

    @Test
    public void minorUnitsAreShownWithFractionOnlyWhenNeeded() {
        // convertMoneyIntToString always keeps two decimals, while formatMoney drops them for
        // whole amounts, e.g. 1200 gives "12". Zero is the exception and still shows "0.00".
        assertEquals("12.50", MoneyUtil.convertMoneyIntToString(1250));
        assertEquals("12", MoneyUtil.formatMoney(1200));
        assertEquals("12.50", MoneyUtil.formatMoney(1250));
        assertEquals("0.00", MoneyUtil.formatMoney(0));
        assertEquals("200000.01", MoneyUtil.formatMoney(20000001));
        assertEquals("200000.01", MoneyUtil.convertMoneyIntToString(20000001));
    }
}
