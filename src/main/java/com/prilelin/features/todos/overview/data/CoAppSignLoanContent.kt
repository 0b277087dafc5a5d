/*
 * Success content of the co-applicant signing flow, holding the co-applicant's display name.
 */
package com.prilelin.features.todos.overview.data

data class CoAppSignLoanContent(
    val coAppName: String
)
