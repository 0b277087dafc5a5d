/*
 * Refinance options under one id: the cash-back choices, the current loan, the fees and a vehicle
 * stub.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.api.models.CashBackOptions
import com.prilelin.api.models.Fee
import com.prilelin.api.models.LoanDetails

data class GetRefiOptionsResponse(
        val id: Int,
        val cashBackOptions: CashBackOptions,
        val currentLoan: LoanDetails,
        val fees: List<Fee>,
        val vehicle: VehicleStub)
