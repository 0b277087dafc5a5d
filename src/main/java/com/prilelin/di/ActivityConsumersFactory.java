/*
 * Supplies the set of consumers that react to activity lifecycle events. It takes a Logger and an
 * ActivityActionRunner from their providers, in that order, and hands both to
 * LifecycleModule.provideActivityConsumers. get(), the instance method and the static method form
 * one chain, and the static method holds the null check on the result.
 */
package com.prilelin.di;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.android.fragment.ActivityLifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.functions.Consumer;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityConsumersFactory implements Factory {
  private final Provider<Logger> analyticsProvider;

  private final Provider<ActivityActionRunner> navigatorProvider;

  @Override public Object get() {
    return provideActivityConsumers();
  }

  public ActivityConsumersFactory(Provider<Logger> analyticsProvider,
      Provider<ActivityActionRunner> navigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public Set<Consumer<ActivityLifecycleEvent>> provideActivityConsumers() {
    // Each call asks both providers again, so whether successive sets share consumer instances
    // depends on how those providers are bound.
    return provideActivityConsumers(analyticsProvider.get(), navigatorProvider.get());
  }

  public static ActivityConsumersFactory create(Provider<Logger> analyticsProvider,
      Provider<ActivityActionRunner> navigatorProvider) {
    return new ActivityConsumersFactory(analyticsProvider, navigatorProvider);
  }

  public static Set<Consumer<ActivityLifecycleEvent>> provideActivityConsumers(Logger breadcrumber,
      ActivityActionRunner blinkerActivityNavigator) {
    return Preconditions.checkNotNull(
        LifecycleModule.provideActivityConsumers(breadcrumber, blinkerActivityNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
