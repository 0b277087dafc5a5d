/*
 * Declares what the income list screen can ask for and what it shows: requests to edit or add
 * employments and incomes, submit, or clear an error, plus a state holding both lists.
 */
package com.prilelin.features.income.fragments.main

import com.prilelin.features.income.Income
import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder

object IncomeListFragmentMVI {
    sealed class ViewIntent : DefaultDataHolder() {

        data class EditEmployment(val employment: Employment) : ViewIntent()
        object AddEmployment : ViewIntent()

        data class EditIncome(val income: Income) : ViewIntent()
        object AddIncome : ViewIntent()

        object SubmitIncome : ViewIntent()
        object DismissError : ViewIntent()

    }

    /**
     * isSubmitting defaults to false and errorMessage to null, so a state built from the two lists
     * alone shows no progress and no error.
     */
    data class ViewState(val employments: List<Employment>, val incomes: List<Income>, val isSubmitting: Boolean = false, val errorMessage: String? = null) : DefaultStateHolder()

}
