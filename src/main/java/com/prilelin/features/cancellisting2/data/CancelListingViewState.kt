/*
 * Holds the starting URL of the cancel-listing web view and whether a page is still loading.
 */
package com.prilelin.features.cancellisting2.data

data class CancelListingViewState(val initialURL: String, val isLoading: Boolean)
