/*
 * Unwraps a User from an Option. The Option must hold a value.
 */
package com.prilelin.features.main.shop.discover

import arrow.core.Option
import com.prilelin.api.models.User
import rx.functions.Func1

object UserExtractor : Func1<Option<User>, User> {
  override fun call(optional: Option<User>): User {
    // An empty Option gives null from orNull, and the !! then throws.
    return optional.orNull()!!
  }
}
