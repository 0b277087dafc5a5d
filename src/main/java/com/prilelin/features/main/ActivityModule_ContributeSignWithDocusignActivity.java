/*
 * Registers the activity imported above under its own class key, backed by a subcomponent that
 * injects one instance per build.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeSignWithDocusignActivity.SignWithDocusignActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSignWithDocusignActivity {
  private ActivityModule_ContributeSignWithDocusignActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SignWithDocusignActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignWithDocusignActivitySubcomponent.Builder builder);

  /**
   * Unscoped with no modules, so each injection builds a new subcomponent that holds only the
   * seeded activity and the parent's bindings.
   */
  @Subcomponent
  public interface SignWithDocusignActivitySubcomponent extends AndroidInjector<SignWithDocusignActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignWithDocusignActivity> {}
  }
}
