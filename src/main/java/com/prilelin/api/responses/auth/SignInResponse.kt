/*
 * Holds the signed-in user and its token, read from the JSON key access_token.
 */
package com.prilelin.api.responses.auth

import com.prilelin.api.models.AuthToken
import com.prilelin.api.models.User
import com.google.gson.annotations.SerializedName

data class SignInResponse(
        val user: User,
        @SerializedName("access_token")
        val authToken: AuthToken
)
