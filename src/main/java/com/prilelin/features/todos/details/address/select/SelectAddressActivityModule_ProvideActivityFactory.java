/*
 * A Dagger factory for the FragmentActivity binding that passes the provided SelectAddressActivity
 * through SelectAddressActivityModule.provideActivity. get resolves the activity provider on every
 * call and keeps nothing between calls. create and the static proxy let other code build the
 * factory or call the provider directly.
 */
package com.prilelin.features.todos.details.address.select;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressActivityModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final Provider<SelectAddressActivity> selectAddressActivityProvider;

  public SelectAddressActivityModule_ProvideActivityFactory(
      Provider<SelectAddressActivity> selectAddressActivityProvider) {
    this.selectAddressActivityProvider = selectAddressActivityProvider;
  }

  @Override
  public FragmentActivity get() {  
    return proxyProvideActivity(selectAddressActivityProvider.get());
  }

  public static SelectAddressActivityModule_ProvideActivityFactory create(Provider<SelectAddressActivity> selectAddressActivityProvider) {  
    return new SelectAddressActivityModule_ProvideActivityFactory(selectAddressActivityProvider);
  }

  /** Proxies {@link SelectAddressActivityModule#provideActivity(SelectAddressActivity)}. */
  public static FragmentActivity proxyProvideActivity(SelectAddressActivity selectAddressActivity) {
    // If the provider method returns null, this throws NullPointerException with this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        SelectAddressActivityModule.provideActivity(selectAddressActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
