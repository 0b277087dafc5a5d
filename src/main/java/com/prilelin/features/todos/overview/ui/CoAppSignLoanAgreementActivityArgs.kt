/*
 * Holds a co-applicant profile and a loan id, and builds the Intent that opens
 * CoAppSignLoanAgreementActivity by writing both values into its extras through the serialization
 * helper.
 */
package com.prilelin.features.todos.overview.ui

import android.content.Context
import android.content.Intent
import com.prilelin.api.models.CoApplicantProfile
import com.prilelin.util.activity.IntentFactory

data class CoAppSignLoanAgreementActivityArgs(
        val coAppProfile: CoApplicantProfile,
        val loanId: Int
) : IntentFactory {

    override fun intent(context: Context): Intent {
        return Intent(context, CoAppSignLoanAgreementActivity::class.java).apply {
            CoAppSignLoanAgreementActivityArgsSerialization.INSTANCE.toIntentExtras(this, this@CoAppSignLoanAgreementActivityArgs)
        }
    }
}
