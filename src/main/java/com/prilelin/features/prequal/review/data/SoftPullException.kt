package com.prilelin.features.prequal.review.data

/**
 * Wraps the message of a failed soft pull.
 */
data class SoftPullException(val message: String)
