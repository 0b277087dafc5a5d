/*
 * Holds the SQLite table name primary_addresses and its column names as compile-time constants, so
 * queries can refer to them by name; the private constructor leaves INSTANCE as the only instance.
 */
package com.prilelin.features.prequal.data.sql.tables;

public final class ApplicantAddressSql {

  public static final ApplicantAddressSql INSTANCE = new ApplicantAddressSql();

  public static final String TABLE = "primary_addresses";
  public static final String COLUMN_ID = "id";
  public static final String COLUMN_APPLICANT_ID = "applicant_id";
  public static final String COLUMN_ADDRESS_LINE_1 = "address_line_1";
  public static final String COLUMN_ADDRESS_LINE_2 = "address_line_2";
  public static final String COLUMN_CITY = "city";
  public static final String COLUMN_STATE = "state";
  public static final String COLUMN_ZIP = "zip";

  private ApplicantAddressSql() {
  }

}
