/*
 * Registers SelectAddressActivity, the class used as both the map key and the injected type, with
 * a subcomponent built around each instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.address.select.SelectAddressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent.class)
public abstract class ActivityModule_ConfirmSelectAddressActivity {
  private ActivityModule_ConfirmSelectAddressActivity() {}

  /**
   * Binding the builder as the factory means the map lookup returns an object whose create call
   * seeds the activity and builds its injector in one step.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectAddressActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SelectAddressActivitySubcomponent extends AndroidInjector<SelectAddressActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectAddressActivity> {}
  }
}
