/*
 * Error value for the signing flow, holding the failure's message, which may be null.
 */
package com.prilelin.features.todos.overview.data

data class CoAppSignLoanException(val message: String?)
