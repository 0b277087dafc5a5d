/*
 * Pairs a listing id with a currentlyMessaging flag in a data class that is compared by value.
 */
package com.prilelin.features.account.publicprofile

data class PublicProfileSendMessageConfig(val listingId: Int,
                                          val currentlyMessaging: Boolean)
