/*
 * Puts PersonalFragment into the class-keyed injector map, backed by the builder of a one-instance
 * subcomponent.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.personal.PersonalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvidePersonalFragment.PersonalFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvidePersonalFragment {
  private AccountFragmentsModule_ProvidePersonalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PersonalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PersonalFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PersonalFragmentSubcomponent extends AndroidInjector<PersonalFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalFragment> {}
  }
}
