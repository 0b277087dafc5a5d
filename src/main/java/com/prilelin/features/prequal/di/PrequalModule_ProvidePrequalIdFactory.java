/*
 * Produces the prequal id String from two repositories, RefiVehicleRepo and UserRepo, by handing
 * both to PrequalModule.providePrequalId. get() pulls one instance from each Provider and passes
 * them to the static proxy, which makes the call and rejects a null id.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.prequal.data.api.RefiVehicleRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_ProvidePrequalIdFactory implements Factory<String> {
  private final Provider<RefiVehicleRepo> refiVehicleRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public PrequalModule_ProvidePrequalIdFactory(
      Provider<RefiVehicleRepo> refiVehicleRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.refiVehicleRepoProvider = refiVehicleRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public String get() {
    // Java evaluates arguments left to right, so the RefiVehicleRepo is resolved before the
    // UserRepo on every call.
    return proxyProvidePrequalId(refiVehicleRepoProvider.get(), userRepoProvider.get());
  }

  public static PrequalModule_ProvidePrequalIdFactory create(
      Provider<RefiVehicleRepo> refiVehicleRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new PrequalModule_ProvidePrequalIdFactory(refiVehicleRepoProvider, userRepoProvider);
  }

  /**
   * The id is a plain String, so a null from the module fails here with a NullPointerException
   * rather than reaching code that takes an id.
   */
  public static String proxyProvidePrequalId(RefiVehicleRepo refiVehicleRepo, UserRepo userRepo) {
    return Preconditions.checkNotNull(PrequalModule.providePrequalId(refiVehicleRepo, userRepo),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
