/*
 * Supplies the prequal intro ViewModel as a Dagger Factory through the static
 * PrequalIntroModule.providePrequalIntroViewModel, so it needs no module instance. The constructor
 * keeps six providers. get() reads one value from each and forwards them to the static proxy. The
 * proxy calls the module method and turns a null result into a NullPointerException.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModel;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.intro.domain.PrequalIntroUseCase;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalIntroModule_ProvidePrequalIntroViewModelFactory implements Factory<ViewModel> {
  private final Provider<PrequalIntroUseCase> useCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<MviLogger> loggerProvider;

  private final Provider<PrequalMode> modeProvider;

  /**
   * Arguments are use case, configuration client, analytics, logger, resources, mode; create and
   * the proxy use this same order, which differs from the field declarations.
   */
  public PrequalIntroModule_ProvidePrequalIntroViewModelFactory(
      Provider<PrequalIntroUseCase> useCaseProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PrequalMode> modeProvider) {
    this.useCaseProvider = useCaseProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.loggerProvider = loggerProvider;
    this.resourceProvider = resourceProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public ViewModel get() {
    // Every call re-reads all six providers, so the ViewModel is built from their current values
    // each time.
    return proxyProvidePrequalIntroViewModel(useCaseProvider.get(), configurationClientProvider.get(), analyticsHubProvider.get(), loggerProvider.get(), resourceProvider.get(), modeProvider.get());
  }

  /**
   * Static shortcut to the constructor with identical arguments.
   */
  public static PrequalIntroModule_ProvidePrequalIntroViewModelFactory create(Provider<PrequalIntroUseCase> useCaseProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider, Provider<ResourceProvider> resourceProvider, Provider<PrequalMode> modeProvider) {
    return new PrequalIntroModule_ProvidePrequalIntroViewModelFactory(useCaseProvider, configurationClientProvider, analyticsHubProvider, loggerProvider, resourceProvider, modeProvider);
  }

  public static ViewModel proxyProvidePrequalIntroViewModel(PrequalIntroUseCase piuc, ConfigurationClient client, AnalyticsTracker analyticsHub, MviLogger logger, ResourceProvider resource, PrequalMode mode) {
    // checkNotNull makes a null from the module fail here with this message instead of spreading a
    // null ViewModel.
    return Preconditions.checkNotNull(PrequalIntroModule.providePrequalIntroViewModel(piuc, client, analyticsHub, logger, resource, mode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
