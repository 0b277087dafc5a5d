/*
 * Stores and reads vehicle expiration rows in the vehicle_expirations table through Room, all over
 * the one RoomDatabase given to the constructor. Writes go through an insertion adapter that binds
 * the id and the expiration date, which DateConverters turns into a long. Reads build a
 * RoomSQLiteQuery up front and run it lazily inside an RxJava Single or Maybe. Each cursor row
 * becomes a VehicleExpirationEntity again through the matching long-to-Date conversion.
 */
package com.prilelin.features.prequal.data.sql.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.prilelin.features.prequal.data.sql.converters.DateConverters;
import com.prilelin.features.prequal.data.sql.models.VehicleExpirationEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class VehicleExpirationDao_Impl implements VehicleExpirationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVehicleExpirationEntity;

  public VehicleExpirationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the SQL from createQuery and calls bind for each entity; with INSERT OR
    // REPLACE, a row that clashes on a unique or primary key is replaced rather than rejected.
    this.__insertionAdapterOfVehicleExpirationEntity = new EntityInsertionAdapter<VehicleExpirationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle_expirations`(`id`,`expiration_date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleExpirationEntity value) {
        // A null id is bound explicitly as SQL NULL instead of going through bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, DateConverters.dateToLong(value.getExpirationDate()));
      }
    };
  }

  /**
   * Runs the insert in its own transaction. setTransactionSuccessful must come before
   * endTransaction in the finally block, or the insert is rolled back, as it also is when insert
   * throws.
   */
  @Override
  public void put(final VehicleExpirationEntity vehicle) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleExpirationEntity.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<VehicleExpirationEntity>> get() {
    final String _sql = "SELECT * FROM vehicle_expirations";
    // The statement has no arguments; it is acquired once per get call and goes back to Room's
    // pool only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<VehicleExpirationEntity>>() {
      @Override
      public List<VehicleExpirationEntity> call() throws Exception {
        // The query runs on each subscription, not when get is called, so each subscriber sees the
        // table as it is at that moment; an empty table yields an empty list.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expiration_date");
          final List<VehicleExpirationEntity> _result = new ArrayList<VehicleExpirationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VehicleExpirationEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Date _tmpExpirationDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
            _tmpExpirationDate = DateConverters.longToDate(_tmp);
            _item = new VehicleExpirationEntity(_tmpId,_tmpExpirationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<VehicleExpirationEntity> getById(final String id) {
    final String _sql = "SELECT * FROM vehicle_expirations WHERE id = ?";
    // One argument slot, filled right away with the id, so the value is fixed when getById is
    // called, not when the Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<VehicleExpirationEntity>() {
      @Override
      public VehicleExpirationEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expiration_date");
          final VehicleExpirationEntity _result;
          // Only the first row is read; if several rows matched, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Date _tmpExpirationDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
            _tmpExpirationDate = DateConverters.longToDate(_tmp);
            _result = new VehicleExpirationEntity(_tmpId,_tmpExpirationDate);
          } else {
            // Returning null from the callable makes the Maybe complete without a value when no
            // row has this id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
