/*
 * Supplies an MviLogger by reading a Boolean from its provider and passing it to
 * AppProvidersModule.provideMviReducer. get() and the instance method both delegate to the static
 * method.
 */
package com.prilelin.di;

import com.prilelin.mvi.base.MviLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoolStateFactory implements Factory {
  private final Provider<Boolean> flagProvider;

  @Override public Object get() {
    return provideBoolState();
  }

  public BoolStateFactory(Provider<Boolean> flagProvider) {
    this.flagProvider = flagProvider;
  }

  public MviLogger provideBoolState() {
    // The Boolean from the provider is unboxed for the static method's boolean parameter, so a
    // null value throws a NullPointerException here.
    return provideBoolState(flagProvider.get());
  }

  public static BoolStateFactory create(Provider<Boolean> flagProvider) {
    return new BoolStateFactory(flagProvider);
  }

  public static MviLogger provideBoolState(boolean flag) {
    return Preconditions.checkNotNull(
        AppProvidersModule.provideMviReducer(flag),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
