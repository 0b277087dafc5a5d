/*
 * Supplies the callback URL by calling SignWithDocusignModule.provideCallbackUrl behind a non-null
 * check. It needs no inputs, so one shared instance serves every caller.
 */
package com.prilelin.features.todos.details.signing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignWithDocusignModule_ProvideCallbackUrlFactory implements Factory<String> {
  private static final SignWithDocusignModule_ProvideCallbackUrlFactory INSTANCE =
      new SignWithDocusignModule_ProvideCallbackUrlFactory();

  @Override
  public String get() {
    return proxyProvideCallbackUrl();
  }

  /**
   * Hands back the shared instance and allocates nothing new.
   */
  public static SignWithDocusignModule_ProvideCallbackUrlFactory create() {
    return INSTANCE;
  }

  public static String proxyProvideCallbackUrl() {
    return Preconditions.checkNotNull(
        SignWithDocusignModule.provideCallbackUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
