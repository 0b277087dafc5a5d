/*
 * Constant table and column names for the applicants table; the private constructor makes INSTANCE
 * the sole object.
 */
package com.prilelin.features.prequal.data.sql.tables;

public final class ApplicantSql {

  public static final ApplicantSql INSTANCE = new ApplicantSql();

  public static final String TABLE = "applicants";
  public static final String COLUMN_ID = "id";
  public static final String COLUMN_PREQUAL_ID = "prequal_id";
  public static final String COLUMN_APPLICANT_TYPE = "applicant_type";

  private ApplicantSql() {
  }

}
