/*
 * Resolves the qualified user id. Each get fetches the current AddDriverLicenseActivity from its
 * provider and reads the id through SnapDriverLicenseModule.providUserId.
 */
package com.prilelin.features.todos.details.license;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapDriverLicenseModule_ProvidUserIdFactory implements Factory<Integer> {
  private final Provider<AddDriverLicenseActivity> activityProvider;

  public SnapDriverLicenseModule_ProvidUserIdFactory(
      Provider<AddDriverLicenseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The activity is looked up on every call, so the id reflects the activity's userId field at
    // that moment.
    return proxyProvidUserId(activityProvider.get());
  }

  public static SnapDriverLicenseModule_ProvidUserIdFactory create(Provider<AddDriverLicenseActivity> activityProvider) {
    return new SnapDriverLicenseModule_ProvidUserIdFactory(activityProvider);
  }

  /** Proxies {@link SnapDriverLicenseModule#providUserId(AddDriverLicenseActivity)}. */
  public static Integer proxyProvidUserId(AddDriverLicenseActivity activity) {
    // The value is returned without a null check, so whatever the activity's userId holds,
    // including null, reaches the consumer.
    return SnapDriverLicenseModule.providUserId(activity);
  }
}
