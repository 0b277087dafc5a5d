package com.prilelin.features.inbox2.data

import com.prilelin.inbox.InboxItem
import com.prilelin.mvi.base.Response

/**
 * Response takes the inbox item list and InboxException as type arguments.
 */
data class InboxResponse(val response: Response<List<InboxItem>, InboxException>)
