/*
 * Adapts SignPayoffAuthorizationModule.provideSignOffLienableId to Dagger's Factory: get fetches
 * the activity and passes it to the static proxy, which returns the primitive id.
 */
package com.prilelin.features.todos.details.payoff;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type argument is Integer because generics cannot hold an int, so get boxes the value the
 * proxy returns.
 */
public final class SignPayoffAuthorizationModule_ProvideSignOffLienableIdFactory implements Factory<Integer> {
  private final Provider<SignPayoffAuthorizationActivity> activityProvider;

  public SignPayoffAuthorizationModule_ProvideSignOffLienableIdFactory(Provider<SignPayoffAuthorizationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return proxyProvideSignOffLienableId(activityProvider.get());
  }

  public static SignPayoffAuthorizationModule_ProvideSignOffLienableIdFactory create(Provider<SignPayoffAuthorizationActivity> activityProvider) {
    return new SignPayoffAuthorizationModule_ProvideSignOffLienableIdFactory(activityProvider);
  }

  /**
   * Proxies {@link SignPayoffAuthorizationModule#provideSignOffLienableId(SignPayoffAuthorizationActivity)}.
   */
  public static int proxyProvideSignOffLienableId(SignPayoffAuthorizationActivity activity) {
    // No null guard is needed since an int cannot be null; an id of 0 passes through unchanged.
    return SignPayoffAuthorizationModule.provideSignOffLienableId(activity);
  }
}
