/*
 * Pairs RefiTermsActivity's injector subcomponent with a method that exposes its Builder as that
 * activity's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.RefiTermsActivity;

import dagger.android.AndroidInjector;

/**
 * The injector subcomponent that ActivityModule.provideRefiTermsActivity() declares; the holder has no instances.
 */
public abstract class ActivityModule_ProvideRefiTermsActivity {
  private ActivityModule_ProvideRefiTermsActivity() {}

  /**
   * Type-checks because AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder
   * itself is the factory returned.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefiTermsActivitySubcomponent.Builder builder);

  public interface RefiTermsActivitySubcomponent extends AndroidInjector<RefiTermsActivity> {
    abstract class Builder extends AndroidInjector.Builder<RefiTermsActivity> {}
  }
}
