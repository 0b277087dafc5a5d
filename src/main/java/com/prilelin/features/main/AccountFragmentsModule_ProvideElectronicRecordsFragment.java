/*
 * Wires ElectronicRecordsFragment into class-keyed injection: its class maps to a factory that
 * creates the subcomponent below around the fragment and then injects it.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.erecords.ElectronicRecordsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideElectronicRecordsFragment.ElectronicRecordsFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideElectronicRecordsFragment {
  /**
   * Private constructor; the class holds only annotations and abstract declarations, so nothing
   * needs an instance.
   */
  private AccountFragmentsModule_ProvideElectronicRecordsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ElectronicRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ElectronicRecordsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ElectronicRecordsFragmentSubcomponent extends AndroidInjector<ElectronicRecordsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ElectronicRecordsFragment> {}
  }
}
