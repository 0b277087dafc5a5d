/*
 * Declares two injection targets: the add-employment fragment and the income flow activity.
 */
package com.prilelin.features.income.fragments.addemployment;

import com.prilelin.features.income.IncomeFlowActivity;

public interface ProofOfEmploymentAddEmploymentComponent {
    void inject(ProofOfEmploymentAddEmploymentFragment fragment);

    void inject(IncomeFlowActivity activity);
}
