/*
 * Defines every request the inbox can make: fetch data, navigate somewhere, or select a tab.
 */
package com.prilelin.features.inbox2.data

sealed class InboxRequest {
    object FetchData : InboxRequest()
    sealed class Navigate : InboxRequest() {
        /**
         * Carries the index as given, unchecked.
         */
        data class Summary(val index: Int) : Navigate()
        object Shop : Navigate()
        object Sell : Navigate()
        object Login : Navigate()
    }

    data class SelectDataType(val type: InboxTab) : InboxRequest()
}
