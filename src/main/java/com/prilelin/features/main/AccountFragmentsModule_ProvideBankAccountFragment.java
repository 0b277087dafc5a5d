/*
 * Lets BankAccountFragment be injected by looking up BankAccountFragment.class in the factory map
 * and building the subcomponent declared below for that one instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.bank.BankAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideBankAccountFragment.BankAccountFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideBankAccountFragment {
  private AccountFragmentsModule_ProvideBankAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BankAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BankAccountFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BankAccountFragmentSubcomponent extends AndroidInjector<BankAccountFragment> {
    /**
     * The builder's seed step puts the fragment into the graph before build, so each injection
     * gets a fresh subcomponent bound to that exact instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BankAccountFragment> {}
  }
}
