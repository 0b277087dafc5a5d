/*
 * Contract for storing and observing employment entries: one-shot reads and writes, an id lookup
 * that may complete empty, and a stream of list changes.
 */
package com.prilelin.features.income.fragments.addemployment;

import com.prilelin.features.income.models.Employment;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface EmploymentRepo {
    Single<List<Employment>> getAllEmployments();

    Single<Employment> put(Employment employment);

    Maybe<Employment> getEmployment(int id);

    Completable delete(Employment employment);

    Observable<List<Employment>> employmentsChanges();
}
