/*
 * Exposes the vehicle-entry use case as the SnapListener for snap callbacks. get() reads the
 * VehicleEntryUseCase provider and hands the value to the static proxy. The proxy gets it back
 * from the held Companion's provideSnapListener and rejects null.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.blinkersnap.activity.SnapListener;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_Companion_ProvideSnapListenerFactory implements Factory<SnapListener> {
  private final Provider<VehicleEntryUseCase> useCaseProvider;

  /**
   * Companion whose provideSnapListener returns the use case unchanged.
   */
  private final PrequalModule.Companion module;

  public PrequalModule_Companion_ProvideSnapListenerFactory(PrequalModule.Companion module,
      Provider<VehicleEntryUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SnapListener get() {
    // The use case provider is read on each call, so the listener is whatever instance that
    // provider supplies.
    return proxyProvideSnapListener(module, useCaseProvider.get());
  }

  public static PrequalModule_Companion_ProvideSnapListenerFactory create(PrequalModule.Companion module,
      Provider<VehicleEntryUseCase> useCaseProvider) {
    return new PrequalModule_Companion_ProvideSnapListenerFactory(module, useCaseProvider);
  }

  public static SnapListener proxyProvideSnapListener(PrequalModule.Companion instance, VehicleEntryUseCase useCase) {
    // A null use case leads to NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSnapListener(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
