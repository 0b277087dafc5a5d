/*
 * Holds the income given at construction and builds the add-income form view model from it and an
 * income repository.
 */
package com.prilelin.features.income.fragments.addincome;

import com.prilelin.features.income.Income;
import com.prilelin.features.income.IncomeRepo;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormViewModel;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.Intrinsics;

public final class AddIncomeModule {
    private final Income income;

    public final MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState> provideIncomeListViewModel(IncomeRepo incomeRepo) {
        Intrinsics.checkParameterIsNotNull(incomeRepo, "incomeRepo");
        // This view model gets the io scheduler rather than the main thread used by the
        // add-employment module. The stored income is passed without a null check.
        return (MviContract.MviViewModel)(new AddIncomeFormViewModel(incomeRepo, this.income, io.reactivex.schedulers.Schedulers.io()));
    }

    public AddIncomeModule(Income income) {
        super();
        this.income = income;
    }
}
