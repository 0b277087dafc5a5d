/*
 * Decides which consents a refinance needs: credit consent always, and ACH consent only when a
 * positive cash-back amount is set.
 */
package com.prilelin.features.refi

import com.prilelin.api.models.Refinance

object RefiConsents {
  fun getConsentRequirements(refi: Refinance): Requirements {
    return if ((refi.cashBackAmount ?: 0f) > 0f) {
      Requirements(ach = true, credit = true)
    } else {
      Requirements(ach = false, credit = true)
    }
  }

  data class Requirements(val ach: Boolean, val credit: Boolean)
}
