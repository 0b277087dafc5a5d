/*
 * Builds InboxPresentation objects for dependency injection. Each get() call resolves the string
 * provider, user id and session repository and passes them to the constructor in that order.
 * newInboxPresentation builds one directly from resolved values.
 */
package com.prilelin.features.inbox2.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxPresentation_Factory implements Factory<InboxPresentation> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Integer> userIdProvider;

  private final Provider<SessionRepository> meRepoProvider;

  public InboxPresentation_Factory(Provider<StringProvider> stringProvider,
      Provider<Integer> userIdProvider, Provider<SessionRepository> meRepoProvider) {
    this.stringProvider = stringProvider;
    this.userIdProvider = userIdProvider;
    this.meRepoProvider = meRepoProvider;
  }

  @Override
  public InboxPresentation get() {
    // The Integer from userIdProvider is unboxed for the int constructor parameter, so a null user
    // id throws NullPointerException here.
    return new InboxPresentation(stringProvider.get(), userIdProvider.get(), meRepoProvider.get());
  }

  public static InboxPresentation_Factory create(Provider<StringProvider> stringProvider,
      Provider<Integer> userIdProvider, Provider<SessionRepository> meRepoProvider) {
    return new InboxPresentation_Factory(stringProvider, userIdProvider, meRepoProvider);
  }

  public static InboxPresentation newInboxPresentation(StringProvider stringProvider, int userId,
      SessionRepository meRepo) {
    return new InboxPresentation(stringProvider, userId, meRepo);
  }
}
