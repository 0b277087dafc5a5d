/*
 * Writes each intent and each view state the view model reports as a verbose Timber line.
 */
package com.prilelin.mvi.viewmodel;

import timber.log.Timber;

public final class LoggingViewModelLogger<I, S> implements ViewModelLogger<I, S> {

  @Override
  public void logIntent(I intent) {
    Timber.v("intent: " + intent);
  }

  @Override
  public void logViewState(S state) {
    Timber.v("viewState: " + state);
  }

}
