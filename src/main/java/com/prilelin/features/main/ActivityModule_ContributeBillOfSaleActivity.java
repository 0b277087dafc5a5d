/*
 * Registers ReviewBillOfSaleActivity for injection: its class keys a map entry whose value builds
 * the subcomponent declared below.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module in a component makes the subcomponent that component's child and adds the
 * map entry there. Without the module, the activity's class has no factory.
 */
@Module(subcomponents = ActivityModule_ContributeBillOfSaleActivity.ReviewBillOfSaleActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBillOfSaleActivity {
  private ActivityModule_ContributeBillOfSaleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReviewBillOfSaleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReviewBillOfSaleActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ReviewBillOfSaleActivitySubcomponent extends AndroidInjector<ReviewBillOfSaleActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReviewBillOfSaleActivity> {}
  }
}
