/*
 * Immutable value holding three boolean flags and one view count.
 */
package com.prilelin.data.prefs

internal data class RatingRequestPreferencesData(val askedToReview: Boolean,
												 val listingViewCount: Int,
												 val transacted: Boolean,
												 val addedCarToGarage: Boolean)
