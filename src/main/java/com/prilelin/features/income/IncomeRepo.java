/*
 * Defines asynchronous access to incomes: a lookup by id that may find nothing, a full listing,
 * delete, a put that emits the stored income, and a stream of list changes.
 */
package com.prilelin.features.income;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * CRUD boundary around the {@link Income} type.
 **/
public interface IncomeRepo {
    Maybe<Income> getIncome(int incomeId);
    Single<List<Income>> getAllIncomes();
    Completable delete(Income income);
    Single<Income> put(Income income);
    Observable<List<Income>> incomesChanges();
}
