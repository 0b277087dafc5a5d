/*
 * Sign-up payload with credentials, a password confirmation, an activation State and both names;
 * affiliations defaults to an empty list when none are given.
 */
package com.prilelin.api.requests.auth

import com.prilelin.api.models.State

data class SignUpRequest(val email: String,
                         val password: String,
                         val passwordConfirmation: String,
                         val activationState: State,
                         val firstName: String,
                         val lastName: String,
                         val affiliations: List<Int> = emptyList())
