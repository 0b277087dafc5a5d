/*
 * Adds ConfirmMicroDepositsActivity to the class-keyed injector map, paired with a subcomponent
 * that injects one activity instance per build.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeConfirmMicroDepositsActivity {
  private ActivityModule_ContributeConfirmMicroDepositsActivity() {}

  /**
   * A second entry for ConfirmMicroDepositsActivity.class in the same component would be a
   * duplicate map key, which Dagger reports as an error while building the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfirmMicroDepositsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmMicroDepositsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ConfirmMicroDepositsActivitySubcomponent extends AndroidInjector<ConfirmMicroDepositsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfirmMicroDepositsActivity> {}
  }
}
