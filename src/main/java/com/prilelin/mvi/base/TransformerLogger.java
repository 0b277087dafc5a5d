package com.prilelin.mvi.base;

/**
 * Logs events that can be logged in {@link TransformerViewModel}
 */
public interface TransformerLogger {

  void logIntent(String viewModelName, Object intent);

  /**
   * Receives each use case data value before onData reduces it.
   */
  void logData(String viewModelName, Object data);

  void logOutcome(String viewModelName, Object outcome);
}
