/*
 * Supplies the prequal intro ViewModel to Dagger by delegating to the PrequalIntroModule.Companion
 * instance it holds. The constructor stores one Provider per dependency. Each get() call pulls a
 * value from all six providers and passes them to the static proxy. The proxy calls the
 * companion's providePrequalIntroViewModel and rejects a null result, so callers that already hold
 * the dependencies can use it without providers.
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

public final class PrequalIntroModule_Companion_ProvidePrequalIntroViewModelFactory implements Factory<ViewModel> {
  private final Provider<PrequalIntroUseCase> useCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<MviLogger> loggerProvider;

  private final Provider<PrequalMode> modeProvider;

  /**
   * Companion whose providePrequalIntroViewModel builds the result; it is not checked for null
   * here, so a null module fails only once get() runs.
   */
  private final PrequalIntroModule.Companion module;

  /**
   * Parameter order (module, use case, configuration client, analytics, logger, resources, mode)
   * matches create and the proxy; note that resourceProvider comes after loggerProvider here,
   * unlike the field order.
   */
  public PrequalIntroModule_Companion_ProvidePrequalIntroViewModelFactory(
      PrequalIntroModule.Companion module, Provider<PrequalIntroUseCase> useCaseProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PrequalMode> modeProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.loggerProvider = loggerProvider;
    this.resourceProvider = resourceProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public ViewModel get() {
    // The provider values are read in the order of the proxy's parameters; whether each one is new
    // or shared per call depends on how that provider is scoped, not on this class.
    return proxyProvidePrequalIntroViewModel(module, useCaseProvider.get(), configurationClientProvider.get(), analyticsHubProvider.get(), loggerProvider.get(), resourceProvider.get(), modeProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the same arguments in the same order.
   */
  public static PrequalIntroModule_Companion_ProvidePrequalIntroViewModelFactory create(PrequalIntroModule.Companion module, Provider<PrequalIntroUseCase> useCaseProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider, Provider<ResourceProvider> resourceProvider, Provider<PrequalMode> modeProvider) {
    return new PrequalIntroModule_Companion_ProvidePrequalIntroViewModelFactory(module, useCaseProvider, configurationClientProvider, analyticsHubProvider, loggerProvider, resourceProvider, modeProvider);
  }

  public static ViewModel proxyProvidePrequalIntroViewModel(PrequalIntroModule.Companion instance, PrequalIntroUseCase piuc, ConfigurationClient client, AnalyticsTracker analyticsHub, MviLogger logger, ResourceProvider resource, PrequalMode mode) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get() never hands out a null ViewModel.
    return Preconditions.checkNotNull(instance.providePrequalIntroViewModel(piuc, client, analyticsHub, logger, resource, mode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
