/*
 * Request body for starting a conversation; both fields default to empty strings.
 */
package com.prilelin.api.requests.conversation

data class CreateConversationRequest(
    val content: String = "",
    val clientToken: String = "")
