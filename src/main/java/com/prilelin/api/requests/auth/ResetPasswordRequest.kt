/*
 * Nests the email inside a user object instead of sending it at the top level.
 */
package com.prilelin.api.requests.auth

class ResetPasswordRequest(email: String) {

  val user = User(email)

  data class User(val email: String)
}
