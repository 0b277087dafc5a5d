/*
 * Carries three consent flags; only agreeWithAch is required, the other two default to null.
 */
package com.prilelin.api.requests

data class AuthorizeRequest(
        val agreeWithAch: Boolean,
        val authorizeHardPull: Boolean? = null,
        val disclosuresAccepted: Boolean? = null
)
