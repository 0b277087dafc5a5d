/*
 * Registers PublicProfileActivity for member injection via a factory keyed by
 * PublicProfileActivity.class.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.publicprofile.PublicProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePublicProfileActivity.PublicProfileActivitySubcomponent.class)
public abstract class ActivityModule_ContributePublicProfileActivity {
  private ActivityModule_ContributePublicProfileActivity() {}

  /**
   * The builder is exposed as AndroidInjector.Factory<?> so it can sit in one map with factories
   * for other types. The entry found under this key is then used as the injector for that class.
   */
  @Binds
  @IntoMap
  @ClassKey(PublicProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PublicProfileActivitySubcomponent extends AndroidInjector<PublicProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublicProfileActivity> {}
  }
}
