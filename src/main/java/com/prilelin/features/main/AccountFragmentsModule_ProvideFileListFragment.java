/*
 * Registers FileListFragment for class-keyed injection, with a subcomponent that is built fresh
 * around each fragment instance it injects.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.file.FileListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Because this module names the subcomponent, installing the module in a component is what makes
 * FileListFragment injectable there.
 */
@Module(subcomponents = AccountFragmentsModule_ProvideFileListFragment.FileListFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideFileListFragment {
  private AccountFragmentsModule_ProvideFileListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FileListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FileListFragmentSubcomponent extends AndroidInjector<FileListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FileListFragment> {}
  }
}
