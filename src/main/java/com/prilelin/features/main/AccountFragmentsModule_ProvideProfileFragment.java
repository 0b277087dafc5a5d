/*
 * Makes ProfileFragment injectable through the class-keyed factory map, each injection building
 * the subcomponent below around one fragment.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.profile.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideProfileFragment {
  private AccountFragmentsModule_ProvideProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
