/*
 * Request sending income and employment lists together; userId stays null unless given.
 */
package com.prilelin.api.requests.income

import com.prilelin.api.models.Employment
import com.prilelin.api.models.Income

data class SubmitIncomesRequest(
    val incomes: List<Income>,
    val employments: List<Employment>,
    val userId: Int? = null
)
