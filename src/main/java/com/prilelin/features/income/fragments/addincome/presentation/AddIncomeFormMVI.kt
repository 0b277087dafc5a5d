/*
 * Declares the add-income form's model-view-intent contract. ViewState is an immutable snapshot of
 * the income being edited, the raw amount and date text, the per-field error flags, and whether
 * the form adds or updates and deletes. ViewIntent lists the user actions the view sends.
 */
package com.prilelin.features.income.fragments.addincome.presentation

import com.prilelin.api.models.Income
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder

interface AddIncomeFormMVI {
    data class ViewState(
        val income: com.prilelin.features.income.Income,
        val incomeAmountText: String,
        val startDateText: String,
        val isIncomeErrorShowing: Boolean = false,
        val startDateError: DateFieldErrorType = DateFieldErrorType.None,
        val isIncomeTypeErrorShowing: Boolean = false,
        val formState: FormState,
    ) : DefaultStateHolder() {
        /**
         * Computed when the state is built, so every copy() recomputes it. A set amount and date
         * with type Other still gives false.
         */
        val isCompleted: Boolean = income.payAmount != null
                && income.startDate.isNotBlank()
                && income.incomeType != Income.IncomeType.Other

        enum class FormState { Add, UpdateDelete }
        enum class DateFieldErrorType { None, Incomplete, Invalid }
    }

    sealed class ViewIntent : DefaultDataHolder() {
        object AddClicked : ViewIntent()
        object UpdateClicked : ViewIntent()
        object DeleteClicked : ViewIntent()
        /**
         * Carries the raw typed text.
         */
        data class IncomeAmountChanged(val incomeAmount: String) : ViewIntent()
        data class StartDateChanged(val date: String) : ViewIntent()
        data class DropdownSelectionChanged(val incomeType: Income.IncomeType) : ViewIntent()
        object RadioAnnualSelected : ViewIntent()
        object RadioMonthlySelected : ViewIntent()
    }
}
