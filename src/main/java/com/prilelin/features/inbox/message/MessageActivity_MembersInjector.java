/*
 * Injects the fragment dispatcher into the package-visible field of MessageActivity. injectMembers
 * asks the provider for a value on each call and passes it to the static setter, which can also be
 * called directly with any instance.
 */
package com.prilelin.features.inbox.message;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector
        implements MembersInjector< MessageActivity > {
  /**
   * Kept as a provider so each injection asks it for a value, instead of one value being captured
   * at construction.
   */
  private final Provider< DispatchingAndroidInjector<Fragment> > supportFragmentManagerProvider
      ;

  public MessageActivity_MembersInjector(
      Provider< DispatchingAndroidInjector<Fragment> > supportFragmentManagerProvider) {
    this.supportFragmentManagerProvider = supportFragmentManagerProvider;
  }

  public static MembersInjector< MessageActivity > create(
      Provider< DispatchingAndroidInjector<Fragment> > supportFragmentManagerProvider) {
    return new MessageActivity_MembersInjector(supportFragmentManagerProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    injectSupportFragmentManager(instance, supportFragmentManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field has package access and this class is
   * in the same package.
   */
  public static void injectSupportFragmentManager(MessageActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentManager) {
    instance.supportFragmentManager = supportFragmentManager;
  }
}
