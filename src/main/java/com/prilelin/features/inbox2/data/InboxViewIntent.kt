/*
 * Lists the user actions the inbox screen can send, sealed so a when over them can be exhaustive.
 */
package com.prilelin.features.inbox2.data

sealed class InboxViewIntent {
    data class TabClicked(val tab: InboxTab) : InboxViewIntent()
    data class SummaryItemClicked(val index: Int) : InboxViewIntent()
    /**
     * Groups the sell dialog's two outcomes.
     */
    sealed class SellDialogIntent : InboxViewIntent() {
        object PositiveClicked : SellDialogIntent()
        object Dismissed : SellDialogIntent()
    }
    object SellClicked : InboxViewIntent()
    object ShopClicked : InboxViewIntent()
    object Refresh : InboxViewIntent()
}
