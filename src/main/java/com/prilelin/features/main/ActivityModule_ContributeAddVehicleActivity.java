/*
 * Gives AddVehicleActivity a class-keyed injector factory that builds the subcomponent below for
 * each activity instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.addcar.AddVehicleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeAddVehicleActivity.AddVehicleActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddVehicleActivity {
  /**
   * Never constructed; the private constructor leaves only the annotations and abstract
   * declarations for Dagger to read.
   */
  private ActivityModule_ContributeAddVehicleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddVehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddVehicleActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddVehicleActivitySubcomponent extends AndroidInjector<AddVehicleActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddVehicleActivity> {}
  }
}
