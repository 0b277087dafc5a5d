/*
 * Persists primary applicant records in the refi_primary_applicants table of the given database.
 * Each write runs one prepared-statement adapter inside its own transaction. The adapters bind
 * entity fields to 1-based positions that must line up with the column lists in their SQL. Income
 * type and date of birth are converted by the same converter classes on write and on read. getById
 * binds the id immediately and queries only when the returned Maybe is subscribed. Unlike the
 * co-applicant table, this one has no email column, so both insert and update use eight columns.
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
import com.prilelin.features.prequal.data.sql.models.PrimaryApplicantEntity;

import io.reactivex.Maybe;

import java.util.Date;
import java.util.concurrent.Callable;

public class PrimaryApplicantDao_Impl implements PrimaryApplicantDao {
    /**
     * Shared by every method; writes wrap their adapter call in a transaction on it, and reads
     * query through it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<PrimaryApplicantEntity> __deletionAdapterOfPrimaryApplicantEntity;
    private final EntityInsertionAdapter<PrimaryApplicantEntity> __insertionAdapterOfPrimaryApplicantEntity;
    private final EntityDeletionOrUpdateAdapter<PrimaryApplicantEntity> __updateAdapterOfPrimaryApplicantEntity;

    public PrimaryApplicantDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Positions 1 to 8 follow the INSERT column list. Nullable strings bind NULL explicitly,
        // and the int fields always bind a number.
        this.__insertionAdapterOfPrimaryApplicantEntity = new EntityInsertionAdapter<PrimaryApplicantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, PrimaryApplicantEntity value) {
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
                // A null string from the income type converter is written as NULL rather than
                // passed to bindString.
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
                // The date of birth is stored as the converter's long form and read back through
                // DateConverters.longToDate.
                statement.bindLong(7, DateConverters.dateToLong(value.getDob()));
                statement.bindLong(8, value.getMonthlyHousingExpense());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes an insert that breaks a table constraint, such as a repeated key,
                // throw, so the surrounding transaction is rolled back instead of the row being
                // skipped.
                return "INSERT OR ABORT INTO `refi_primary_applicants`(`id`,`first_name`,`last_name`,`income_amount`,`income_type`,`phone`,`dob`,`monthly_housing_expense`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Only the id is bound, so the delete matches on id whatever the entity's other fields
        // hold.
        this.__deletionAdapterOfPrimaryApplicantEntity = new EntityDeletionOrUpdateAdapter<PrimaryApplicantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, PrimaryApplicantEntity value) {
                statement.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `refi_primary_applicants` WHERE `id` = ?";
            }
        };
        // Binds the eight insert values, then the id again at position 9 for the WHERE clause. id
        // is set to its own current value, so the row keeps its key. If no row has that id,
        // nothing changes and no error is raised.
        this.__updateAdapterOfPrimaryApplicantEntity = new EntityDeletionOrUpdateAdapter<PrimaryApplicantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, PrimaryApplicantEntity value) {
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
                statement.bindLong(8, value.getMonthlyHousingExpense());
                statement.bindLong(9, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `refi_primary_applicants` SET `id` = ?,`first_name` = ?,`last_name` = ?,`income_amount` = ?,`income_type` = ?,`phone` = ?,`dob` = ?,`monthly_housing_expense` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insert(PrimaryApplicantEntity primaryApplicant) {
        // setTransactionSuccessful is reached only if the insert returns normally; a thrown
        // exception skips it, and endTransaction then rolls the write back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPrimaryApplicantEntity.insert(primaryApplicant);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(PrimaryApplicantEntity primaryApplicant) {
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting a record that is not
            // stored is silent.
            this.__deletionAdapterOfPrimaryApplicantEntity.handle(primaryApplicant);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(PrimaryApplicantEntity primaryApplicant) {
        this.__db.beginTransaction();
        try {
            // A constraint failure under OR ABORT throws here, and the unmarked transaction is
            // rolled back in finally.
            this.__updateAdapterOfPrimaryApplicantEntity.handle(primaryApplicant);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Maybe<PrimaryApplicantEntity> getById(int id) {
        // The query is taken from a shared pool and bound right away, so the id is captured at
        // call time, while the read waits for subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM refi_primary_applicants WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<PrimaryApplicantEntity>() {
            @Override
            public PrimaryApplicantEntity call() throws Exception {
                PrimaryApplicantEntity _result;
                Cursor _cursor = PrimaryApplicantDao_Impl.this.__db.query(_statement);
                try {
                    // Indexes are found by column name before any row is read;
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
                    int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
                    int _cursorIndexOfIncomeAmount = _cursor.getColumnIndexOrThrow("income_amount");
                    int _cursorIndexOfIncomeType = _cursor.getColumnIndexOrThrow("income_type");
                    int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
                    int _cursorIndexOfMonthlyHousingExpense = _cursor.getColumnIndexOrThrow("monthly_housing_expense");
                    // Only the first row is mapped. An empty result returns null, which
                    // Maybe.fromCallable turns into an empty completion.
                    if (_cursor.moveToFirst()) {
                        String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        // A NULL dob or NULL numeric column reads as 0 from an Android cursor, so
                        // the converter and the entity receive 0 in that case.
                        Date _tmpDob = DateConverters.longToDate(_cursor.getLong(_cursorIndexOfDob));
                        _result = new PrimaryApplicantEntity(_cursor.getInt(_cursorIndexOfId), _tmpFirstName, _tmpLastName, _cursor.getInt(_cursorIndexOfIncomeAmount), ApplicantEntityIncomeTypeConverters.stringToApplicantEntityIncomeType(_cursor.getString(_cursorIndexOfIncomeType)), _cursor.getString(_cursorIndexOfPhone), _tmpDob, _cursor.getInt(_cursorIndexOfMonthlyHousingExpense));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even when a lookup or
                    // converter throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query only when the callable is garbage-collected, because
                // repeated subscriptions reuse the same bound query.
                _statement.release();
            }
        });
    }
}
