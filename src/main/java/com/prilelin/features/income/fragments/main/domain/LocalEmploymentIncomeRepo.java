/*
 * Implements the combined income-and-employment repository by forwarding each call to one of two
 * local repositories. Income operations go to the local income repo, and employment operations go
 * to the local employment repo. The class keeps no state beyond those two references and changes
 * no result, so each returned reactive type behaves exactly as the delegate's does. Every object
 * parameter is checked for null before the call is forwarded.
 */
package com.prilelin.features.income.fragments.main.domain;

import com.prilelin.features.income.Income;
import com.prilelin.features.income.IncomeRepo;
import com.prilelin.features.income.LocalIncomeRepo;
import com.prilelin.features.income.fragments.addemployment.EmploymentRepo;
import com.prilelin.features.income.fragments.addemployment.LocalEmploymentRepo;
import com.prilelin.features.income.models.Employment;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalEmploymentIncomeRepo implements IncomeRepo, EmploymentRepo, EmploymentIncomeRepo {
    private final LocalEmploymentRepo localEmploymentRepo;
    private final LocalIncomeRepo localIncomeRepo;

    /**
     * delete and put are overloaded by argument type. The Income overloads reach localIncomeRepo
     * and the Employment overloads reach localEmploymentRepo, so the static type at the call site
     * picks the store.
     */
    @Override
    public Completable delete(Income income) {
        Intrinsics.checkParameterIsNotNull(income, "income");
        return this.localIncomeRepo.delete(income);
    }

    @Override
    public Completable delete(Employment employment) {
        Intrinsics.checkParameterIsNotNull(employment, "employment");
        return this.localEmploymentRepo.delete(employment);
    }

    /**
     * Change stream from the employment store. Unlike the Single returned by getAllEmployments, it
     * can emit again when the stored list changes.
     */
    @Override
    public Observable<List<Employment>> employmentsChanges() {
        return this.localEmploymentRepo.employmentsChanges();
    }

    @Override
    public Single<List<Employment>> getAllEmployments() {
        return this.localEmploymentRepo.getAllEmployments();
    }

    @Override
    public Single<List<Income>> getAllIncomes() {
        return this.localIncomeRepo.getAllIncomes();
    }

    @Override
    public Maybe<Employment> getEmployment(int id) {
        return this.localEmploymentRepo.getEmployment(id);
    }

    @Override
    public Maybe<Income> getIncome(int incomeId) {
        return this.localIncomeRepo.getIncome(incomeId);
    }

    @Override
    public Observable<List<Income>> incomesChanges() {
        return this.localIncomeRepo.incomesChanges();
    }

    @Override
    public Single<Income> put(Income income) {
        Intrinsics.checkParameterIsNotNull(income, "income");
        return this.localIncomeRepo.put(income);
    }

    @Override
    public Single<Employment> put(Employment employment) {
        Intrinsics.checkParameterIsNotNull(employment, "employment");
        return this.localEmploymentRepo.put(employment);
    }

    /**
     * Both stores are required. A null argument fails here with an exception that names the
     * parameter, instead of failing later on first use.
     */
    public LocalEmploymentIncomeRepo(LocalEmploymentRepo localEmploymentRepo, LocalIncomeRepo localIncomeRepo) {
        Intrinsics.checkParameterIsNotNull(localEmploymentRepo, "localEmploymentRepo");
        Intrinsics.checkParameterIsNotNull(localIncomeRepo, "localIncomeRepo");
        this.localEmploymentRepo = localEmploymentRepo;
        this.localIncomeRepo = localIncomeRepo;
    }
}
