/*
 * A Dagger factory for the UpdateAddressMethod binding. It resolves the SelectAddressActivity
 * provider and hands the activity to SelectAddressActivityModule.provideUpdateAddressMethod, which
 * returns the activity's method field. The result is checked for null twice, once inside the
 * module method and again here.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.features.todos.details.address.SelectAddressModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressActivityModule_ProvideUpdateAddressMethodFactory implements Factory<SelectAddressModule.UpdateAddressMethod> {
  private final Provider<SelectAddressActivity> selectAddressActivityProvider;

  public SelectAddressActivityModule_ProvideUpdateAddressMethodFactory(
      Provider<SelectAddressActivity> selectAddressActivityProvider) {
    this.selectAddressActivityProvider = selectAddressActivityProvider;
  }

  @Override
  public SelectAddressModule.UpdateAddressMethod get() {  
    // The field is read when get is called, so the result reflects the activity's method at that
    // moment, not at the time the factory was created.
    return proxyProvideUpdateAddressMethod(selectAddressActivityProvider.get());
  }

  public static SelectAddressActivityModule_ProvideUpdateAddressMethodFactory create(
      Provider<SelectAddressActivity> selectAddressActivityProvider) {  
    return new SelectAddressActivityModule_ProvideUpdateAddressMethodFactory(selectAddressActivityProvider);
  }

  /** Proxies {@link SelectAddressActivityModule#provideUpdateAddressMethod(SelectAddressActivity)}. */
  public static SelectAddressModule.UpdateAddressMethod proxyProvideUpdateAddressMethod(SelectAddressActivity selectAddressActivity) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        SelectAddressActivityModule.provideUpdateAddressMethod(selectAddressActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
