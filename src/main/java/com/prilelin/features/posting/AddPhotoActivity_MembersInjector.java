/*
 * Fills the two injected fields of an AddPhotoActivity from Dagger providers. The constructor and
 * create only store the providers. injectMembers asks each provider for a value at injection time
 * and hands it to the matching static inject method. Those static methods can also be called
 * directly with a ready value.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.resources.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPhotoActivity_MembersInjector implements MembersInjector<AddPhotoActivity> {
  private final Provider<StringProvider> stringProvider;
  private final Provider<Logger> breadcrumberProvider;

  public AddPhotoActivity_MembersInjector(
      Provider<StringProvider> stringProvider, Provider<Logger> breadcrumberProvider) {
    this.stringProvider = stringProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<AddPhotoActivity> create(
      Provider<StringProvider> stringProvider, Provider<Logger> breadcrumberProvider) {
    return new AddPhotoActivity_MembersInjector(stringProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(AddPhotoActivity instance) {
    // Values are fetched on every injectMembers call, not when the injector is built, so each call
    // gets whatever the provider returns at that moment.
    injectStringProvider(instance, stringProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectStringProvider(
      AddPhotoActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectBreadcrumber(
      AddPhotoActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
