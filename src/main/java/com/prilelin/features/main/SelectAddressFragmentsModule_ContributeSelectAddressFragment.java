/*
 * AndroidInjector subcomponent declaration for SelectAddressFragment, with its Builder bound as
 * the factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.address.select.SelectAddressFragment;

import dagger.android.AndroidInjector;

public abstract class SelectAddressFragmentsModule_ContributeSelectAddressFragment {
  private SelectAddressFragmentsModule_ContributeSelectAddressFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectAddressFragmentSubcomponent.Builder builder);

  public interface SelectAddressFragmentSubcomponent extends AndroidInjector<SelectAddressFragment> {
    /**
     * Empty Builder: seedInstance(fragment) and build() are the inherited abstract methods, and
     * create calls them in that order.
     */
    abstract class Builder extends AndroidInjector.Builder<SelectAddressFragment> {}
  }
}
