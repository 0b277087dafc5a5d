/*
 * Declares the state and intents of a three-step income flow: ViewState holds only which step is
 * shown, and ViewIntent values ask to add or edit an income or employment, finish the flow, or
 * refresh.
 */
package com.prilelin.features.income

import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder

object IncomeFlowMVI {
    data class ViewState(val flowStep: FlowStep) : DefaultStateHolder() {
        enum class FlowStep {
            Main, IncomeForm, EmploymentForm
        }
    }

    sealed class ViewIntent : DefaultDataHolder() {
        object AddEmployment : ViewIntent()
        object AddIncome : ViewIntent()
        data class EditIncome(val income: Income) : ViewIntent()
        data class EditEmployment(val employment: Employment) : ViewIntent()
        object FlowComplete : ViewIntent()
        object Refresh : ViewIntent()
    }
}
