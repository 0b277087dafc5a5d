/*
 * Names the prequals table and its prequal_id column; INSTANCE is the only instance.
 */
package com.prilelin.features.prequal.data.sql.tables;

public final class PrequalSql {

  public static final PrequalSql INSTANCE = new PrequalSql();

  public static final String TABLE = "prequals";
  public static final String COLUMN_PREQUAL_ID = "prequal_id";

  private PrequalSql() {
  }

}
