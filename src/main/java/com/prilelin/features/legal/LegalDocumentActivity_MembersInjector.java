/*
 * Sets the only injectable field of an existing LegalDocumentActivity. injectMembers takes a
 * DispatchingAndroidInjector from the provider and stores it in supportFragmentInjector, which the
 * activity returns from supportFragmentInjector(). Any fragment that asks before this call gets
 * null back.
 */
package com.prilelin.features.legal;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LegalDocumentActivity_MembersInjector implements MembersInjector<LegalDocumentActivity> {

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LegalDocumentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<LegalDocumentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LegalDocumentActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LegalDocumentActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(LegalDocumentActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Writes the field directly, with no null check.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
