/*
 * Registers ESignActivity for member injection through a factory keyed by its class.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.esign.ESignActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeESignActivity.ESignActivitySubcomponent.class)
public abstract class ActivityModule_ContributeESignActivity {
  private ActivityModule_ContributeESignActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ESignActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ESignActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so all bindings come from the parent plus the seeded activity.
   */
  @Subcomponent
  public interface ESignActivitySubcomponent extends AndroidInjector<ESignActivity> {
    /**
     * The builder's create seeds the activity and then builds, so each activity instance gets its
     * own short-lived subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ESignActivity> {}
  }
}
