package com.prilelin.mvi.viewmodel;

import c.a.a_2;

/**
 * Prefixes each value's toString with its kind and passes no further arguments.
 */
public final class LoggingViewModelLogger<I, S> implements ViewModelLogger<I, S> {

  @Override
  public void logIntent(I intent) {
    a_2.a("intent: " + intent, new Object[0]);
  }

  @Override
  public void logViewState(S state) {
    a_2.a("viewState: " + state, new Object[0]);
  }

}
