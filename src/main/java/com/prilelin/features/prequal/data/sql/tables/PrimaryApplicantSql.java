/*
 * Constant names for the refi_primary_applicants table and its columns. The set matches the
 * co-applicant table's constants except that there is no email column here. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.prilelin.features.prequal.data.sql.tables;

final public class PrimaryApplicantSql {

    public static final PrimaryApplicantSql INSTANCE = new PrimaryApplicantSql();

    public static final String TABLE = "refi_primary_applicants";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_DOB = "dob";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_INCOME_TYPE = "income_type";
    public static final String COLUMN_INCOME_AMOUNT = "income_amount";
    public static final String COLUMN_MONTHLY_HOUSING_EXPENSE = "monthly_housing_expense";

    private PrimaryApplicantSql() {
    }

}
