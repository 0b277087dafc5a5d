/*
 * Declares the add-income form fragment as the only injection target.
 */
package com.prilelin.features.income.fragments.addincome;

import com.prilelin.features.income.fragments.addincome.ui.AddIncomeFormFragment;

public interface AddIncomeComponent {
    void inject(AddIncomeFormFragment fragment);
}
