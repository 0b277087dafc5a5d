/*
 * Supplies, as a Dagger Factory, the User that ApplicationModule.getMe reads from
 * SessionRepository. Each get() asks the repository again, so the result follows the user stored
 * at that moment.
 */
package com.prilelin.di;

import com.prilelin.api.models.User;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserFactory implements Factory<User> {
  private Provider<SessionRepository> meRepo;

  public ProvideUserFactory(Provider<SessionRepository> meRepo) {
    this.meRepo = meRepo;
  }

  public static ProvideUserFactory create(Provider<SessionRepository> meRepo) {
    return new ProvideUserFactory(meRepo);
  }

  @Override
  public User get() {
    // getMe already throws a NullPointerException with no message when no user is stored, so this
    // check never receives null and its message never surfaces.
    return Preconditions.checkNotNull(
        ApplicationModule.getMe(meRepo.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link ApplicationModule#getMe(SessionRepository)}. */
  public static User proxyGetMe(SessionRepository meRepo) {
    return Preconditions.checkNotNull(
        ApplicationModule.getMe(meRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
