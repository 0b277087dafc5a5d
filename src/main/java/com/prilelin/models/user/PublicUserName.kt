package com.prilelin.models.user

import com.prilelin.api.models.PublicUser

/**
 * First name and last initial, e.g. "Ann S."; an empty last name throws.
 */
fun PublicUser.displayName(): String = firstName + " " + lastName[0] + "."
