/*
 * Fills the activity's one injected field, its fragment injector, from a provider. injectMembers
 * asks the provider for a value on each call and passes it to the static
 * injectSupportFragmentInjector, which writes the public field directly. That field must be filled
 * before the activity's supportFragmentInjector() is called, or that method throws.
 */
package com.prilelin.features.todos.details.signing.ui;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignWithDocusignActivity_MembersInjector implements MembersInjector<SignWithDocusignActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public SignWithDocusignActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<SignWithDocusignActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new SignWithDocusignActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SignWithDocusignActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(SignWithDocusignActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
