/*
 * Fills SignInActivity's two @Inject fields: injectMembers reads each provider once per call and
 * assigns the results through the static setters, which callers can also use directly with values
 * in hand. The fields are package-visible, which lets these setters assign them from the same
 * package. Injection has to finish before the activity calls supportFragmentInjector or
 * setResultAndFinish, since both read these fields without null checks.
 */
package com.prilelin.features.login;

import android.support.v4.app.Fragment;

import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentManagerProvider;

  private final Provider<SkipOnBoardingForLoggedOutUserPref> skipSkipOnBoardingForLoggedOutUserPrefProvider;

  public SignInActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentManagerProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> skipSkipOnBoardingForLoggedOutUserPrefProvider) {
    this.supportFragmentManagerProvider = supportFragmentManagerProvider;
    this.skipSkipOnBoardingForLoggedOutUserPrefProvider = skipSkipOnBoardingForLoggedOutUserPrefProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentManagerProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> skipSkipOnBoardingForLoggedOutUserPrefProvider) {
    return new SignInActivity_MembersInjector(supportFragmentManagerProvider, skipSkipOnBoardingForLoggedOutUserPrefProvider);
  }

  /**
   * Each call fetches values from the providers again, so a provider that is not scoped yields new
   * objects for each injected activity.
   */
  @Override
  public void injectMembers(SignInActivity instance) {
    injectSupportFragmentManager(instance, supportFragmentManagerProvider.get());
    injectSkipSkipOnBoardingForLoggedOutUserPref(instance, skipSkipOnBoardingForLoggedOutUserPrefProvider.get());
  }

  public static void injectSupportFragmentManager(SignInActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentManager) {
    instance.supportFragmentManager = supportFragmentManager;
  }

  public static void injectSkipSkipOnBoardingForLoggedOutUserPref(SignInActivity instance,
      SkipOnBoardingForLoggedOutUserPref skipSkipOnBoardingForLoggedOutUserPref) {
    instance.skipSkipOnBoardingForLoggedOutUserPref = skipSkipOnBoardingForLoggedOutUserPref;
  }
}
