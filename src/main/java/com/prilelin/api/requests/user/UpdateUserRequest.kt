/*
 * Holds user profile changes; each field defaults to null, so callers set only what changes.
 */
package com.prilelin.api.requests.user

data class UpdateUserRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val dob: String? = null,
    val password: String? = null,
    val affiliations: List<Int>? = null
)
