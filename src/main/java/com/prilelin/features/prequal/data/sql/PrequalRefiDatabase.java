/*
 * Defines the Room database for prequalification data and the accessors for its DAOs. It also
 * holds two hand-written schema migrations. Migration 1→2 rebuilds the old vehicle-keyed tables
 * around a new prequals table, and migration 2→3 adds columns. Callers obtain the database through
 * getInstance, which delegates to the Companion builder. The builder registers both migrations, so
 * Room can upgrade a version 1 or 2 file in place instead of recreating it.
 */
package com.prilelin.features.prequal.data.sql;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrequalRefiDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    /**
     * Prefix put in front of every old vehicle id to form its new prequal id, for example "ABC123"
     * becomes "VehicleId: ABC123".
     */
    public static final String vehicleId = "VehicleId: ";
    /**
     * File name passed to Room.databaseBuilder; changing it points the app at a different, empty
     * database file.
     */
    private static final String DB_NAME = "prequal_refi_db";
    /**
     * Replaces the vehicle_id keys with prefixed prequal_id keys in prequals, applicants and
     * vehicle_expirations, so all three keep matching each other after the upgrade.
     */
    public static final Migration PREQUAL_MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "database");

            // The rename keeps the old rows readable while a table of the same purpose is created
            // under the new name.
            database.execSQL("ALTER TABLE refi_prequals RENAME TO tmp_refi_prequals");
            database.execSQL("CREATE TABLE prequals " +
                             "(prequal_id TEXT PRIMARY KEY NOT NULL)");
            // Each old vehicle_id row becomes one prequal row; its raw value is prefixed only in
            // the UPDATE below.
            database.execSQL("INSERT INTO prequals (prequal_id) " +
                             "SELECT vehicle_id FROM tmp_refi_prequals");
            database.execSQL("DROP TABLE tmp_refi_prequals");
            // SQL || concatenates, so 'VehicleId: ' || 'ABC123' gives 'VehicleId: ABC123'.
            database.execSQL("UPDATE prequals SET prequal_id = " +
                             "'" + PrequalRefiDatabase.vehicleId + "' " +
                             "|| prequal_id");

            // region Migrate applicants
            database.execSQL("ALTER TABLE applicants RENAME TO tmp_applicants");
            // The child table references prequals with cascades, so renaming or deleting a prequal
            // carries over to its applicants.
            database.execSQL("CREATE TABLE applicants (" +
                             "id INTEGER PRIMARY KEY, " +
                             "applicant_type TEXT NOT NULL, " +
                             "prequal_id TEXT NOT NULL, " +
                             "FOREIGN KEY(prequal_id) " +
                             "REFERENCES prequals(prequal_id) " +
                             "ON UPDATE CASCADE " +
                             "ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_applicants_prequal_id " +
                             "on applicants (prequal_id)");
            // Allows at most one applicant of each applicant_type per prequal; an old data set
            // holding duplicates would make the INSERT below fail.
            database.execSQL("CREATE UNIQUE INDEX index_applicants_prequal_id_applicant_type " +
                             "on applicants (prequal_id, applicant_type)");
            // The old vehicle_id column fills prequal_id unchanged and gets the same prefix
            // afterwards, so it matches the rewritten prequals keys.
            database.execSQL("INSERT INTO applicants (id, applicant_type, prequal_id) " +
                             "SELECT id, applicant_type, vehicle_id FROM tmp_applicants");
            database.execSQL("DROP TABLE tmp_applicants");
            database.execSQL("UPDATE applicants SET prequal_id = " +
                             "'" + PrequalRefiDatabase.vehicleId + "' " +
                             "|| prequal_id");
            // endregion

            // region Migrate vehicle expirations
            database.execSQL("ALTER TABLE vehicle_expirations RENAME TO tmp_vehicle_expirations");
            database.execSQL("CREATE TABLE vehicle_expirations (" +
                             "id TEXT PRIMARY KEY NOT NULL, " +
                             "expiration_date INTEGER NOT NULL, " +
                             "FOREIGN KEY(id) " +
                             "REFERENCES prequals(prequal_id) " +
                             "ON UPDATE CASCADE " +
                             "ON DELETE CASCADE)");
            // SQLite keeps an index attached to a table when the table is renamed, so the old
            // index still exists on tmp_vehicle_expirations; without this drop, the CREATE below
            // would fail on the name clash.
            database.execSQL("DROP INDEX index_vehicle_expirations_id");
            database.execSQL("CREATE UNIQUE INDEX index_vehicle_expirations_id " +
                             "on vehicle_expirations (id)");
            database.execSQL("INSERT INTO vehicle_expirations (id, expiration_date) " +
                             "SELECT id, expiration_date FROM tmp_vehicle_expirations");
            database.execSQL("DROP TABLE tmp_vehicle_expirations");
            // Applies the same prefix so each expiration id again equals its prequal_id.
            database.execSQL("UPDATE vehicle_expirations SET id = " +
                             "'" + PrequalRefiDatabase.vehicleId + "' " +
                             "|| id");
            // endregion
        }
    };
    /**
     * Adds a nullable monthly_housing_expense column to both applicant detail tables; existing
     * rows read NULL for it.
     */
    public static final Migration PREQUAL_MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "database");

            database.execSQL("ALTER TABLE refi_primary_applicants " +
                             "ADD monthly_housing_expense INTEGER");
            database.execSQL("ALTER TABLE refi_co_applicants " +
                             "ADD monthly_housing_expense INTEGER");
        }
    };

    /**
     * Static entry point that simply forwards to the Companion.
     */
    public static final PrequalRefiDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public abstract PrequalDao prequalDao();

    public abstract ApplicantDao applicantDao();

    public abstract PrimaryApplicantDao primaryApplicantDao();

    public abstract CoApplicantDao coApplicantDao();

    public abstract ApplicantAddressDao applicantAddressDao();

    public abstract VehicleExpirationDao vehicleExpirationDao();

    private static PrequalRefiDatabase instance;

    public static final class Companion {

        /**
         * Builds a new Room database on every call and stores it in instance before returning it;
         * a null context throws.
         */
        public final PrequalRefiDatabase getInstance(Context appContext) {
            RoomDatabase roomDatabase;
            Intrinsics.checkParameterIsNotNull(appContext, "appContext");
            // Room chains the registered migrations from the file's version upward. If no chain
            // reaches the current version, fallbackToDestructiveMigration makes Room drop and
            // recreate the tables, losing their data.
            roomDatabase = Room.databaseBuilder(appContext, PrequalRefiDatabase.class,
                    PrequalRefiDatabase.DB_NAME)
                         .addMigrations(PrequalRefiDatabase.PREQUAL_MIGRATION_1_2)
                         .addMigrations(PrequalRefiDatabase.PREQUAL_MIGRATION_2_3)
                         .fallbackToDestructiveMigration().build();
            Intrinsics.checkExpressionValueIsNotNull(roomDatabase, "Room.databaseBuilder(app\u2026ration()\n        .build()");
            PrequalRefiDatabase.instance = (PrequalRefiDatabase)roomDatabase;
            PrequalRefiDatabase database = PrequalRefiDatabase.instance;
            // The field was just assigned a non-null build result, so this branch throws only if
            // that assignment did not happen.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }

            return database;
        }

        /**
         * Private, so outside code gets the single Companion through the public marker
         * constructor.
         */
        private Companion() {
        }

        // Kotlin companion constructor taking the default-constructor marker
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
