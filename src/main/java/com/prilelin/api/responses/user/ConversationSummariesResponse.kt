/*
 * Holds the non-null list of ConversationSummary values from one response.
 */
package com.prilelin.api.responses.user

import com.prilelin.api.models.ConversationSummary

data class ConversationSummariesResponse(
    val conversationSummaries: List<ConversationSummary>
)
