/*
 * Gives AccountFragment its own injector: a map entry keyed by AccountFragment.class leads to a
 * subcomponent whose inject call fills that fragment's @Inject members.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.AccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideAccountFragment.AccountFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideAccountFragment {
  private AccountFragmentsModule_ProvideAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountFragment> {}
  }
}
