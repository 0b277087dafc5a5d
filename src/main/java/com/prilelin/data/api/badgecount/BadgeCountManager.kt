package com.prilelin.data.api.badgecount

import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.api.models.TodoCounts
import com.prilelin.features.offer.builder.domain.OfferUtils
import com.prilelin.inbox.InboxItem
import com.prilelin.inbox.InboxLoader
import com.prilelin.todos.source.UserTodosDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * The unread counts behind the Todos and Inbox badges.
 */
interface BadgeCountManager {
    fun getUnreadCounts(): Observable<TodoCounts>
}

/**
 * Nobody is signed in: nothing is unread.
 */
class AnonymousBadgeCountManager : BadgeCountManager {
    override fun getUnreadCounts(): Observable<TodoCounts> = Observable.just(TodoCounts())
}

/**
 * One fetch of the user's to-dos and inbox: the to-dos' unread total, the unread messages of all
 * conversations and the open offers that userId received as seller (as the Inbox list marks them
 * unread). A failed fetch is logged and passed on.
 */
class AuthenticatedBadgeCountManager(
    private val userId: Int,
    private val todosRepo: UserTodosDataSource,
    private val inboxRepo: InboxLoader,
    private val breadcrumber: Logger
) : BadgeCountManager {
    override fun getUnreadCounts(): Observable<TodoCounts> =
        Single.zip(todosRepo.getTodos(), inboxRepo.load(), BiFunction { todos: com.prilelin.api.responses.UserTodosResponse, inbox: List<InboxItem> ->
            TodoCounts(
                messages = inbox.filterIsInstance<InboxItem.ConversationItem>().sumBy { it.unreadMessageCount },
                offers = inbox.count { it is InboxItem.OfferItem && OfferUtils.isActive(it.status, it.buyerId == userId) },
                todos = todos.totalUnread)
        })
            .doOnError { breadcrumber.logException(it) }
            .toObservable()
}
