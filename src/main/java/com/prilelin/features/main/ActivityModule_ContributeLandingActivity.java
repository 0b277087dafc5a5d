/*
 * Makes LandingActivity injectable through the class-keyed factory map, backed by the subcomponent
 * declared below.
 */
package com.prilelin.features.main;

import com.prilelin.features.landing.LandingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLandingActivity {
  private ActivityModule_ContributeLandingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LandingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LandingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LandingActivity> {}
  }
}
