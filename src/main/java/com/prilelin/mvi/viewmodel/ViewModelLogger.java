/*
 * Receives each intent and each reduced state a ReducerViewModel produces, for logging.
 */
package com.prilelin.mvi.viewmodel;

public interface ViewModelLogger<I, S> {

  public void logIntent(I intent);

  public void logViewState(S state);
}
