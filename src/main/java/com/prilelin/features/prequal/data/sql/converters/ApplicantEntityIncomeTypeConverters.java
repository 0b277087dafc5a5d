/*
 * Maps IncomeType values to their enum constant names and back.
 */
package com.prilelin.features.prequal.data.sql.converters;

import com.prilelin.features.prequal.data.sql.models.IncomeType;

public final class ApplicantEntityIncomeTypeConverters {
    public static final ApplicantEntityIncomeTypeConverters INSTANCE = new ApplicantEntityIncomeTypeConverters();

    private ApplicantEntityIncomeTypeConverters() {}

    public static final String applicantEntityIncomeTypeToString(IncomeType incomeType) {
        return incomeType.name();
    }

    /**
     * valueOf needs the exact, case-sensitive constant name; any other text throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static final IncomeType stringToApplicantEntityIncomeType(String name) {
        return IncomeType.valueOf(name);
    }
}
