/*
 * Declares the subcomponent that injects CreateAddressFragment under the
 * contributeAddAddressFragment name, and maps its Builder to the factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.address.add.CreateAddressFragment;

import dagger.android.AndroidInjector;

public abstract class SelectAddressFragmentsModule_ContributeAddAddressFragment {
  private SelectAddressFragmentsModule_ContributeAddAddressFragment() {}

  /**
   * Has no body; the Builder argument is returned typed as AndroidInjector.Factory<?>.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAddressFragmentSubcomponent.Builder builder);

  public interface CreateAddressFragmentSubcomponent extends AndroidInjector<CreateAddressFragment> {
    abstract class Builder extends AndroidInjector.Builder<CreateAddressFragment> {}
  }
}
