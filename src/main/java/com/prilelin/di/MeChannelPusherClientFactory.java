/*
 * Supplies the MeChannelPusherClient from AppProvidersModule.provideMeChannelPusherClient. The
 * factory takes no inputs, so create() always returns the one shared INSTANCE.
 */
package com.prilelin.di;

import com.prilelin.singletons.MeChannelPusherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeChannelPusherClientFactory implements Factory {
  private static final MeChannelPusherClientFactory INSTANCE = new MeChannelPusherClientFactory();

  @Override public Object get() {
    return provideMeChannelPusherClient();
  }

  public MeChannelPusherClient provideMeChannelPusherClient() {
    return proxyProvideMeChannelPusherClient();
  }

  public static MeChannelPusherClientFactory create() {
    return INSTANCE;
  }

  public static MeChannelPusherClient proxyProvideMeChannelPusherClient() {
    // Each call asks the module again and fails with this message if it returns null.
    return Preconditions.checkNotNull(
        AppProvidersModule.provideMeChannelPusherClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
