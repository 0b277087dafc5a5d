/*
 * Maps FileCabinetFragment.class to the builder of a subcomponent, letting the fragment be
 * member-injected through the class-keyed lookup.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.file.FileCabinetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideFileCabinetFragment.FileCabinetFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideFileCabinetFragment {
  private AccountFragmentsModule_ProvideFileCabinetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FileCabinetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileCabinetFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FileCabinetFragmentSubcomponent extends AndroidInjector<FileCabinetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FileCabinetFragment> {}
  }
}
