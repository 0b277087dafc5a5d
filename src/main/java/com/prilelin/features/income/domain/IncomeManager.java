/*
 * Declares the single operation that submits employment and income entries together and reports
 * completion as a Completable.
 */
package com.prilelin.features.income.domain;

import com.prilelin.features.income.Income;
import com.prilelin.features.income.models.Employment;

import io.reactivex.Completable;

import java.util.List;

public interface IncomeManager {
    Completable submitIncomeSources(List<Employment> employments, List<Income> incomes);
}
