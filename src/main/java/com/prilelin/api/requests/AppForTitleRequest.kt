/*
 * Holds a single boolean, sent, as a request payload.
 */
package com.prilelin.api.requests

data class AppForTitleRequest(
        val sent: Boolean
)
