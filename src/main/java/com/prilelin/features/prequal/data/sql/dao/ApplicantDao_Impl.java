/*
 * Persists ApplicantEntity rows in the applicants table through a shared RoomDatabase, storing
 * ApplicantType as its constant name via ApplicantTypeConverter. Writes run through adapters or a
 * shared statement built once in the constructor, each inside a transaction that commits only when
 * no exception is thrown. getApplicant binds its two arguments at call time and runs the query
 * when the returned Maybe is subscribed, yielding the first matching row or completing empty.
 */
package com.prilelin.features.prequal.data.sql.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.data.sql.converters.ApplicantTypeConverter;
import com.prilelin.features.prequal.data.sql.models.ApplicantEntity;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public class ApplicantDao_Impl implements ApplicantDao {
    /**
     * Database behind every adapter, statement and query here, and the source of each transaction.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ApplicantEntity> __insertionAdapterOfApplicantEntity;
    private final EntityDeletionOrUpdateAdapter<ApplicantEntity> __deletionAdapterOfApplicantEntity;
    /**
     * Compiled delete-by-prequal-and-type statement; each use acquires it and must release it
     * afterward so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ApplicantDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfApplicantEntity = new EntityInsertionAdapter<ApplicantEntity>(__db) {
            @Override
            public String createQuery() {
                // Bind positions 1 to 3 must track this column order; OR ABORT makes a constraint
                // conflict throw, which rolls back the surrounding transaction in insert.
                return "INSERT OR ABORT INTO `applicants`(`id`,`applicant_type`,`prequal_id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApplicantEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                final String _tmp;
                // The type is written as its enum constant name, the same text getApplicant and
                // the two-argument delete compare against.
                _tmp = ApplicantTypeConverter.applicantTypeToString(value.getApplicantType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getPrequalId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrequalId());
                }
            }
        };
        __deletionAdapterOfApplicantEntity = new EntityDeletionOrUpdateAdapter<ApplicantEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id only; an entity with a null id binds NULL, which equals
                // nothing in SQL, so no row is removed.
                return "DELETE FROM `applicants` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApplicantEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        __preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row matching both the prequal id and the type, not only the first.
                final String _query = "DELETE FROM applicants WHERE prequal_id = ? AND applicant_type = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ApplicantEntity contact) {
        __db.beginTransaction();
        try {
            // setTransactionSuccessful runs only if the insert returns, so endTransaction in
            // finally commits then and rolls back when the insert threw.
            __insertionAdapterOfApplicantEntity.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ApplicantEntity contact) {
        __db.beginTransaction();
        try {
            // Same transaction pattern as insert; an entity with no stored row changes nothing.
            __deletionAdapterOfApplicantEntity.handle(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String prequalId, ApplicantType applicantType) {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement goes back for reuse even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null prequal id binds NULL; since `prequal_id = NULL` is never true, the call then
            // deletes no rows.
            if (prequalId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, prequalId);
            }
            _argIndex = 2;
            final String _tmp;
            _tmp = ApplicantTypeConverter.applicantTypeToString(applicantType);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Maybe<ApplicantEntity> getApplicant(String prequalId, ApplicantType applicantType) {
        // Both arguments are bound now, but the query runs only on subscription; for example a
        // null prequalId binds NULL, no row can match, and the Maybe completes empty.
        final String _sql = "SELECT * FROM applicants WHERE prequal_id = ? AND applicant_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (prequalId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, prequalId);
        }
        _argIndex = 2;
        final String _tmp;
        _tmp = ApplicantTypeConverter.applicantTypeToString(applicantType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return Maybe.fromCallable(new Callable<ApplicantEntity>() {
            @Override
            public ApplicantEntity call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name, so SELECT * works in any column
                    // order; a missing column throws and fails the Maybe.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfApplicantType = _cursor.getColumnIndexOrThrow("applicant_type");
                    final int _cursorIndexOfPrequalId = _cursor.getColumnIndexOrThrow("prequal_id");
                    final ApplicantEntity _result;
                    // If several rows share the prequal id and type, only the first returned
                    // becomes the result.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final ApplicantType _tmpApplicantType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfApplicantType);
                        // The stored text must name an ApplicantType constant exactly; anything
                        // else makes valueOf throw, and the Maybe ends with that error.
                        _tmpApplicantType = ApplicantTypeConverter.stringToApplicantType(_tmp);
                        final String _tmpPrequalId;
                        _tmpPrequalId = _cursor.getString(_cursorIndexOfPrequalId);
                        _result = new ApplicantEntity(_tmpId, _tmpApplicantType, _tmpPrequalId);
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
