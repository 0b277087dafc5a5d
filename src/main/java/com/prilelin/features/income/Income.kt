/*
 * Holds one income entry from a form and, when it is built, works out flags for which required
 * fields are filled, so callers can read completeness without recomputing it.
 */
package com.prilelin.features.income

import com.prilelin.api.models.Income.Frequency
import com.prilelin.api.models.Income.IncomeType
import com.prilelin.common.util.DateUtils

data class Income(

        val id: Int? = null,

        val startDate: String = "",

        val payAmount: Double? = null,

        val payFrequency: Frequency = Frequency.Monthly,

        val incomeType: IncomeType = IncomeType.Other
) {

    val isStartDateCompleted = startDate.isNotBlank()

    val isPayAmountCompleted = payAmount != null

    val isIncomeTypeSelected = incomeType != IncomeType.Other

    val isCompleted = isStartDateCompleted && isPayAmountCompleted && isIncomeTypeSelected && isValidStartDate()

    fun isValidStartDate(): Boolean {
        return try {
            val parsedDate = DateUtils.parseDateString(startDate)
            DateUtils.isInPast(parsedDate)
        } catch (e: Exception) {
            // Any exception while parsing or checking the date makes it invalid instead of
            // escaping, which matters because isCompleted calls this during construction.
            false
        }
    }
}
