/*
 * Registers EmploymentInformationFragment in the injector map under its own class. Injecting one
 * of these fragments then creates the subcomponent below, seeded with that fragment.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.employment.EmploymentInformationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute ties the child to the installing component. The child declares no
 * modules, so every dependency comes from that parent.
 */
@Module(subcomponents = AccountFragmentsModule_ProvideEmploymentInformationFragment.EmploymentInformationFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideEmploymentInformationFragment {
  private AccountFragmentsModule_ProvideEmploymentInformationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmploymentInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmploymentInformationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EmploymentInformationFragmentSubcomponent extends AndroidInjector<EmploymentInformationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmploymentInformationFragment> {}
  }
}
