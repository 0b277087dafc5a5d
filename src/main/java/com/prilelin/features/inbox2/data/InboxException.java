/*
 * Two failure kinds for the inbox: data fetch failed or unknown.
 */
package com.prilelin.features.inbox2.data;

public enum InboxException {
    DataFetchFailed,
    Unknown,
}
