package com.prilelin.api.responses

import com.prilelin.api.models.TodoSummary

/**
 * totalUnread is a separate field; nothing here keeps it equal to notifications.size.
 */
data class UserTodosResponse(
        val totalUnread: Int,
        val notifications: MutableList<TodoSummary>
)
