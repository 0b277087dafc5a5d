/*
 * Constant names of the refi_co_applicants table and its columns, covering name, birth date,
 * contact, income and housing-expense fields. As compile-time constant strings they are inlined
 * into code that uses them, so changing a value here takes effect only once that code is
 * recompiled. The private constructor keeps INSTANCE as the single object.
 */
package com.prilelin.features.prequal.data.sql.tables;

public final class CoApplicantSql {

    public static final CoApplicantSql INSTANCE = new CoApplicantSql();

    public static final String TABLE = "refi_co_applicants";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_DOB = "dob";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_INCOME_TYPE = "income_type";
    public static final String COLUMN_INCOME_AMOUNT = "income_amount";
    public static final String COLUMN_MONTHLY_HOUSING_EXPENSE = "monthly_housing_expense";

    private CoApplicantSql() {
    }

}
