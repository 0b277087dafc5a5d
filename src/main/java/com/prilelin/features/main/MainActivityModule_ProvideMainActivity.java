/*
 * Declares the Dagger Android binding for MainActivity: a subcomponent injecting the activity,
 * whose Builder is bound as its injector factory.
 */
package com.prilelin.features.main;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule_ProvideMainActivity {
  private MainActivityModule_ProvideMainActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
  }
}
