/*
 * Builds the SnapListener by passing a VehicleEntryUseCase to PrequalModule.provideSnapListener.
 * get() takes the use case from its Provider and defers to the static proxy, which performs the
 * call and the null check.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.blinkersnap.activity.SnapListener;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_ProvideSnapListenerFactory implements Factory<SnapListener> {
  private final Provider<VehicleEntryUseCase> useCaseProvider;

  public PrequalModule_ProvideSnapListenerFactory(Provider<VehicleEntryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SnapListener get() {
    // Each call asks the Provider again, so whether the listener wraps a shared or a fresh use
    // case depends on how that Provider is bound.
    return proxyProvideSnapListener(useCaseProvider.get());
  }

  public static PrequalModule_ProvideSnapListenerFactory create(
      Provider<VehicleEntryUseCase> useCaseProvider) {
    return new PrequalModule_ProvideSnapListenerFactory(useCaseProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below if the module returns null.
   */
  public static SnapListener proxyProvideSnapListener(VehicleEntryUseCase useCase) {
    return Preconditions.checkNotNull(PrequalModule.provideSnapListener(useCase),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
