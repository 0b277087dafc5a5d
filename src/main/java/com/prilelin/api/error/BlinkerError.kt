/*
 * Error body with two non-null strings: error and message.
 */
package com.prilelin.api.error

data class BlinkerError(val error: String, val message: String)
