package com.prilelin.models.user

import com.prilelin.api.models.User

/**
 * First name and last initial, e.g. "Ann S."; an empty last name throws.
 */
fun User.displayName(): String = firstName + " " + lastName[0] + "."
