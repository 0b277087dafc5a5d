/*
 * Enables injection of LoginInformationFragment: the map key is its class, and the value builds
 * the subcomponent below, seeded with the fragment being injected.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.logininfo.LoginInformationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideLoginInformationFragment.LoginInformationFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideLoginInformationFragment {
  private AccountFragmentsModule_ProvideLoginInformationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginInformationFragmentSubcomponent.Builder builder);

  /**
   * Unscoped and without modules, so it adds no bindings of its own beyond the seeded fragment
   * instance. Everything else the fragment needs comes from the parent's bindings.
   */
  @Subcomponent
  public interface LoginInformationFragmentSubcomponent extends AndroidInjector<LoginInformationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginInformationFragment> {}
  }
}
