/*
 * Registers CoAppSignLoanAgreementActivity for class-keyed injection. When the activity is
 * injected, its class selects the builder below, which creates a subcomponent seeded with that
 * activity.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent.class)
public abstract class ActivityModule_CoAppSignLoanAgreementActivity {
  private ActivityModule_CoAppSignLoanAgreementActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CoAppSignLoanAgreementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoAppSignLoanAgreementActivitySubcomponent.Builder builder);

  /**
   * Has no modules, so the activity can receive only its parent component's bindings and the
   * activity instance itself.
   */
  @Subcomponent
  public interface CoAppSignLoanAgreementActivitySubcomponent extends AndroidInjector<CoAppSignLoanAgreementActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoAppSignLoanAgreementActivity> {}
  }
}
