/*
 * Models navigation as a closed set of destination events, each saying whether it is pushed or
 * popped. Since the class is sealed, a when expression over it can cover every destination without
 * an else branch. Only SsnInput carries extra data: the ApplicantType it applies to.
 */
package com.prilelin.features.prequal.navigation

import com.prilelin.api.models.ApplicantType

/**
 * Each subclass overrides this open parameter with its own data-class property, so navigationType
 * is part of every event's equals, hashCode and toString.
 */
sealed class PrequalNavigationEvent(
    open val navigationType: NavigationType
) {

    enum class NavigationType {
        Push,
        Pop
    }

    data class Intro(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class SignIn(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class EmailVerification(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class SnapVehicle(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class VehicleEntry(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class VehicleDetails(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class PrimaryApplicantInputAdd(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class PrimaryApplicantInputEdit(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    data class CoApplicantInput(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)

    /**
     * applicantType takes part in equality, so SsnInput events for different applicants never
     * compare equal.
     */
    data class SsnInput(
        override val navigationType: NavigationType,
        val applicantType: ApplicantType
    ) : PrequalNavigationEvent(navigationType)

    data class Review(
        override val navigationType: NavigationType
    ) : PrequalNavigationEvent(navigationType)
}
