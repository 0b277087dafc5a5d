/*
 * Declares the screen moves the income flow can trigger: the add-employment and add-income
 * navigator moves, finishing, and opening an editor for an existing item or a blank form.
 */
package com.prilelin.features.income;

import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentNavigator;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeNavigator;
import com.prilelin.features.income.models.Employment;

public interface IncomeActivityNavigator extends ProofOfEmploymentAddEmploymentNavigator, AddIncomeNavigator {
    void finish();

    void navigateToEditEmployment(Employment employment);

    void navigateToEditIncome(Income income);

    void navigateToNewEmployment();

    void navigateToNewIncome();
}
