/*
 * Returns incomes and employments together as two separate mutable lists in one response.
 */
package com.prilelin.api.responses.incomes

import com.prilelin.api.models.Employment
import com.prilelin.api.models.Income

data class IncomesAndEmploymentsResponse(
        val incomes: MutableList<Income>,
        val employments: MutableList<Employment>
)
