/*
 * Sets the activity's fragment-injector field from a provider: injectMembers asks the provider for
 * a value on each call and hands it to the static setter. The static setter can also be called on
 * its own to assign a given injector without any provider.
 */
package com.prilelin.features.todos.details.esign;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ESignActivity_MembersInjector implements MembersInjector<ESignActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ESignActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ESignActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ESignActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ESignActivity instance) {
    // The provider is queried at injection time, not at construction, so each injected activity
    // gets whatever the provider returns at that moment.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(
      ESignActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
