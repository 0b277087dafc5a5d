/*
 * Declares the inputs and screen state for a form that adds, updates or deletes an Employment.
 * User edits arrive as ViewIntent values: text edits carry the entered string, and toggles and
 * buttons are singleton objects. ViewState pairs the Employment with its display text and
 * per-field error markers. The text fields are separate from the Employment, so they can differ
 * from it.
 */
package com.prilelin.features.income.fragments.addemployment

import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder
import com.prilelin.util.CurrencyFormatter

object ProofOfEmploymentAddEmploymentMVI {
    /**
     * Each Changed variant carries the field's raw String text rather than a parsed value.
     */
    sealed class ViewIntent : DefaultDataHolder() {
        data class EmployerNameChanged(val employerName: String) : ViewIntent()
        data class JobTitleChanged(val jobTitle: String) : ViewIntent()
        data class IncomeAmountChanged(val incomeAmount: String) : ViewIntent()
        object AnnualSelected : ViewIntent()
        object MonthlySelected : ViewIntent()
        data class StartDateChanged(val startDate: String) : ViewIntent()
        data class EndDateChanged(val endDate: String) : ViewIntent()
        object CurrentlyEmployedSelected : ViewIntent()
        object CurrentlyEmployedUnselected : ViewIntent()
        data class EmployerPhoneChanged(val employerPhone: String) : ViewIntent()
        object AddClicked : ViewIntent()
        object DeleteClicked : ViewIntent()
        object UpdateClicked : ViewIntent()
    }

    /**
     * Defaults are computed from the employment argument only at construction, so a copy() that
     * changes just employment keeps the old text fields.
     */
    data class ViewState(val employment: Employment,
                         val incomeText: String = CurrencyFormatter.formatCurrencyOrEmpty(
                                 employment.incomeAmount
                         ),
                         val startDateText: String = employment.startDate,
                         val endDateText: String = employment.endDate,
                         val isEmployerNameErrorShown: Boolean = false,
                         val isJobTitleErrorShown: Boolean = false,
                         val isIncomeAmountErrorShown: Boolean = false,
                         val startDateError: DateFieldErrorType = DateFieldErrorType.None,
                         val endDateError: DateFieldErrorType = DateFieldErrorType.None,
                         val isEmployerPhoneErrorShown: Boolean = false,
                         val formState: FormState) : DefaultStateHolder() {

        /**
         * Blank form: a new Employment in Add mode, so ViewState() opens the add flow.
         */
        constructor() : this(Employment(), formState = FormState.Add)

        /**
         * A one-argument call ViewState(existing) resolves here, because the primary constructor
         * requires formState; an existing record opens in UpdateDelete mode.
         */
        constructor(employment: Employment) : this(employment,
                                                   formState = FormState.UpdateDelete)

        enum class FormState {
            Add, UpdateDelete
        }

        /**
         * Dates use three values instead of a Boolean, so Incomplete and Invalid can be flagged
         * separately from None.
         */
        enum class DateFieldErrorType {
            None, Incomplete, Invalid
        }

    }

}
