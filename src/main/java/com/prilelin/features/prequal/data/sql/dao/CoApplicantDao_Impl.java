/*
 * Persists co-applicant records in the refi_co_applicants table of the given database. Insert,
 * update and delete each run one prepared-statement adapter inside a transaction. The adapters
 * bind the entity's fields to fixed 1-based parameter positions, and those positions must match
 * the column order in their SQL. Income type and date of birth pass through the converter classes
 * on the way in and back out, so a read rebuilds the entity with the same conversions the writes
 * used. getById binds its id when it is called, but the query itself runs only when the returned
 * Maybe is subscribed.
 */
package com.prilelin.features.prequal.data.sql.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.prilelin.features.prequal.data.sql.converters.ApplicantEntityIncomeTypeConverters;
import com.prilelin.features.prequal.data.sql.converters.DateConverters;
import com.prilelin.features.prequal.data.sql.models.CoApplicantEntity;

import io.reactivex.Maybe;

import java.util.Date;
import java.util.concurrent.Callable;

public class CoApplicantDao_Impl implements CoApplicantDao {
    /**
     * Shared by every method here; each write opens and ends its own transaction on it, and each
     * read queries through it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<CoApplicantEntity> __deletionAdapterOfCoApplicantEntity;
    private final EntityInsertionAdapter<CoApplicantEntity> __insertionAdapterOfCoApplicantEntity;
    private final EntityDeletionOrUpdateAdapter<CoApplicantEntity> __updateAdapterOfCoApplicantEntity;

    public CoApplicantDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Parameter positions 1 to 9 follow the column list of the INSERT below. Nullable strings
        // bind SQL NULL explicitly, while the int fields always bind a number.
        this.__insertionAdapterOfCoApplicantEntity = new EntityInsertionAdapter<CoApplicantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CoApplicantEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                statement.bindLong(4, value.getIncomeAmount());
                // The income type is stored as the converter's string form; a null result is
                // written as NULL rather than passed to bindString.
                String _tmp = ApplicantEntityIncomeTypeConverters.applicantEntityIncomeTypeToString(value.getIncomeType());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (value.getPhone() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPhone());
                }
                // The date of birth is stored as the long that DateConverters produces, and
                // getById reads it back through the matching converter.
                statement.bindLong(7, DateConverters.dateToLong(value.getDob()));
                if (value.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getEmail());
                }
                statement.bindLong(9, value.getMonthlyHousingExpense());
            }

            @Override
            public String createQuery() {
                // With OR ABORT, an insert that breaks a table constraint, such as a repeated key,
                // throws instead of being skipped, and the transaction in insert is then rolled
                // back.
                return "INSERT OR ABORT INTO `refi_co_applicants`(`id`,`first_name`,`last_name`,`income_amount`,`income_type`,`phone`,`dob`,`email`,`monthly_housing_expense`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes match on id alone, so only the entity's id matters to this adapter; its other
        // fields are never read.
        this.__deletionAdapterOfCoApplicantEntity = new EntityDeletionOrUpdateAdapter<CoApplicantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CoApplicantEntity value) {
                statement.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `refi_co_applicants` WHERE `id` = ?";
            }
        };
        // Binds the same nine values as the insert, then binds the id a second time at position 10
        // for the WHERE clause. The SET clause rewrites id with the value it already has, so the
        // row keeps its key. An entity whose id matches no row changes nothing and raises no
        // error.
        this.__updateAdapterOfCoApplicantEntity = new EntityDeletionOrUpdateAdapter<CoApplicantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CoApplicantEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                statement.bindLong(4, value.getIncomeAmount());
                String _tmp = ApplicantEntityIncomeTypeConverters.applicantEntityIncomeTypeToString(value.getIncomeType());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (value.getPhone() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPhone());
                }
                statement.bindLong(7, DateConverters.dateToLong(value.getDob()));
                if (value.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getEmail());
                }
                statement.bindLong(9, value.getMonthlyHousingExpense());
                statement.bindLong(10, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `refi_co_applicants` SET `id` = ?,`first_name` = ?,`last_name` = ?,`income_amount` = ?,`income_type` = ?,`phone` = ?,`dob` = ?,`email` = ?,`monthly_housing_expense` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insert(CoApplicantEntity coApplicant) {
        // The transaction is marked successful only if the adapter returns normally; if it throws,
        // endTransaction in the finally block rolls the write back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCoApplicantEntity.insert(coApplicant);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(CoApplicantEntity coApplicant) {
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows removed, which is dropped here, so deleting an
            // entity that is not stored succeeds silently.
            this.__deletionAdapterOfCoApplicantEntity.handle(coApplicant);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(CoApplicantEntity coApplicant) {
        this.__db.beginTransaction();
        try {
            // Same pattern as insert: a constraint failure under OR ABORT throws, and the unmarked
            // transaction is rolled back when it ends.
            this.__updateAdapterOfCoApplicantEntity.handle(coApplicant);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Maybe<CoApplicantEntity> getById(int id) {
        // The query comes from a shared pool and is bound now, so the id is fixed at call time
        // even though the database is read only on subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM refi_co_applicants WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<CoApplicantEntity>() {
            @Override
            public CoApplicantEntity call() throws Exception {
                CoApplicantEntity _result;
                // Runs on whichever thread subscribes, and each new subscription runs the same
                // bound query again.
                Cursor _cursor = CoApplicantDao_Impl.this.__db.query(_statement);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
                    int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
                    int _cursorIndexOfIncomeAmount = _cursor.getColumnIndexOrThrow("income_amount");
                    int _cursorIndexOfIncomeType = _cursor.getColumnIndexOrThrow("income_type");
                    int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
                    int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    int _cursorIndexOfMonthlyHousingExpense = _cursor.getColumnIndexOrThrow("monthly_housing_expense");
                    // Only the first row is read. With no match the callable returns null, which
                    // Maybe.fromCallable turns into an empty completion rather than an error.
                    if (_cursor.moveToFirst()) {
                        String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        // Android cursors return 0 for a NULL numeric column, so a NULL dob
                        // reaches the date converter as 0 and NULL int fields reach the entity as
                        // 0.
                        Date _tmpDob = DateConverters.longToDate(_cursor.getLong(_cursorIndexOfDob));
                        _result = new CoApplicantEntity(_cursor.getInt(_cursorIndexOfId), _tmpFirstName, _tmpLastName, _cursor.getInt(_cursorIndexOfIncomeAmount), ApplicantEntityIncomeTypeConverters.stringToApplicantEntityIncomeType(_cursor.getString(_cursorIndexOfIncomeType)), _cursor.getString(_cursorIndexOfPhone), _tmpDob, _cursor.getString(_cursorIndexOfEmail), _cursor.getInt(_cursorIndexOfMonthlyHousingExpense));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup or
                    // converter throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to the pool only when this callable is
                // garbage-collected, because every subscription reuses the same bound query.
                _statement.release();
            }
        });
    }
}
