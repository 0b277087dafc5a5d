/*
 * Wraps SignPayoffAuthorizationModule.provideLienableType as a Dagger Factory: get resolves the
 * activity from its provider on each call and hands it to the static proxy, which rejects a null
 * result.
 */
package com.prilelin.features.todos.details.payoff;

import com.prilelin.api.models.LienableType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignPayoffAuthorizationModule_ProvideLienableTypeFactory implements Factory<LienableType> {
  private final Provider<SignPayoffAuthorizationActivity> activityProvider;

  public SignPayoffAuthorizationModule_ProvideLienableTypeFactory(Provider<SignPayoffAuthorizationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LienableType get() {
    // Nothing is cached, so every get reads the activity's current lienableType again.
    return proxyProvideLienableType(activityProvider.get());
  }

  public static SignPayoffAuthorizationModule_ProvideLienableTypeFactory create(Provider<SignPayoffAuthorizationActivity> activityProvider) {
    return new SignPayoffAuthorizationModule_ProvideLienableTypeFactory(activityProvider);
  }

  /**
   * Proxies {@link SignPayoffAuthorizationModule#provideLienableType(SignPayoffAuthorizationActivity)}.
   */
  public static LienableType proxyProvideLienableType(SignPayoffAuthorizationActivity activity) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, a second guard after the module's own check.
    return Preconditions.checkNotNull(SignPayoffAuthorizationModule.provideLienableType(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
