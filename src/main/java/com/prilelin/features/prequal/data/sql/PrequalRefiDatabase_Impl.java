/*
 * Implements a Room database over six tables linked by cascading foreign keys. prequals is the
 * root; applicants and vehicle_expirations point to it, and refi_primary_applicants,
 * refi_co_applicants and primary_addresses point to applicants. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and checks this schema, and passes it to the
 * configured SQLite helper factory, which calls the delegate as the file is created, migrated or
 * opened. onOpen turns on foreign-key enforcement and starts the invalidation tracker that
 * createInvalidationTracker builds over the same six tables. clearAllTables empties every table in
 * one transaction, and each DAO accessor lazily builds a single DAO bound to this database.
 */
package com.prilelin.features.prequal.data.sql;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;
import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao_Impl;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao_Impl;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao_Impl;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao_Impl;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao_Impl;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class PrequalRefiDatabase_Impl extends PrequalRefiDatabase {
  /**
   * Each DAO field starts null and is assigned at most once, by its accessor. volatile makes a DAO
   * assigned inside the synchronized block visible to threads that read the field on the unlocked
   * fast path.
   */
  private volatile PrequalDao _prequalDao;

  private volatile VehicleExpirationDao _vehicleExpirationDao;

  private volatile ApplicantDao _applicantDao;

  private volatile CoApplicantDao _coApplicantDao;

  private volatile PrimaryApplicantDao _primaryApplicantDao;

  private volatile ApplicantAddressDao _applicantAddressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 2. The first string equals the identity_hash that
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored value
    // with these strings when it opens an existing file. A schema edit therefore has to move the
    // version, the hashes and the DDL below together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // prequal_id is a caller-supplied text key. Deleting or re-keying a prequals row cascades
        // to the applicants and vehicle_expirations rows that reference it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prequals` (`prequal_id` TEXT NOT NULL, PRIMARY KEY(`prequal_id`))");
        // The applicants id is an AUTOINCREMENT row id. Both cascades carry a prequal delete down
        // here, and from here on to the three applicant-keyed tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applicants` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `applicant_type` TEXT NOT NULL, `prequal_id` TEXT NOT NULL, FOREIGN KEY(`prequal_id`) REFERENCES `prequals`(`prequal_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // At most one applicant row may exist per (prequal_id, applicant_type) pair. A second row
        // with the same type for the same prequal fails this unique constraint.
        _db.execSQL("CREATE UNIQUE INDEX `index_applicants_prequal_id_applicant_type` ON `applicants` (`prequal_id`, `applicant_type`)");
        // A non-unique index on prequal_id alone, in addition to the composite index.
        // validateMigration expects both indices to exist.
        _db.execSQL("CREATE  INDEX `index_applicants_prequal_id` ON `applicants` (`prequal_id`)");
        // id is both the primary key and a foreign key to applicants.id, so each row extends
        // exactly one applicant row. id has no AUTOINCREMENT, so the caller must insert the
        // applicants row first and reuse its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `refi_primary_applicants` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `income_amount` INTEGER NOT NULL, `income_type` TEXT NOT NULL, `phone` TEXT NOT NULL, `dob` INTEGER NOT NULL, `monthly_housing_expense` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `applicants`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_refi_primary_applicants_id` ON `refi_primary_applicants` (`id`)");
        // Keyed the same way as refi_primary_applicants, one row per applicant id. It adds a NOT
        // NULL email column that the primary table lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `refi_co_applicants` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `income_amount` INTEGER NOT NULL, `income_type` TEXT NOT NULL, `phone` TEXT NOT NULL, `dob` INTEGER NOT NULL, `email` TEXT NOT NULL, `monthly_housing_expense` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `applicants`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_refi_co_applicants_id` ON `refi_co_applicants` (`id`)");
        // Addresses have their own AUTOINCREMENT id and only a non-unique index on applicant_id,
        // so one applicant may own several addresses. address_line_2 is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `primary_addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `address_line_1` TEXT NOT NULL, `address_line_2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `applicant_id` INTEGER NOT NULL, FOREIGN KEY(`applicant_id`) REFERENCES `applicants`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_primary_addresses_applicant_id` ON `primary_addresses` (`applicant_id`)");
        // id holds a prequal_id and is the primary key, so a prequal has at most one expiration
        // row, and that row is removed when the prequal is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_expirations` (`id` TEXT NOT NULL, `expiration_date` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `prequals`(`prequal_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_vehicle_expirations_id` ON `vehicle_expirations` (`id`)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single identity row, even if
        // createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4e997c8087af5fe10485921a797b01a4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six schema tables are dropped. room_master_table stays, and its single row is
        // overwritten the next time createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `prequals`");
        _db.execSQL("DROP TABLE IF EXISTS `applicants`");
        _db.execSQL("DROP TABLE IF EXISTS `refi_primary_applicants`");
        _db.execSQL("DROP TABLE IF EXISTS `refi_co_applicants`");
        _db.execSQL("DROP TABLE IF EXISTS `primary_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_expirations`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables. mCallbacks is null when
        // no callbacks were registered, hence the check. Callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, so the database object has a live connection before the
        // tracker and callbacks use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up on this connection before user onOpen callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations. For each table it builds the expected TableInfo and compares it
        // with TableInfo.read on the real file. Any difference in a column's type, NOT NULL flag
        // or primary-key position, or in a foreign key or index, throws IllegalStateException and
        // stops the open. For example, prequal_id is expected to be TEXT, NOT NULL and primary-key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsPrequals = new HashMap<String, TableInfo.Column>(1);
        _columnsPrequals.put("prequal_id", new TableInfo.Column("prequal_id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrequals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrequals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrequals = new TableInfo("prequals", _columnsPrequals, _foreignKeysPrequals, _indicesPrequals);
        final TableInfo _existingPrequals = TableInfo.read(_db, "prequals");
        if (! _infoPrequals.equals(_existingPrequals)) {
          throw new IllegalStateException("Migration didn't properly handle prequals(com.prilelin.features.prequal.data.sql.models.PrequalEntity).\n"
                  + " Expected:\n" + _infoPrequals + "\n"
                  + " Found:\n" + _existingPrequals);
        }
        final HashMap<String, TableInfo.Column> _columnsApplicants = new HashMap<String, TableInfo.Column>(3);
        // Declared NOT NULL false because the DDL gives this INTEGER PRIMARY KEY AUTOINCREMENT
        // column no NOT NULL clause. Position 1 marks it as the only key column.
        _columnsApplicants.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsApplicants.put("applicant_type", new TableInfo.Column("applicant_type", "TEXT", true, 0));
        _columnsApplicants.put("prequal_id", new TableInfo.Column("prequal_id", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicants = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. Here both actions are CASCADE, from prequal_id
        // to prequals.prequal_id.
        _foreignKeysApplicants.add(new TableInfo.ForeignKey("prequals", "CASCADE", "CASCADE", Arrays.asList("prequal_id"), Arrays.asList("prequal_id")));
        final HashSet<TableInfo.Index> _indicesApplicants = new HashSet<TableInfo.Index>(2);
        // true marks the index unique. Column order must match the DDL, (prequal_id,
        // applicant_type), for the comparison to succeed.
        _indicesApplicants.add(new TableInfo.Index("index_applicants_prequal_id_applicant_type", true, Arrays.asList("prequal_id", "applicant_type")));
        _indicesApplicants.add(new TableInfo.Index("index_applicants_prequal_id", false, Arrays.asList("prequal_id")));
        final TableInfo _infoApplicants = new TableInfo("applicants", _columnsApplicants, _foreignKeysApplicants, _indicesApplicants);
        final TableInfo _existingApplicants = TableInfo.read(_db, "applicants");
        if (! _infoApplicants.equals(_existingApplicants)) {
          throw new IllegalStateException("Migration didn't properly handle applicants(com.prilelin.features.prequal.data.sql.models.ApplicantEntity).\n"
                  + " Expected:\n" + _infoApplicants + "\n"
                  + " Found:\n" + _existingApplicants);
        }
        final HashMap<String, TableInfo.Column> _columnsRefiPrimaryApplicants = new HashMap<String, TableInfo.Column>(8);
        // Unlike applicants.id, this id is declared NOT NULL in its DDL, so it is checked as true
        // here.
        _columnsRefiPrimaryApplicants.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRefiPrimaryApplicants.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0));
        _columnsRefiPrimaryApplicants.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0));
        _columnsRefiPrimaryApplicants.put("income_amount", new TableInfo.Column("income_amount", "INTEGER", true, 0));
        _columnsRefiPrimaryApplicants.put("income_type", new TableInfo.Column("income_type", "TEXT", true, 0));
        _columnsRefiPrimaryApplicants.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsRefiPrimaryApplicants.put("dob", new TableInfo.Column("dob", "INTEGER", true, 0));
        _columnsRefiPrimaryApplicants.put("monthly_housing_expense", new TableInfo.Column("monthly_housing_expense", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefiPrimaryApplicants = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRefiPrimaryApplicants.add(new TableInfo.ForeignKey("applicants", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRefiPrimaryApplicants = new HashSet<TableInfo.Index>(1);
        _indicesRefiPrimaryApplicants.add(new TableInfo.Index("index_refi_primary_applicants_id", true, Arrays.asList("id")));
        final TableInfo _infoRefiPrimaryApplicants = new TableInfo("refi_primary_applicants", _columnsRefiPrimaryApplicants, _foreignKeysRefiPrimaryApplicants, _indicesRefiPrimaryApplicants);
        final TableInfo _existingRefiPrimaryApplicants = TableInfo.read(_db, "refi_primary_applicants");
        if (! _infoRefiPrimaryApplicants.equals(_existingRefiPrimaryApplicants)) {
          throw new IllegalStateException("Migration didn't properly handle refi_primary_applicants(com.prilelin.features.prequal.data.sql.models.PrimaryApplicantEntity).\n"
                  + " Expected:\n" + _infoRefiPrimaryApplicants + "\n"
                  + " Found:\n" + _existingRefiPrimaryApplicants);
        }
        final HashMap<String, TableInfo.Column> _columnsRefiCoApplicants = new HashMap<String, TableInfo.Column>(9);
        _columnsRefiCoApplicants.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRefiCoApplicants.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0));
        _columnsRefiCoApplicants.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0));
        _columnsRefiCoApplicants.put("income_amount", new TableInfo.Column("income_amount", "INTEGER", true, 0));
        _columnsRefiCoApplicants.put("income_type", new TableInfo.Column("income_type", "TEXT", true, 0));
        _columnsRefiCoApplicants.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsRefiCoApplicants.put("dob", new TableInfo.Column("dob", "INTEGER", true, 0));
        _columnsRefiCoApplicants.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsRefiCoApplicants.put("monthly_housing_expense", new TableInfo.Column("monthly_housing_expense", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefiCoApplicants = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRefiCoApplicants.add(new TableInfo.ForeignKey("applicants", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRefiCoApplicants = new HashSet<TableInfo.Index>(1);
        _indicesRefiCoApplicants.add(new TableInfo.Index("index_refi_co_applicants_id", true, Arrays.asList("id")));
        final TableInfo _infoRefiCoApplicants = new TableInfo("refi_co_applicants", _columnsRefiCoApplicants, _foreignKeysRefiCoApplicants, _indicesRefiCoApplicants);
        final TableInfo _existingRefiCoApplicants = TableInfo.read(_db, "refi_co_applicants");
        if (! _infoRefiCoApplicants.equals(_existingRefiCoApplicants)) {
          throw new IllegalStateException("Migration didn't properly handle refi_co_applicants(com.prilelin.features.prequal.data.sql.models.CoApplicantEntity).\n"
                  + " Expected:\n" + _infoRefiCoApplicants + "\n"
                  + " Found:\n" + _existingRefiCoApplicants);
        }
        final HashMap<String, TableInfo.Column> _columnsPrimaryAddresses = new HashMap<String, TableInfo.Column>(7);
        // As with applicants, the AUTOINCREMENT id carries no NOT NULL clause, so it is checked as
        // nullable. address_line_2 is the other nullable column.
        _columnsPrimaryAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPrimaryAddresses.put("address_line_1", new TableInfo.Column("address_line_1", "TEXT", true, 0));
        _columnsPrimaryAddresses.put("address_line_2", new TableInfo.Column("address_line_2", "TEXT", false, 0));
        _columnsPrimaryAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsPrimaryAddresses.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsPrimaryAddresses.put("zip", new TableInfo.Column("zip", "TEXT", true, 0));
        _columnsPrimaryAddresses.put("applicant_id", new TableInfo.Column("applicant_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimaryAddresses = new HashSet<TableInfo.ForeignKey>(1);
        // The local column applicant_id maps to the referenced column id in applicants.
        _foreignKeysPrimaryAddresses.add(new TableInfo.ForeignKey("applicants", "CASCADE", "CASCADE", Arrays.asList("applicant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrimaryAddresses = new HashSet<TableInfo.Index>(1);
        _indicesPrimaryAddresses.add(new TableInfo.Index("index_primary_addresses_applicant_id", false, Arrays.asList("applicant_id")));
        final TableInfo _infoPrimaryAddresses = new TableInfo("primary_addresses", _columnsPrimaryAddresses, _foreignKeysPrimaryAddresses, _indicesPrimaryAddresses);
        final TableInfo _existingPrimaryAddresses = TableInfo.read(_db, "primary_addresses");
        if (! _infoPrimaryAddresses.equals(_existingPrimaryAddresses)) {
          throw new IllegalStateException("Migration didn't properly handle primary_addresses(com.prilelin.features.prequal.data.sql.models.AddressEntity).\n"
                  + " Expected:\n" + _infoPrimaryAddresses + "\n"
                  + " Found:\n" + _existingPrimaryAddresses);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleExpirations = new HashMap<String, TableInfo.Column>(2);
        _columnsVehicleExpirations.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsVehicleExpirations.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleExpirations = new HashSet<TableInfo.ForeignKey>(1);
        // The local id maps to prequals.prequal_id, tying each expiration to one prequal.
        _foreignKeysVehicleExpirations.add(new TableInfo.ForeignKey("prequals", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("prequal_id")));
        final HashSet<TableInfo.Index> _indicesVehicleExpirations = new HashSet<TableInfo.Index>(1);
        _indicesVehicleExpirations.add(new TableInfo.Index("index_vehicle_expirations_id", true, Arrays.asList("id")));
        final TableInfo _infoVehicleExpirations = new TableInfo("vehicle_expirations", _columnsVehicleExpirations, _foreignKeysVehicleExpirations, _indicesVehicleExpirations);
        final TableInfo _existingVehicleExpirations = TableInfo.read(_db, "vehicle_expirations");
        if (! _infoVehicleExpirations.equals(_existingVehicleExpirations)) {
          throw new IllegalStateException("Migration didn't properly handle vehicle_expirations(com.prilelin.features.prequal.data.sql.models.VehicleExpirationEntity).\n"
                  + " Expected:\n" + _infoVehicleExpirations + "\n"
                  + " Found:\n" + _existingVehicleExpirations);
        }
      }
    }, "4e997c8087af5fe10485921a797b01a4", "ab6997e9831672c4d9e5f67cef753d55");
    // Registering the RoomOpenHelper as the callback is what routes the SQLite create, upgrade and
    // open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory taken from the configuration decides which SQLite helper implementation actually
    // opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker reports changes only for the tables named here, so the list has to match the
    // tables that createAllTables creates.
    return new InvalidationTracker(this, "prequals","applicants","refi_primary_applicants","refi_co_applicants","primary_addresses","vehicle_expirations");
  }

  @Override
  public void clearAllTables() {
    // Clearing is blocking work, so it is rejected on the main thread by Room's thread check.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring the checks lets the deletes run in any order without failing midway. Every
        // table is empty by commit, so no reference is left dangling.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting prequals first cascades through applicants to their child tables, so the later
      // deletes may find those rows already gone.
      _db.execSQL("DELETE FROM `prequals`");
      _db.execSQL("DELETE FROM `applicants`");
      _db.execSQL("DELETE FROM `refi_primary_applicants`");
      _db.execSQL("DELETE FROM `refi_co_applicants`");
      _db.execSQL("DELETE FROM `primary_addresses`");
      _db.execSQL("DELETE FROM `vehicle_expirations`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back every delete if any statement threw before
      // setTransactionSuccessful.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the enforcement that onOpen enabled, whether the clear succeeded or not.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves the log back into the main file. The returned cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer transaction open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PrequalDao prequalDao() {
    // Double-checked lazy creation: the unlocked read returns quickly once the DAO exists. The
    // second check under the lock stops two racing threads from each building a DAO; whichever
    // thread takes the lock first creates it and the other returns that same instance.
    if (_prequalDao != null) {
      return _prequalDao;
    } else {
      synchronized(this) {
        if(_prequalDao == null) {
          _prequalDao = new PrequalDao_Impl(this);
        }
        return _prequalDao;
      }
    }
  }

  @Override
  public VehicleExpirationDao vehicleExpirationDao() {
    // Same double-checked pattern as prequalDao, for the vehicle expiration DAO.
    if (_vehicleExpirationDao != null) {
      return _vehicleExpirationDao;
    } else {
      synchronized(this) {
        if(_vehicleExpirationDao == null) {
          _vehicleExpirationDao = new VehicleExpirationDao_Impl(this);
        }
        return _vehicleExpirationDao;
      }
    }
  }

  @Override
  public ApplicantDao applicantDao() {
    // Same double-checked pattern as prequalDao, for the applicant DAO.
    if (_applicantDao != null) {
      return _applicantDao;
    } else {
      synchronized(this) {
        if(_applicantDao == null) {
          _applicantDao = new ApplicantDao_Impl(this);
        }
        return _applicantDao;
      }
    }
  }

  @Override
  public CoApplicantDao coApplicantDao() {
    // Same double-checked pattern as prequalDao, for the co-applicant DAO.
    if (_coApplicantDao != null) {
      return _coApplicantDao;
    } else {
      synchronized(this) {
        if(_coApplicantDao == null) {
          _coApplicantDao = new CoApplicantDao_Impl(this);
        }
        return _coApplicantDao;
      }
    }
  }

  @Override
  public PrimaryApplicantDao primaryApplicantDao() {
    // Same double-checked pattern as prequalDao, for the primary applicant DAO.
    if (_primaryApplicantDao != null) {
      return _primaryApplicantDao;
    } else {
      synchronized(this) {
        if(_primaryApplicantDao == null) {
          _primaryApplicantDao = new PrimaryApplicantDao_Impl(this);
        }
        return _primaryApplicantDao;
      }
    }
  }

  @Override
  public ApplicantAddressDao applicantAddressDao() {
    // Same double-checked pattern as prequalDao, for the address DAO.
    if (_applicantAddressDao != null) {
      return _applicantAddressDao;
    } else {
      synchronized(this) {
        if(_applicantAddressDao == null) {
          _applicantAddressDao = new ApplicantAddressDao_Impl(this);
        }
        return _applicantAddressDao;
      }
    }
  }
}
