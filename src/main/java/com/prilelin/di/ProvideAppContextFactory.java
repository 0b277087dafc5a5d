/*
 * Adapts ApplicationModule.provideAppContext to Dagger's Factory. get() pulls the Application from
 * its Provider, passes it through the module method and rejects a null result with a
 * NullPointerException carrying the message shown. The static proxy does the same for a caller
 * that already holds the Application.
 */
package com.prilelin.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAppContextFactory implements Factory<Context> {
  private final Provider<Application> application;

  public ProvideAppContextFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppContext(application.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAppContextFactory create(Provider<Application> application) {
    return new ProvideAppContextFactory(application);
  }

  /** Proxies {@link ApplicationModule#provideAppContext(Application)}. */
  public static Context proxyProvideAppContext(Application application) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
