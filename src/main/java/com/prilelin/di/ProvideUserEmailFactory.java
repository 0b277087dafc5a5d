/*
 * Supplies, as a Dagger Factory, the email String from ApplicationModule.getMeEmail. It reads the
 * SessionRepository again on every get(), so the value follows whatever user is stored at that
 * moment.
 */
package com.prilelin.di;

import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserEmailFactory implements Factory<String> {
  private Provider<SessionRepository> meRepo;

  public ProvideUserEmailFactory(Provider<SessionRepository> meRepo) {
    this.meRepo = meRepo;
  }

  public static ProvideUserEmailFactory create(Provider<SessionRepository> meRepo) {
    return new ProvideUserEmailFactory(meRepo);
  }

  @Override
  public String get() {
    // There are two failure paths: with no stored user, getMeEmail throws a NullPointerException
    // with no message; a user with a null email fails here with the message shown.
    return Preconditions.checkNotNull(
        ApplicationModule.getMeEmail(meRepo.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link ApplicationModule#getMeEmail(SessionRepository)}. */
  public static String proxyGetMeEmail(SessionRepository meRepo) {
    return Preconditions.checkNotNull(
        ApplicationModule.getMeEmail(meRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
