/*
 * Stores prequal ids in the one-column prequals table. Inserts go through an entity adapter that
 * skips conflicting rows. delete and deleteAll reuse shared compiled statements, acquiring each
 * one before its transaction and releasing it after. Reads return RxJava types built from
 * callables, so each query runs when its result is subscribed: getAll yields a list, possibly
 * empty, and getByPrequalId yields at most one entity.
 */
package com.prilelin.features.prequal.data.sql.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.prilelin.features.prequal.data.sql.models.PrequalEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PrequalDao_Impl implements PrequalDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PrequalEntity> __insertionAdapterOfPrequalEntity;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PrequalDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPrequalEntity = new EntityInsertionAdapter<PrequalEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, PrequalEntity value) {
                // A null prequal id is bound as SQL NULL instead of being passed to bindString.
                if (value.getPrequalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPrequalId());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a key or uniqueness constraint instead of
                // throwing, so inserting the same id twice can leave one row and report no error.
                return "INSERT OR IGNORE INTO `prequals`(`prequal_id`) VALUES (?)";
            }
        };
        // Built once and reused. acquire hands out the cached compiled statement, and every
        // acquire must be paired with a release so later callers can reuse it.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM prequals WHERE prequal_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM prequals";
            }
        };
    }

    @Override
    public void insert(PrequalEntity prequalEntity) {
        this.__db.beginTransaction();
        try {
            // The transaction is marked successful only if the insert returns normally; otherwise
            // endTransaction in the finally block rolls it back.
            this.__insertionAdapterOfPrequalEntity.insert(prequalEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(String prequalEid) {
        // Acquired before the transaction and released in the finally block after the transaction
        // ends, so the shared statement is returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        this.__db.beginTransaction();
        try {
            // A null id binds NULL, and since prequal_id = NULL is never true in SQL, delete(null)
            // removes nothing.
            if (prequalEid == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, prequalEid);
            }
            // The count of removed rows is discarded, so deleting an unknown id is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Empties the table in one statement inside a transaction; on an already empty table
            // it succeeds and removes nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<PrequalEntity>> getAll() {
        // The query takes no arguments, hence the parameter count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM prequals", 0);
        return Single.fromCallable(new Callable<List<PrequalEntity>>() {
            @Override
            public List<PrequalEntity> call() throws Exception {
                Cursor _cursor = PrequalDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfPrequalId = _cursor.getColumnIndexOrThrow("prequal_id");
                    // Sized from the row count. An empty table gives an empty list, so the Single
                    // succeeds with a list and never receives null from this callable.
                    List<PrequalEntity> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts from before the first row, so this loop visits every row
                    // exactly once.
                    while (_cursor.moveToNext()) {
                        _result.add(new PrequalEntity(_cursor.getString(_cursorIndexOfPrequalId)));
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
    public Maybe<PrequalEntity> getByPrequalId(String prequalEid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM prequals WHERE prequal_id = ?", 1);
        // As with delete, a null id can match no row, so the returned Maybe completes empty.
        if (prequalEid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, prequalEid);
        }
        return Maybe.fromCallable(new Callable<PrequalEntity>() {
            @Override
            public PrequalEntity call() throws Exception {
                PrequalEntity _result;
                Cursor _cursor = PrequalDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfPrequalId = _cursor.getColumnIndexOrThrow("prequal_id");
                    // Only the first matching row is used. No match returns null, which
                    // Maybe.fromCallable reports as empty.
                    if (_cursor.moveToFirst()) {
                        _result = new PrequalEntity(_cursor.getString(_cursorIndexOfPrequalId));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only once the callable is garbage-collected, since each
                // subscription runs it again.
                _statement.release();
            }
        });
    }
}
