/*
 * Supplies the ActivityActionRunner from NavigatorsModule.provideBlinkerActivityNavigator. With no
 * inputs the factory is stateless, and create() always hands back the one shared INSTANCE.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlinkerActivityNavigatorFactory implements Factory {
  private static final BlinkerActivityNavigatorFactory INSTANCE = new BlinkerActivityNavigatorFactory();

  @Override public Object get() {
    return provideBlinkerActivityNavigator();
  }

  public ActivityActionRunner  provideBlinkerActivityNavigator() {
    // Each call reaches the module, which constructs a fresh ActivityActionRunner, so any sharing
    // has to come from scoping outside this factory.
    return proxyProvideBlinkerActivityNavigator();
  }

  public static BlinkerActivityNavigatorFactory create() {
    return INSTANCE;
  }

  public static ActivityActionRunner  proxyProvideBlinkerActivityNavigator() {
    return Preconditions.checkNotNull(
        NavigatorsModule.provideBlinkerActivityNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
