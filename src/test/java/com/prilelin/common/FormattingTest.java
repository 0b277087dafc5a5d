/*
 * Checks three formatting helpers by example: the income parser keeps only whole dollars
 * ("$1,234.56" gives 1234), title case splits on underscores and lowers the rest, and grouping
 * puts commas every three digits while keeping the sign.
 */
package com.prilelin.common;

import static org.junit.Assert.assertEquals;

import com.prilelin.common.format.IncomeParser;
import com.prilelin.common.format.StringsKt;
import com.prilelin.common.util.number.GroupedNumbersKt;

import org.junit.Test;

public class FormattingTest {
    @Test
    public void incomeDropsSeparatorsAndCents() {
        assertEquals(1234, IncomeParser.INSTANCE.parseIncomeInt("$1,234.56"));
    }

    @Test
    public void titleCaseSplitsOnUnderscores() {
        assertEquals("Hello World", StringsKt.toTitleCase("HELLO_WORLD"));
    }

    @Test
    public void numbersAreGroupedByThousands() {
        assertEquals("-1,234,567", GroupedNumbersKt.formatGrouped(-1234567L));
    }
}
