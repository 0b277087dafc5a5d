/*
 * Contract for asynchronously producing the inbox as a list of items.
 */
package com.prilelin.inbox;

import io.reactivex.Single;

import java.util.List;

public interface InboxLoader {
  Single<List<InboxItem>> load();
}
