/*
 * Joins the income and employment repository contracts into one type and adds no members of its
 * own.
 */
package com.prilelin.features.income.fragments.main.domain;

import com.prilelin.features.income.IncomeRepo;
import com.prilelin.features.income.fragments.addemployment.EmploymentRepo;

public interface EmploymentIncomeRepo extends IncomeRepo, EmploymentRepo {
}
