/*
 * Supplies the set of fragment lifecycle consumers by taking a Logger from its provider and
 * handing it to LifecycleModule.provideFragmentConsumers. get() and the instance method both end
 * in the static method.
 */
package com.prilelin.di;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.fragment.FragmentLifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.functions.Consumer;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentConsumersFactory implements Factory {
  private final Provider<Logger> analyticsProvider;

  @Override public Object get() {
    return provideFragmentConsumers();
  }

  public FragmentConsumersFactory(Provider<Logger> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public Set<Consumer<FragmentLifecycleEvent>> provideFragmentConsumers() {
    return provideFragmentConsumers(analyticsProvider.get());
  }

  public static FragmentConsumersFactory create(Provider<Logger> analyticsProvider) {
    return new FragmentConsumersFactory(analyticsProvider);
  }

  public static Set<Consumer<FragmentLifecycleEvent>> provideFragmentConsumers(Logger breadcrumber) {
    // The set built by the module is passed through unchanged unless it is null, in which case a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        LifecycleModule.provideFragmentConsumers(breadcrumber),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
