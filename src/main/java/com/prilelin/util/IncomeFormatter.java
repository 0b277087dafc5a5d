/*
 * Renders an Income as display text through one shared instance created in the static initializer.
 * The subtype picks the period suffix, and NotApplicable becomes "N/A".
 */
package com.prilelin.util;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.features.prequal.user.info.models.Income;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class IncomeFormatter {
    public static final IncomeFormatter instance;

    private IncomeFormatter() {
    }

    public final String format(Income income) {
        Intrinsics.checkParameterIsNotNull(income, "income");
        String period = "";
        if (income instanceof Income.Monthly) {
            period = "/ mo";
        } else if (income instanceof Income.Annual) {
            period = "/ yr";
        } else if (!(income instanceof Income.NotApplicable)) {
            // Only the three known subtypes get through; any other Income subtype throws.
            throw new NoWhenBranchMatchedException();
        }
        // A Monthly value becomes "$", the comma-formatted value, a space, then "/ mo".
        return income instanceof Income.NotApplicable ? "N/A" : "$" + NumbersKt.formatWithCommas(income.getValue()) + ' ' + period;
    }

    static {
        IncomeFormatter incomeFormatter = new IncomeFormatter();
        instance = incomeFormatter;
    }
}
