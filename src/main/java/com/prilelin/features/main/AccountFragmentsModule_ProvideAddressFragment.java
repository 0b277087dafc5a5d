/*
 * Registers AddressFragment for member injection by class key, pairing the key with the builder of
 * a one-fragment subcomponent.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.address.AddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of whichever component installs this module, so
 * AddressFragment can be given any binding that parent exposes.
 */
@Module(subcomponents = AccountFragmentsModule_ProvideAddressFragment.AddressFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideAddressFragment {
  private AccountFragmentsModule_ProvideAddressFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddressFragmentSubcomponent extends AndroidInjector<AddressFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddressFragment> {}
  }
}
