/*
 * Gives MyVerificationsActivity a class-keyed injector: the activity's class picks the builder
 * below, and the built subcomponent injects its members.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module must be installed for the map entry to exist. The subcomponent then inherits every
 * binding of the installing component.
 */
@Module(subcomponents = ActivityModule_ContributeMyVerificationsActivity.MyVerificationsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMyVerificationsActivity {
  private ActivityModule_ContributeMyVerificationsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyVerificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyVerificationsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MyVerificationsActivitySubcomponent extends AndroidInjector<MyVerificationsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyVerificationsActivity> {}
  }
}
