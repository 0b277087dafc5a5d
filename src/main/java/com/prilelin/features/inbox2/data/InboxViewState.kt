/*
 * Holds one immutable snapshot of the inbox screen; only isLoading needs a value.
 */
package com.prilelin.features.inbox2.data

import android.view.View
import com.prilelin.ui.widgets.list.notification.NotificationSummary

data class InboxViewState(
  val isLoading: Boolean,
  val unreadCount: Int = 0,
  val summaries: List<NotificationSummary> = emptyList(),
  val activeTab: InboxTab = InboxTab.All,
  val recyclerVisibility: Int = View.GONE,
  val emptyVisibility: Int = View.VISIBLE,
  val isSellDialogShowing: Boolean = false
)
