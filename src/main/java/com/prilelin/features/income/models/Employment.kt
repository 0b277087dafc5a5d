/*
 * Models one employment entry, computing each field's completion flag and the overall isCompleted
 * once, at construction. A changed entry needs a new instance, for example via copy, before its
 * flags update.
 */
package com.prilelin.features.income.models

import com.prilelin.api.models.Employment.Frequency
import com.prilelin.common.util.DateUtils
import com.prilelin.common.format.PhoneNumberFormatter

data class Employment(
    val id: Int? = null,
    val incomeAmount: Double? = null,
    val incomeFrequency: Frequency = Frequency.Annual,
    val endDate: String = "",
    val employerName: String = "",
    val jobTitle: String = "",
    val employerPhoneNumber: String = "",
    val startDate: String = "",
    val isCurrentlyEmployedHere: Boolean = false
) {
    val isEmployerNameFieldCompleted: Boolean = employerName.isNotBlank()
    val isJobTitleFieldCompleted: Boolean = jobTitle.isNotBlank()
    val isIncomeAmountCompleted: Boolean = incomeAmount != null
    val isStartDateCompleted: Boolean = startDate.isNotEmpty()
    /**
     * A current job counts as having an end date even when endDate is empty.
     */
    val isEndDateCompleted: Boolean = endDate.isNotEmpty() || isCurrentlyEmployedHere
    val isEmployerPhoneCompleted: Boolean = PhoneNumberFormatter.isValidPhone(employerPhoneNumber)

    /**
     * Current jobs are checked only by start date and past jobs only by end date, so a past job
     * with no start date can still be complete.
     */
    val isCompleted: Boolean =
        isEmployerNameFieldCompleted &&
        isJobTitleFieldCompleted &&
        isEmployerPhoneCompleted &&
        isIncomeAmountCompleted &&
        ((!isCurrentlyEmployedHere && isEndDateCompleted && isValidEndDate()) ||
        (isCurrentlyEmployedHere && isStartDateCompleted && isValidStartDate()))

    fun isValidStartDate() : Boolean {
        // Any parse or date-check exception yields false, so a malformed date marks the entry
        // incomplete instead of throwing.
        return try { DateUtils.isInPast(DateUtils.parseDateString(startDate)) } catch (ex: Exception) {false}
    }

    fun isValidEndDate() : Boolean {
        return try { DateUtils.isInPast(DateUtils.parseDateString(endDate)) } catch (ex: Exception) {false}
    }
}
