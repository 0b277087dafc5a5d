/*
 * Declares the Dagger Android binding for AccountOverviewFragment: a subcomponent extending
 * AndroidInjector for that fragment, whose abstract Builder is bound as its injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.overview.ui.AccountOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentsModule_ContributeAccountOverviewFragment {
  /**
   * Private, so this holder of declarations is never instantiated.
   */
  private MainFragmentsModule_ContributeAccountOverviewFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountOverviewFragmentSubcomponent.Builder builder);

  public interface AccountOverviewFragmentSubcomponent extends AndroidInjector<AccountOverviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountOverviewFragment> {
    }
  }
}
