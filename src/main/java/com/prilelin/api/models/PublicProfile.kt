package com.prilelin.api.models

/**
 * A public profile
 *
 * @param id: Identifier
 * @param abbreviatedName: Abbreviated name, suitable for UI display
 * @param firstName: First name of the user
 * @param profilePictureUrl: URL of the user's profile picture, if available
 * @param verifications: Verifications that we have associated with this profile for this user.
 * @param verified: `true` if this user is verified, `false` otherwise
 */
data class PublicProfile(
        val id: Int,
        val abbreviatedName: String,
        val firstName: String,
        val profilePictureUrl: String?,
        val verifications: List<Verification>,
        val verified: Boolean
)
