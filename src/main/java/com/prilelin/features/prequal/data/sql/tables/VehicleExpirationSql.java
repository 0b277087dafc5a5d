/*
 * Table and column names for vehicle_expirations; the Room DAO writes these same names as literal
 * strings rather than reading these constants.
 */
package com.prilelin.features.prequal.data.sql.tables;

final public class VehicleExpirationSql {

    public static final VehicleExpirationSql INSTANCE = new VehicleExpirationSql();

    public static final String TABLE = "vehicle_expirations";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_EXPIRATION_DATE = "expiration_date";

    private VehicleExpirationSql() {
    }

}
