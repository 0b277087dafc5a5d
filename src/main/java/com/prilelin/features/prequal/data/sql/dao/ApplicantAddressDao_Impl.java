/*
 * Persists AddressEntity rows in the primary_addresses table through a shared RoomDatabase. The
 * constructor builds insert, delete and update adapters plus one shared delete statement, each
 * tied to its SQL and binding rules. The write methods run these inside a transaction that commits
 * only if no exception escapes. The two reads bind the applicant id at once but query only when
 * the returned Maybe is subscribed, using just the first row. State values travel as enum constant
 * names through ApiStateConverter.
 */
package com.prilelin.features.prequal.data.sql.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.prilelin.api.models.State;
import com.prilelin.features.prequal.data.sql.converters.ApiStateConverter;
import com.prilelin.features.prequal.data.sql.models.AddressEntity;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public class ApplicantAddressDao_Impl implements ApplicantAddressDao {
    /**
     * Database shared by every adapter, statement and query here; it also supplies the
     * transactions the write methods open.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;
    private final EntityDeletionOrUpdateAdapter<AddressEntity> __deletionAdapterOfAddressEntity;
    private final EntityDeletionOrUpdateAdapter<AddressEntity> __updateAdapterOfAddressEntity;
    /**
     * Compiled delete-by-applicant statement that is acquired for each call and must be released
     * afterward, so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicantId;

    public ApplicantAddressDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfAddressEntity = new EntityInsertionAdapter<AddressEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 7 follow this column list in order, so bind must set the same
                // positions; OR ABORT makes a constraint conflict throw instead of silently
                // skipping the row.
                return "INSERT OR ABORT INTO `primary_addresses`(`id`,`address_line_1`,`address_line_2`,`city`,`state`,`zip`,`applicant_id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
                // Nullable fields bind SQL NULL when absent; the same check repeats for each text
                // column below.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getAddressLine1() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAddressLine1());
                }
                if (value.getAddressLine2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddressLine2());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCity());
                }
                final String _tmp;
                // The state goes in as its enum constant name, which stringToApiState later turns
                // back into the same constant.
                _tmp = ApiStateConverter.apiStateToString(value.getState());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getZip() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getZip());
                }
                stmt.bindLong(7, value.getApplicantId());
            }
        };
        __deletionAdapterOfAddressEntity = new EntityDeletionOrUpdateAdapter<AddressEntity>(__db) {
            @Override
            public String createQuery() {
                // A row is deleted by id alone; binding a null id gives `id = NULL`, which SQL
                // never treats as true, so nothing is deleted.
                return "DELETE FROM `primary_addresses` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        __updateAdapterOfAddressEntity = new EntityDeletionOrUpdateAdapter<AddressEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is both set and matched: for an entity with id 5, parameter 1 writes 5
                // and parameter 8 selects the row whose id is 5, so the other columns change in
                // place.
                return "UPDATE OR ABORT `primary_addresses` SET `id` = ?,`address_line_1` = ?,`address_line_2` = ?,`city` = ?,`state` = ?,`zip` = ?,`applicant_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getAddressLine1() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAddressLine1());
                }
                if (value.getAddressLine2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddressLine2());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCity());
                }
                final String _tmp;
                _tmp = ApiStateConverter.apiStateToString(value.getState());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getZip() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getZip());
                }
                // Parameter 7 fills the applicant_id column, not the WHERE clause; the WHERE id
                // takes position 8.
                stmt.bindLong(7, value.getApplicantId());
                // A null id binds NULL here, so the WHERE clause matches no row and the update
                // changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
        __preparedStmtOfDeleteByApplicantId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every address row of the applicant, not just the first, unlike the
                // single-row reads below.
                final String _query = "DELETE FROM primary_addresses WHERE applicant_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final AddressEntity contact) {
        // setTransactionSuccessful is reached only if the insert returns normally; endTransaction
        // in finally then commits, or rolls back when an exception is on its way out.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAddressEntity.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final AddressEntity contact) {
        __db.beginTransaction();
        try {
            // handle binds the entity's id into the delete statement and runs it; an id with no
            // matching row changes nothing and throws nothing.
            __deletionAdapterOfAddressEntity.handle(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final AddressEntity contact) {
        __db.beginTransaction();
        try {
            // Same transaction pattern as insert; a constraint conflict raised by OR ABORT
            // propagates and rolls the update back.
            __updateAdapterOfAddressEntity.handle(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByApplicantId(final int applicantId) {
        // The statement is taken before the transaction opens and given back in finally after it
        // ends, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApplicantId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, applicantId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByApplicantId.release(_stmt);
        }
    }

    @Override
    public Maybe<Integer> getAddressIdForApplicantId(final int applicantId) {
        // Only the id column is selected; if an applicant has several addresses, only the first
        // row returned is used.
        final String _sql = "SELECT id FROM primary_addresses WHERE applicant_id = ?";
        // The query is filled now with the applicant id, but nothing reaches the database until
        // the Maybe is subscribed; each subscription reruns the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, applicantId);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // No row or a NULL id both produce null, which Maybe.fromCallable turns into
                    // an empty completion instead of a value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<AddressEntity> getAddressForApplicantId(final int applicantId) {
        // SELECT * fetches all columns; their positions are looked up by name below, so column
        // order in the table does not matter.
        final String _sql = "SELECT * FROM primary_addresses WHERE applicant_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, applicantId);
        return Maybe.fromCallable(new Callable<AddressEntity>() {
            @Override
            public AddressEntity call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column named here
                    // is missing from the result, which fails the Maybe with that error.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("address_line_1");
                    final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("address_line_2");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
                    final int _cursorIndexOfApplicantId = _cursor.getColumnIndexOrThrow("applicant_id");
                    final AddressEntity _result;
                    // Only the first matching row becomes the result; with no row the callable
                    // returns null and the Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpAddressLine1;
                        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
                        final String _tmpAddressLine2;
                        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        final State _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        // The stored text must be the exact name of a State constant; any other
                        // value, or NULL, makes valueOf throw and the Maybe reports an error.
                        _tmpState = ApiStateConverter.stringToApiState(_tmp);
                        final String _tmpZip;
                        _tmpZip = _cursor.getString(_cursorIndexOfZip);
                        final int _tmpApplicantId;
                        _tmpApplicantId = _cursor.getInt(_cursorIndexOfApplicantId);
                        _result = new AddressEntity(_tmpId, _tmpAddressLine1, _tmpAddressLine2, _tmpCity, _tmpState, _tmpZip, _tmpApplicantId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
