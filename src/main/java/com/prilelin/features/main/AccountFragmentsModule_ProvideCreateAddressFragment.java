/*
 * Adds CreateAddressFragment to the class-keyed injector map, backed by a subcomponent that
 * injects one fragment per build.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.address.add.CreateAddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvideCreateAddressFragment.CreateAddressFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvideCreateAddressFragment {
  private AccountFragmentsModule_ProvideCreateAddressFragment() {}

  /**
   * The class key must be unique within a component. Binding CreateAddressFragment.class a second
   * time in the same graph is a duplicate map key, and Dagger rejects it when it processes the
   * graph.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateAddressFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CreateAddressFragmentSubcomponent extends AndroidInjector<CreateAddressFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateAddressFragment> {}
  }
}
