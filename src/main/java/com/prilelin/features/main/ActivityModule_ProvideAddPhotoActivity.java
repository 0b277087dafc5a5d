/*
 * Pairs AddPhotoActivity's injector subcomponent with a method that exposes its Builder as that
 * activity's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.AddPhotoActivity;

import dagger.android.AndroidInjector;

/**
 * The injector subcomponent that ActivityModule.provideAddPhotoActivity() declares; the holder has no instances.
 */
public abstract class ActivityModule_ProvideAddPhotoActivity {
  private ActivityModule_ProvideAddPhotoActivity() {}

  /**
   * Type-checks because AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder
   * itself serves as the factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPhotoActivitySubcomponent.Builder builder);

  public interface AddPhotoActivitySubcomponent extends AndroidInjector<AddPhotoActivity> {
    abstract class Builder extends AndroidInjector.Builder<AddPhotoActivity> {}
  }
}
