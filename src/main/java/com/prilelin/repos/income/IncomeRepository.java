/*
 * Declares submitting employments and incomes together as one Completable.
 */
package com.prilelin.repos.income;

import com.prilelin.api.models.Employment;
import com.prilelin.api.models.Income;

import io.reactivex.Completable;

import java.util.List;

public interface IncomeRepository {

    Completable submitIncomes(List<Employment> employments, List<Income> incomes);
}
