package com.prilelin.features.income.fragments.addincome.presentation;

/**
 * Drives navigation away from the add income form.
 */
public interface AddIncomeNavigator {

    /**
     * Leaves the add income form screen.
     */
    void exitAddIncome();

}
