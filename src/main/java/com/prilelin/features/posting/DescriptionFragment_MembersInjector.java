/*
 * Dagger members injector for DescriptionFragment. On each call, injectMembers takes one Logger
 * from its provider and writes it into the fragment's package-private breadcrumber field through
 * the static helper.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescriptionFragment_MembersInjector implements MembersInjector<DescriptionFragment> {
  private final Provider<Logger> breadcrumberProvider;

  public DescriptionFragment_MembersInjector(Provider<Logger> breadcrumberProvider) {
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<DescriptionFragment> create(Provider<Logger> breadcrumberProvider) {
    return new DescriptionFragment_MembersInjector(breadcrumberProvider);
  }

  @Override
  public void injectMembers(DescriptionFragment instance) {
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance.
   */
  public static void injectBreadcrumber(DescriptionFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
