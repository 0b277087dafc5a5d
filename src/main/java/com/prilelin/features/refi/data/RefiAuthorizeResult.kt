/*
 * Pairs an updated refinance with one of two outcomes, successful or rejected, that callers can
 * match exhaustively.
 */
package com.prilelin.features.refi.data

import com.prilelin.api.models.Refinance

sealed class RefiAuthorizeResult {
  abstract val updatedRefi: Refinance

  data class Successful(override val updatedRefi: Refinance) : RefiAuthorizeResult()
  data class Rejected(override val updatedRefi: Refinance) : RefiAuthorizeResult()
}
