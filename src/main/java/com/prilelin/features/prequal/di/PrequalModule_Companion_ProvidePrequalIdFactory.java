/*
 * Supplies the @PrequalId string by calling PrequalModule.Companion.providePrequalId with a refi
 * vehicle repo and a user repo. get() reads both repo providers and passes them to the static
 * proxy. The proxy delegates and rejects null. The string is computed afresh on every get(),
 * including the blocking repo reads.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.prequal.data.api.RefiVehicleRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_Companion_ProvidePrequalIdFactory implements Factory<String> {
  private final Provider<RefiVehicleRepo> refiVehicleRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  /**
   * Companion whose providePrequalId chooses between the vehicle id and the user id.
   */
  private final PrequalModule.Companion module;

  public PrequalModule_Companion_ProvidePrequalIdFactory(PrequalModule.Companion module,
      Provider<RefiVehicleRepo> refiVehicleRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.module = module;
    this.refiVehicleRepoProvider = refiVehicleRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public String get() {
    // Each call re-runs the id lookup; the result is not stored in this factory.
    return proxyProvidePrequalId(module, refiVehicleRepoProvider.get(), userRepoProvider.get());
  }

  public static PrequalModule_Companion_ProvidePrequalIdFactory create(PrequalModule.Companion module,
      Provider<RefiVehicleRepo> refiVehicleRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new PrequalModule_Companion_ProvidePrequalIdFactory(module, refiVehicleRepoProvider, userRepoProvider);
  }

  public static String proxyProvidePrequalId(PrequalModule.Companion instance,
      RefiVehicleRepo refiVehicleRepo, UserRepo userRepo) {
    // A null id string fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePrequalId(refiVehicleRepo, userRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
