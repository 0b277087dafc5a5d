/*
 * Runs the inbox screen as an MVI reducer: each view intent or use-case response, together with
 * the current InboxViewState, yields a new state, outgoing InboxRequests, or both. viewModel picks
 * the starting state, issuing FetchData only when a session exists, and hands nextMapper, which
 * accepts either kind of input, to UseCaseViewModel. Fetched inbox items become
 * NotificationSummary rows by item kind, and the unread count and the list or empty visibility are
 * derived from those rows. Login status is read from SessionRepository each time a sell or refresh
 * intent arrives, so it is never cached here.
 */
package com.prilelin.features.inbox2.presentation

import android.view.View
import com.prilelin.R
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.features.inbox2.data.InboxRequest
import com.prilelin.features.inbox2.data.InboxRequest.FetchData
import com.prilelin.features.inbox2.data.InboxRequest.Navigate
import com.prilelin.features.inbox2.data.InboxRequest.SelectDataType
import com.prilelin.features.inbox2.data.InboxResponse
import com.prilelin.features.inbox2.data.InboxViewIntent
import com.prilelin.features.inbox2.data.InboxViewIntent.SellDialogIntent
import com.prilelin.features.inbox2.data.InboxViewState
import com.prilelin.features.offer.builder.domain.OfferUtils
import com.prilelin.inbox.InboxItem
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.ConsoleMviLogger
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewModel
import com.prilelin.mvi.base.ViewState
import com.prilelin.repos.me.SessionRepository
import com.prilelin.ui.widgets.list.notification.NotificationSummary
import io.andyfox.unions.Union2
import io.andyfox.unions.Union3
import javax.inject.Inject

/**
 * Maps inbox intents and use-case responses to view state; userId decides whether the viewer is
 * the buyer on an offer. Init.ofState returns a raw Init, hence the cast to the typed one.
 */
@Suppress("UNCHECKED_CAST")
class InboxPresentation @Inject constructor(
  private val stringProvider: StringProvider,
  private val userId: Int,
  private val meRepo: SessionRepository
) {

  // Routes view intents and use-case responses to their own mappers.
  private val nextMapper: (InboxViewState, Union2<InboxViewIntent, InboxResponse>) -> ViewState<InboxViewState, InboxRequest> =
    { s, input ->
      when (input) {
        is Union2.First -> intentToNextMapper(s, input.value)
        is Union2.Second -> responseToNextMapper(s, input.value)
      }
    }

  /**
   * A summary click only emits a navigation request carrying the row index and leaves state
   * untouched, while a tab click both stores the new active tab and requests that tab's data type.
   */
  val intentToNextMapper: (InboxViewState, InboxViewIntent) -> ViewState<InboxViewState, InboxRequest> =
    { s, i ->
      when (i) {
        is InboxViewIntent.SummaryItemClicked -> ViewState.factory.requests(
          Navigate.Summary(
            i.index
          )
        )
        is InboxViewIntent.TabClicked -> ViewState.factory.dataAndRequests(
          s.copy(activeTab = i.tab),
          SelectDataType(i.tab)
        )
        InboxViewIntent.Refresh -> mapRefresh(s)
        InboxViewIntent.ShopClicked -> ViewState.factory.requests(Navigate.Shop)
        InboxViewIntent.SellClicked -> mapSellClicked(s)
        is InboxViewIntent.SellDialogIntent -> mapSellDialogIntent(s, i)
      }
    }

  /**
   * The three cases of the response union set loading, replace the list, or just clear loading; in
   * the third case the previous summaries, unread count and visibilities are kept.
   */
  val responseToNextMapper: (InboxViewState, InboxResponse) -> ViewState<InboxViewState, InboxRequest> =
    { s, r ->
      val response = r.response.union
      when (response) {
        is Union3.First -> {
          ViewState.factory.data(s.copy(isLoading = true))
        }
        is Union3.Second -> {
          val value = response.value
          // Each item is mapped by its concrete kind; an item of any other kind throws and aborts
          // the whole reduction.
          val notifications = value.map { mapInboxSummaryToNotificationSummary(it) }
          // Counts summaries flagged unread; for example five rows with two flagged give
          // unreadCount 2.
          val unreadCount = notifications.count { it.isUnread }
          // Exactly one of the list and the empty view is visible: an empty result shows the empty
          // view and hides the list.
          ViewState.factory.data(
            s.copy(
              isLoading = false,
              unreadCount = unreadCount,
              summaries = notifications,
              recyclerVisibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE,
              emptyVisibility = if (value.isEmpty()) View.VISIBLE else View.GONE
            )
          )
        }
        is Union3.Third -> {
          ViewState.factory.data(s.copy(isLoading = false))
        }
      }
    }

  fun viewModel(
    useCase: ViewModel<InboxResponse, InboxRequest>
  ): MviContract.MviViewModel<InboxViewIntent, InboxViewState> {
    // The login check happens once here, so the first fetch starts together with the loading
    // spinner only for a signed-in user.
    val initial = if (meRepo.isLoggedIn()) {
      Init.factory.ofStateAndRequest(
          InboxViewState(isLoading = true), FetchData
      )
    } else {
      // With no session no request is issued and loading starts off, so nothing is fetched until a
      // later refresh while signed in.
      Init.factory.ofState(InboxViewState(isLoading = false)) as Init<InboxViewState, InboxRequest>
    }
    // nextMapper is the single reducer given to the view model; the string is the name used by the
    // console logger.
    return UseCaseViewModel(useCase, nextMapper, initial, ConsoleMviLogger(), "InboxViewModel")
  }

  private fun mapSellClicked(state: InboxViewState): ViewState<InboxViewState, InboxRequest> {
    // A signed-out user is sent to login instead of seeing the sell dialog.
    return if (!meRepo.isLoggedIn()) {
      ViewState.factory.requests(Navigate.Login)
    } else {
      ViewState.factory.data(state.copy(isSellDialogShowing = true))
    }
  }

  private fun mapRefresh(state: InboxViewState): ViewState<InboxViewState, InboxRequest> {
    return if (meRepo.isLoggedIn()) {
      // Loading is set in the same step as the fetch request, so the spinner appears before any
      // response arrives.
      ViewState.factory.dataAndRequests(state.copy(isLoading = true), FetchData)
    } else {
      // Signed out, a refresh changes nothing and sends no request.
      ViewState.factory.idle()
    }
  }

  private fun mapSellDialogIntent(
    state: InboxViewState,
    intent: InboxViewIntent.SellDialogIntent
  ): ViewState<InboxViewState, InboxRequest> = when (intent) {
    SellDialogIntent.Dismissed -> ViewState.factory.data(state.copy(isSellDialogShowing = false))
    // Confirming only navigates; isSellDialogShowing is not cleared in this branch.
    SellDialogIntent.PositiveClicked -> ViewState.factory.requests(Navigate.Sell)
  }


  private fun mapInboxSummaryToNotificationSummary(item: InboxItem): NotificationSummary {
    return when (item) {
      is InboxItem.ConversationItem -> mapConversationToNotificationSummary(item)
      is InboxItem.OfferItem -> mapOfferToNotificationSummary(item)
      is InboxItem.RefiItem -> mapRefiToNotificationSummary(item)
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * The timestamp comes from the last message and is null when there is none; the row counts as
   * unread whenever unreadMessageCount is above zero.
   */
  private fun mapConversationToNotificationSummary(
    item: InboxItem.ConversationItem
  ): NotificationSummary = NotificationSummary(
      item.otherParty.profileImageUrl,
      stringProvider.getString(R.string.inbox_message_summary_title, item.otherParty.name),
      item.headline,
      item.lastMessage?.createdAt,
      item.unreadMessageCount > 0
  )

  private fun mapOfferToNotificationSummary(item: InboxItem.OfferItem): NotificationSummary {
    // Whether the viewer is the buyer selects the "to" or "from" title and is also passed to the
    // activity check.
    val isBuyer = userId == item.buyerId
    // toInt drops any fraction of the amount, so 49.99 is shown as 49.
    return NotificationSummary(
        item.otherParty.profileImageUrl,
        stringProvider.getString(
            if (isBuyer) R.string.inbox_offer_summary_to_title else R.string.inbox_offer_summary_from_title,
            item.amount.toInt(),
            item.otherParty.name
        ),
        item.headline,
        item.createdAt,
        OfferUtils.isActive(item.status, isBuyer)
    )
  }

  /**
   * Passes false as the last flag, where the other mappers pass a computed test.
   */
  private fun mapRefiToNotificationSummary(item: InboxItem.RefiItem): NotificationSummary =
      NotificationSummary(
          item.otherParty.profileImageUrl,
          stringProvider.getString(R.string.inbox_refi_summary_title),
          item.headline,
          item.createdAt,
          false
      )

}
