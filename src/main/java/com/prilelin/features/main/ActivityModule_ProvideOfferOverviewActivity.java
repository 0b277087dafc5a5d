/*
 * Registers OfferOverviewActivity with dagger.android: the @Module names the subcomponent, and a
 * map binding lets the activity injector find its Builder by class.
 */
package com.prilelin.features.main;

import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives OfferOverviewActivity its own subcomponent, which holds the offer id (OfferIdModule) and the
 * OfferOverviewFragment injector (OfferOverviewFragmentModule).
 */
@Module(subcomponents = ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent.class)
public abstract class ActivityModule_ProvideOfferOverviewActivity {
  private ActivityModule_ProvideOfferOverviewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OfferOverviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OfferOverviewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OfferOverviewActivitySubcomponent extends AndroidInjector<OfferOverviewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OfferOverviewActivity> {}
  }
}
