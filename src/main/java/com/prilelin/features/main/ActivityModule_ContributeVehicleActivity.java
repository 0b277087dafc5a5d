/*
 * Registers VehicleActivity for class-keyed injection, mapping its class to the builder of the
 * subcomponent below.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.VehicleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeVehicleActivity.VehicleActivitySubcomponent.class)
public abstract class ActivityModule_ContributeVehicleActivity {
  private ActivityModule_ContributeVehicleActivity() {}

  /**
   * The lookup matches the exact runtime class of the object being injected, not a supertype. A
   * subclass of VehicleActivity would therefore need an entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(VehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VehicleActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VehicleActivitySubcomponent extends AndroidInjector<VehicleActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VehicleActivity> {}
  }
}
