/*
 * Pairs RefiLoanActivity's injector subcomponent with a method that exposes its Builder as that
 * activity's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.loan.RefiLoanActivity;

import dagger.android.AndroidInjector;

/**
 * The injector subcomponent that ActivityModule.provideRefiLoanActivity() declares; the holder has no instances.
 */
public abstract class ActivityModule_ProvideRefiLoanActivity {
  private ActivityModule_ProvideRefiLoanActivity() {}

  /**
   * Type-checks because AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder
   * itself is the factory returned.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefiLoanActivitySubcomponent.Builder builder);

  public interface RefiLoanActivitySubcomponent extends AndroidInjector<RefiLoanActivity> {
    abstract class Builder extends AndroidInjector.Builder<RefiLoanActivity> {}
  }
}
