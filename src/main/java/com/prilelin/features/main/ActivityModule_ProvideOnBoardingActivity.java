/*
 * Registers OnBoardingActivity with dagger.android: the @Module names the subcomponent, and the
 * map binding lets the parent's activity injector find this Builder and use it to inject the
 * activity's members.
 */
package com.prilelin.features.main;

import com.prilelin.features.onboarding.OnBoardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives OnBoardingActivity its own subcomponent, built fresh on each injection.
 */
@Module(subcomponents = ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent.class)
public abstract class ActivityModule_ProvideOnBoardingActivity {
  private ActivityModule_ProvideOnBoardingActivity() {}

  /**
   * Keyed by OnBoardingActivity.class; lookup uses the exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(OnBoardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {
    /**
     * Marks this as the way Dagger creates the subcomponent; the activity is seeded into it before
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingActivity> {}
  }
}
