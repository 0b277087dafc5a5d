/*
 * Sign-in credentials with a fixed grantType of password added to the payload.
 */
package com.prilelin.api.requests.auth

data class SignInRequest(val username: String,
                         val password: String) {

  /**
   * Declared in the body, so equals, hashCode, toString and copy ignore it.
   */
  private val grantType = "password"

}
