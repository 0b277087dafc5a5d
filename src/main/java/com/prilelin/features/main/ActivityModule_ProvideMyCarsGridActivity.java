package com.prilelin.features.main;

import com.prilelin.mycars.grid.MyCarsGridActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent of ActivityModule.provideMyCarsGridActivity(): its builder is the activity's injector factory.
 */
public abstract class ActivityModule_ProvideMyCarsGridActivity {
  private ActivityModule_ProvideMyCarsGridActivity() {}

  public interface MyCarsGridActivitySubcomponent extends AndroidInjector<MyCarsGridActivity> {
    abstract class Builder extends AndroidInjector.Builder<MyCarsGridActivity> {}
  }
}
