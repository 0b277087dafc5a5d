/*
 * Declares a MyCarsGridFragment injector subcomponent and an abstract method exposing its Builder
 * as an AndroidInjector.Factory. The private constructor keeps the class from being instantiated
 * elsewhere.
 */
package com.prilelin.features.main;

import com.prilelin.mycars.grid.view2.MyCarsGridFragment;

import dagger.android.AndroidInjector;

public abstract class MyCarsGridFragmentModule_ProvideMyCarsGridFragment {
   private MyCarsGridFragmentModule_ProvideMyCarsGridFragment() {
   }

   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyCarsGridFragmentSubcomponent.Builder builder
   );

   public interface MyCarsGridFragmentSubcomponent extends AndroidInjector<MyCarsGridFragment> {
      public abstract class Builder extends AndroidInjector.Builder<MyCarsGridFragment> {
      }
   }
}
