/*
 * Describes the dependency graph for the income and employment flow: it exposes the three
 * repositories, fills injected fields of the flow activity and the income list fragment, and opens
 * child graphs for the add-income and add-employment screens from their modules.
 */
package com.prilelin.features.income;

import com.prilelin.features.income.fragments.addemployment.EmploymentRepo;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentComponent;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentModule;
import com.prilelin.features.income.fragments.addincome.AddIncomeComponent;
import com.prilelin.features.income.fragments.addincome.AddIncomeModule;
import com.prilelin.features.income.fragments.main.IncomeListFragment;
import com.prilelin.features.income.fragments.main.domain.EmploymentIncomeRepo;

public interface IncomeEmploymentFlowComponent {
    IncomeRepo incomeRepo();
    EmploymentRepo employmentRepo();
    EmploymentIncomeRepo employmentIncomeRepo();

    void inject(IncomeFlowActivity activity);
    void inject(IncomeListFragment fragment);

    AddIncomeComponent plus(AddIncomeModule module);
    ProofOfEmploymentAddEmploymentComponent plus(ProofOfEmploymentAddEmploymentModule module);
}
