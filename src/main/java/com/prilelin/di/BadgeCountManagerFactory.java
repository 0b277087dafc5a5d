/*
 * Builds the BadgeCountManager from four providers: a SessionRepository, a UserTodosDataSource, an
 * InboxRepository and a Logger. It passes them, in that order, to
 * AppProvidersModule.provideBadgeCountManager. There is no static create method, so the factory is
 * built through its public constructor, and its provider fields are not final.
 */
package com.prilelin.di;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.data.api.badgecount.BadgeCountManager;
import com.prilelin.inbox.InboxRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.source.UserTodosDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeCountManagerFactory implements Factory {
  private Provider<SessionRepository> repoProvider;

  private Provider<UserTodosDataSource> todosProvider;

  private Provider<InboxRepository> inboxProvider;

  private Provider<Logger> analyticsProvider;

  public BadgeCountManagerFactory(Provider<SessionRepository> repoProvider,
      Provider<UserTodosDataSource> todosProvider, Provider<InboxRepository> inboxProvider,
      Provider<Logger> analyticsProvider) {
    this.repoProvider = repoProvider;
    this.todosProvider = todosProvider;
    this.inboxProvider = inboxProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public Object get() {
    return provideBadgeCountManager();
  }

  public BadgeCountManager provideBadgeCountManager() {
    // The providers are asked in parameter order on every call, and a provider that throws stops
    // the build before the module runs.
    return provideBadgeCountManager(repoProvider.get(), todosProvider.get(), inboxProvider.get(), analyticsProvider.get());
  }

  public static BadgeCountManager provideBadgeCountManager(SessionRepository sessionRepository,
      UserTodosDataSource todosDataSource, InboxRepository inboxRepository, Logger logger) {
    // A null manager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppProvidersModule.provideBadgeCountManager(sessionRepository, todosDataSource, inboxRepository, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
