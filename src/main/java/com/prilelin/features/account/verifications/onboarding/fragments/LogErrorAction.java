/*
 * Logs any error it receives at error level through Timber, as text from String.valueOf.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import rx.functions.Action1;
import timber.log.Timber;

final class LogErrorAction<T> implements Action1<Throwable> {
  public static final LogErrorAction INSTANCE = new LogErrorAction();

  @Override
  public void call(final Throwable throwable) {
    // A null throwable is still logged, as the text "null".
    Timber.e(String.valueOf(throwable));
  }
}
