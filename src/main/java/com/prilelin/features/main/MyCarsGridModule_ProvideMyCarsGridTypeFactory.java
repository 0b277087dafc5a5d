/*
 * Supplies a GridType to Dagger by taking a MyCarsGridActivity from its provider and passing it to
 * MyCarsGridModule.provideMyCarsGridType. The instance path and the static path share the same
 * null check.
 */
package com.prilelin.features.main;

import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.navigation.GridType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarsGridModule_ProvideMyCarsGridTypeFactory implements Factory<GridType> {
  private final Provider<MyCarsGridActivity> activityProvider;

  public MyCarsGridModule_ProvideMyCarsGridTypeFactory(
      Provider<MyCarsGridActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GridType get() {
    // Asks the provider for the activity on every call and caches nothing here.
    return proxyProvideMyCarsGridType(activityProvider.get());
  }

  public static MyCarsGridModule_ProvideMyCarsGridTypeFactory create(
      Provider<MyCarsGridActivity> activityProvider) {
    return new MyCarsGridModule_ProvideMyCarsGridTypeFactory(activityProvider);
  }

  public static GridType proxyProvideMyCarsGridType(MyCarsGridActivity activity) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        MyCarsGridModule.provideMyCarsGridType(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
