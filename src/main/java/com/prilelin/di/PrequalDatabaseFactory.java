/*
 * Supplies the PrequalRefiDatabase by resolving an Android Context and passing it to
 * PrequalDatabaseModule.provideRefiDatabase, with a null check.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalDatabaseFactory implements Factory<PrequalRefiDatabase> {
  private final Provider<Context> contextProvider;

  public PrequalDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on each get() and the module is called again; this factory stores no
   * database, so repeated calls return whatever PrequalRefiDatabase.Companion.getInstance yields
   * for that context.
   */
  @Override
  public PrequalRefiDatabase get() {
    return proxyProvideRefiDatabase(contextProvider.get());
  }

  public static PrequalDatabaseFactory create(Provider<Context> contextProvider) {
    return new PrequalDatabaseFactory(contextProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#provideRefiDatabase(Context)}. */
  public static PrequalRefiDatabase proxyProvideRefiDatabase(Context context) {
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.provideRefiDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
