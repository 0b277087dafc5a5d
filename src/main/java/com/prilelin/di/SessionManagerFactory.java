/*
 * Builds the SessionManager from eight collaborators, each read from its own provider, including
 * the auth token repo, the session repository, the me-channel pusher client, the prequal database
 * and the analytics tracker. The instance method reads them all and passes them, in constructor
 * order, to AppProvidersModule.provideSessionManager, and get() runs that same chain.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.app.SessionManager;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.MeChannelPusherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * This is the only plain String provider here, so it cannot be mixed up with another argument of
   * the same type.
   */
  private final Provider<String> channelNameProvider;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<SessionRepository> repoProvider;

  private final Provider<SkipOnBoardingForLoggedOutUserPref> onBoardingPrefProvider;

  private final Provider<MeChannelPusherClient> meChannelPusherProvider;

  private final Provider<PrequalRefiDatabase> prequalDatabaseProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Declared as Object because this class implements the raw Factory type; provideSessionManager
   * gives the typed result.
   */
  @Override public Object get() {
    return provideSessionManager();
  }

  public SessionManagerFactory(Provider<Context> contextProvider,
      Provider<String> channelNameProvider, Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<SessionRepository> repoProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> onBoardingPrefProvider,
      Provider<MeChannelPusherClient> meChannelPusherProvider,
      Provider<PrequalRefiDatabase> prequalDatabaseProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.channelNameProvider = channelNameProvider;
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.repoProvider = repoProvider;
    this.onBoardingPrefProvider = onBoardingPrefProvider;
    this.meChannelPusherProvider = meChannelPusherProvider;
    this.prequalDatabaseProvider = prequalDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public SessionManager provideSessionManager() {
    // Providers are read left to right in the module's parameter order; if any throws, the ones
    // after it are not read and the module is not called.
    return provideSessionManager(contextProvider.get(), channelNameProvider.get(), authTokenRepoProvider.get(), repoProvider.get(), onBoardingPrefProvider.get(), meChannelPusherProvider.get(), prequalDatabaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and forwards them unchanged.
   */
  public static SessionManagerFactory create(Provider<Context> contextProvider,
      Provider<String> channelNameProvider, Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<SessionRepository> repoProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> onBoardingPrefProvider,
      Provider<MeChannelPusherClient> meChannelPusherProvider,
      Provider<PrequalRefiDatabase> prequalDatabaseProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new SessionManagerFactory(contextProvider, channelNameProvider, authTokenRepoProvider, repoProvider, onBoardingPrefProvider, meChannelPusherProvider, prequalDatabaseProvider, analyticsProvider);
  }

  /**
   * Can be called directly when all eight values are already available, bypassing the providers
   * entirely.
   */
  public static SessionManager provideSessionManager(Context context, String channelName,
      AuthTokenRepo authTokenRepo, SessionRepository sessionRepository,
      SkipOnBoardingForLoggedOutUserPref onBoardingPref,
      MeChannelPusherClient meChannelPusherClient, PrequalRefiDatabase prequalDatabase,
      AnalyticsTracker analyticsTracker) {
    // A null SessionManager from the module raises a NullPointerException with this message
    // instead of entering the graph.
    return Preconditions.checkNotNull(
        AppProvidersModule.provideSessionManager(context, channelName, authTokenRepo, sessionRepository, onBoardingPref, meChannelPusherClient, prequalDatabase, analyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
