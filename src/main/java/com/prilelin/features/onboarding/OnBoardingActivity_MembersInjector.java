/*
 * Dagger members injector for OnBoardingActivity's two @Inject fields. injectMembers asks each
 * provider for a value at call time and hands it to a static helper that assigns the field
 * directly, so both fields must stay non-private in this package. create is a static factory that
 * only calls the constructor.
 */
package com.prilelin.features.onboarding;

import android.support.v4.app.Fragment;

import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever instance the
   * binding supplies at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<SkipOnBoardingForLoggedOutUserPref> skipOnBoardingForLoggedOutUserPrefProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> skipOnBoardingForLoggedOutUserPrefProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.skipOnBoardingForLoggedOutUserPrefProvider = skipOnBoardingForLoggedOutUserPrefProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> skipOnBoardingForLoggedOutUserPrefProvider) {
    return new OnBoardingActivity_MembersInjector(supportFragmentInjectorProvider, skipOnBoardingForLoggedOutUserPrefProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // The two assignments are independent, and neither helper reads the other field.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectSkipOnBoardingForLoggedOutUserPref(instance, skipOnBoardingForLoggedOutUserPrefProvider.get());
  }

  public static void injectSupportFragmentInjector(OnBoardingActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Assigned with no null check, so whatever the provider returns is stored as is.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectSkipOnBoardingForLoggedOutUserPref(OnBoardingActivity instance,
      SkipOnBoardingForLoggedOutUserPref skipOnBoardingForLoggedOutUserPref) {
    instance.skipOnBoardingForLoggedOutUserPref = skipOnBoardingForLoggedOutUserPref;
  }
}
