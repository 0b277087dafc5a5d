/*
 * Lets FinalChecklistActivity be injected by class lookup in the factory map, which builds the
 * subcomponent below around the activity instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeFinalChecklistActivity.FinalChecklistActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFinalChecklistActivity {
  private ActivityModule_ContributeFinalChecklistActivity() {}

  /**
   * The wildcard factory type lets this entry share one map with factories for other activity
   * types.
   */
  @Binds
  @IntoMap
  @ClassKey(FinalChecklistActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinalChecklistActivitySubcomponent.Builder builder);

  /**
   * Extends AndroidInjector, whose inject method performs the member injection once the builder
   * has seeded the activity.
   */
  @Subcomponent
  public interface FinalChecklistActivitySubcomponent extends AndroidInjector<FinalChecklistActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FinalChecklistActivity> {}
  }
}
