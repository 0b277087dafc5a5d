/*
 * Pairs NewListingActivity's injector subcomponent with a method that exposes its Builder as that
 * activity's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.NewListingActivity;

import dagger.android.AndroidInjector;

/**
 * The injector subcomponent that ActivityModule.provideNewListingActivity() declares; the holder has no instances.
 */
public abstract class ActivityModule_ProvideNewListingActivity {
  private ActivityModule_ProvideNewListingActivity() {}

  /**
   * Type-checks because AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder
   * itself is the factory returned.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewListingActivitySubcomponent.Builder builder);

  public interface NewListingActivitySubcomponent extends AndroidInjector<NewListingActivity> {
    abstract class Builder extends AndroidInjector.Builder<NewListingActivity> {}
  }
}
