/*
 * Callbacks for logging a named view model's intents, responses and ViewStates.
 */
package com.prilelin.mvi.base;

public interface MviLogger {

  void logIntent(String name, Object value);

  void logNext(String name, ViewState<?, ?> next);

  void logResponse(String name, Object value);
}
