/*
 * Dagger factory that builds MessageFragmentViewModel from nine providers, one for each
 * constructor dependency. get() asks every provider for an instance at call time and passes them
 * in constructor order, so each call yields a new view model. Two static helpers build either the
 * factory or the view model directly.
 */
package com.prilelin.features.inbox.message;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.repos.conversation.ConversationRepository;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.MessageChannelPusherClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageFragmentViewModel_Factory implements Factory<MessageFragmentViewModel> {
   /**
    * Providers are stored rather than resolved, so each dependency is obtained only when get()
    * runs.
    */
   private final Provider<SessionRepository> meRepoProvider;
   private final Provider<MessageChannelPusherClient> messageChannelPusherClientProvider;
   private final Provider<ListingsApi> listingsApiProvider;
   private final Provider<RefinanceRepo> refinanceRepoProvider;
   private final Provider<GarageRepository> garageRepoProvider;
   private final Provider<AuthTokenRepo> authTokenRepoProvider;
   private final Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider;
   private final Provider<ConversationRepository> conversationRepoProvider;
   private final Provider<AnalyticsTracker> analyticsHubProvider;

   @Override
   public MessageFragmentViewModel get() {
      // Arguments follow the view model constructor order: session repository, push client,
      // listings API, refinance repository, garage repository, auth token repository, OS
      // notifications, conversation repository and analytics tracker. The view model constructor
      // reads the current user immediately, so the session provider must already yield a usable
      // repository.
      return new MessageFragmentViewModel(this.meRepoProvider.get(), this.messageChannelPusherClientProvider.get(), this.listingsApiProvider.get(), this.refinanceRepoProvider.get(), this.garageRepoProvider.get(), this.authTokenRepoProvider.get(), this.blinkerOsNotificationsProvider.get(), this.conversationRepoProvider.get(), this.analyticsHubProvider.get());
   }

   /**
    * Wraps the given providers without calling any of them. This is equivalent to the public
    * constructor.
    */
   public static MessageFragmentViewModel_Factory create(Provider<SessionRepository> meRepoProvider, Provider<MessageChannelPusherClient> messageChannelPusherClientProvider, Provider<ListingsApi> listingsApiProvider, Provider<RefinanceRepo> refinanceRepoProvider, Provider<GarageRepository> garageRepoProvider, Provider<AuthTokenRepo> authTokenRepoProvider, Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider, Provider<ConversationRepository> conversationRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
      return new MessageFragmentViewModel_Factory(meRepoProvider, messageChannelPusherClientProvider, listingsApiProvider, refinanceRepoProvider, garageRepoProvider, authTokenRepoProvider, blinkerOsNotificationsProvider, conversationRepoProvider, analyticsHubProvider);
   }

   /**
    * Builds a view model from dependencies that are already resolved, bypassing the providers.
    * Every call returns a separate instance with its own subjects and composite.
    */
   public static MessageFragmentViewModel newMessageFragmentViewModel(SessionRepository meRepo, MessageChannelPusherClient messageChannelPusherClient, ListingsApi listingsApi, RefinanceRepo refinanceRepo, GarageRepository garageRepo, AuthTokenRepo authTokenRepo, BlinkerOsNotifications blinkerOsNotifications, ConversationRepository conversationRepo, AnalyticsTracker analyticsHub) {
      return new MessageFragmentViewModel(meRepo, messageChannelPusherClient, listingsApi, refinanceRepo, garageRepo, authTokenRepo, blinkerOsNotifications, conversationRepo, analyticsHub);
   }

   /**
    * Only stores references; no provider is consulted until get() is called.
    */
   public MessageFragmentViewModel_Factory(Provider<SessionRepository> meRepoProvider, Provider<MessageChannelPusherClient> messageChannelPusherClientProvider, Provider<ListingsApi> listingsApiProvider, Provider<RefinanceRepo> refinanceRepoProvider, Provider<GarageRepository> garageRepoProvider, Provider<AuthTokenRepo> authTokenRepoProvider, Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider, Provider<ConversationRepository> conversationRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
      this.meRepoProvider = meRepoProvider;
      this.messageChannelPusherClientProvider = messageChannelPusherClientProvider;
      this.listingsApiProvider = listingsApiProvider;
      this.refinanceRepoProvider = refinanceRepoProvider;
      this.garageRepoProvider = garageRepoProvider;
      this.authTokenRepoProvider = authTokenRepoProvider;
      this.blinkerOsNotificationsProvider = blinkerOsNotificationsProvider;
      this.conversationRepoProvider = conversationRepoProvider;
      this.analyticsHubProvider = analyticsHubProvider;
   }
}
