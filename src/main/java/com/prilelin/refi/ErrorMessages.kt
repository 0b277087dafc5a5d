/*
 * Turns Apollo GraphQL errors and throwables into display text. For an error, the "error_key"
 * attribute, or "" when it is absent or not a String, is combined with the error's message.
 */
package com.prilelin.refi

import com.apollographql.apollo.api.Error as ApiError
import com.apollographql.apollo.api.Response

object ErrorMessages {

  /**
   * Reads only the first error; an empty error list throws IndexOutOfBoundsException.
   */
  fun messageFromResponse(response: Response<*>): String = messageFromError(response.errors()[0])

  fun messageFromThrowable(throwable: Throwable): String =
    throwable.message ?: "An Unknown error occurred"

  fun messageFromError(error: ApiError?): String = error?.run {
    val attributes = customAttributes()
    errorKeyFromAttributes(attributes)
      .run { composeMessage(error.message() ?: "", this) }
      ?: "An Unknown error occurred"
  } ?: "An Unknown error occurred"

  fun errorKeyFromAttributes(customErrorAttributes: Map<String, Any?>): String {
    return if (customErrorAttributes.containsKey("error_key")
      && customErrorAttributes["error_key"] is String) {
      customErrorAttributes["error_key"] as String
    } else ""
  }

  fun composeMessage(message: String, errorKey: String): String =
    when {
      // Key "E42" with message "Bad input" gives "E42 Bad input". A blank message yields the
      // unknown-error text even when a key exists.
      errorKey.isNotBlank() && message.isNotBlank() -> "$errorKey $message"
      errorKey.isBlank() && message.isNotBlank() -> message
      else -> "An Unknown error occurred"
    }
}
