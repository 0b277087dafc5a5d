/*
 * Fills the dependency fields of a MessageFragment from seven Dagger providers: the view model,
 * session repository, analytics tracker, logger and three Integer ids. The providers are held from
 * construction. Each injectMembers call asks every provider for a value and writes it straight
 * into the fragment's fields through the static inject methods, which other code can also call one
 * at a time.
 */
package com.prilelin.features.inbox.message;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageViewModel> viewModelProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  /**
   * The three Integer providers share one type, so they are told apart only by which constructor
   * slot they fill; swapping two arguments would give the fragment the wrong ids without any
   * compile error.
   */
  private final Provider<Integer> conversationIdProvider;

  private final Provider<Integer> listingIdProvider;

  private final Provider<Integer> refiIdProvider;

  public MessageFragment_MembersInjector(Provider<MessageViewModel> viewModelProvider,
      Provider<SessionRepository> meRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider, Provider<Integer> conversationIdProvider,
      Provider<Integer> listingIdProvider, Provider<Integer> refiIdProvider) {
    this.viewModelProvider = viewModelProvider;
    this.meRepoProvider = meRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.listingIdProvider = listingIdProvider;
    this.refiIdProvider = refiIdProvider;
  }

  /**
   * Keeps no state beyond the seven providers, so each call returns a new injector around the same
   * providers.
   */
  public static MembersInjector<MessageFragment> create(Provider<MessageViewModel> viewModelProvider,
      Provider<SessionRepository> meRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider, Provider<Integer> conversationIdProvider,
      Provider<Integer> listingIdProvider, Provider<Integer> refiIdProvider) {
    return new MessageFragment_MembersInjector(viewModelProvider, meRepoProvider, analyticsHubProvider, breadcrumberProvider, conversationIdProvider, listingIdProvider, refiIdProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Every provider is asked again on each call, so whether the fragment gets a shared or a new
    // object depends on that provider.
    injectViewModel(instance, viewModelProvider.get());
    injectMeRepo(instance, meRepoProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectConversationId(instance, conversationIdProvider.get());
    injectListingId(instance, listingIdProvider.get());
    injectRefiId(instance, refiIdProvider.get());
  }

  /**
   * Assigns the field directly, so the field on MessageFragment must not be private; a null from
   * the provider is stored as is.
   */
  public static void injectViewModel(MessageFragment instance, MessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMeRepo(MessageFragment instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }

  public static void injectAnalyticsHub(MessageFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(MessageFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  /**
   * Boxed Integer, so a missing id reaches the fragment as null rather than as a default of zero.
   */
  public static void injectConversationId(MessageFragment instance,
      Integer conversationId) {
    instance.conversationId = conversationId;
  }

  public static void injectListingId(MessageFragment instance, Integer listingId) {
    instance.listingId = listingId;
  }

  public static void injectRefiId(MessageFragment instance, Integer refiId) {
    instance.refiId = refiId;
  }
}
