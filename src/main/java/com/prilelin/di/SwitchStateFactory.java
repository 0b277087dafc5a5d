/*
 * Supplies a NavigationLogger by reading a Boolean from its provider and passing it to
 * AppProvidersModule.provideMviInteractor. get() and the instance method delegate to the static
 * method, which checks the result.
 */
package com.prilelin.di;

import com.prilelin.mvi.navigation.NavigationLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchStateFactory implements Factory {
  private final Provider<Boolean> flagProvider;

  @Override public Object get() {
    return provideSwitchState();
  }

  public SwitchStateFactory(Provider<Boolean> flagProvider) {
    this.flagProvider = flagProvider;
  }

  public NavigationLogger provideSwitchState() {
    // Unboxing the provider's Boolean for the boolean parameter throws a NullPointerException if
    // the provider yields null.
    return provideSwitchState(flagProvider.get());
  }

  public static SwitchStateFactory create(Provider<Boolean> flagProvider) {
    return new SwitchStateFactory(flagProvider);
  }

  public static NavigationLogger provideSwitchState(boolean flag) {
    return Preconditions.checkNotNull(
        AppProvidersModule.provideMviInteractor(flag),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
