/*
 * Lets a user pass untouched when the email is confirmed and throws otherwise, so it only checks
 * and never changes anything.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.User
import com.prilelin.features.vehicle.LearnVDPFragmentViewModel
import rx.functions.Action1

object EmailVerificationCheck : Action1<User> {
  override fun call(user: User) {
    if (!user.emailConfirmed) throw LearnVDPFragmentViewModel.Companion.EmailNotVerifiedException
  }

}
