/*
 * Declares the AndroidInjector subcomponent for PhoneNumberFragment and maps its Builder to an
 * injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.phone.PhoneNumberFragment;

import dagger.android.AndroidInjector;

public abstract class PhoneNumberFragmentModule_ProvidePhoneNumberFragment {
  private PhoneNumberFragmentModule_ProvidePhoneNumberFragment() {}

  /**
   * Abstract with no body: the Builder argument is returned as an AndroidInjector.Factory, which
   * AndroidInjector.Builder already implements.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneNumberFragmentSubcomponent.Builder builder);

  public interface PhoneNumberFragmentSubcomponent extends AndroidInjector<PhoneNumberFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhoneNumberFragment> {}
  }
}
