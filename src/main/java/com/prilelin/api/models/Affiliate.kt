/*
 * Holds an affiliate's numeric id and name as an immutable value.
 */
package com.prilelin.api.models

data class Affiliate(
    val id: Int,
    val name: String
)
