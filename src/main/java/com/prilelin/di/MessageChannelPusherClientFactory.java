/*
 * Supplies a MessageChannelPusherClient by passing a channel name, read from a String provider, to
 * AppProvidersModule.provideMessageChannelPusherClient. get() and the instance method delegate to
 * the static method.
 */
package com.prilelin.di;

import com.prilelin.singletons.MessageChannelPusherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageChannelPusherClientFactory implements Factory {
  private final Provider<String> channelNameProvider;

  @Override public Object get() {
    return provideMessageChannelPusherClient();
  }

  public MessageChannelPusherClientFactory(Provider<String> channelNameProvider) {
    this.channelNameProvider = channelNameProvider;
  }

  public MessageChannelPusherClient provideMessageChannelPusherClient() {
    // The name is read on each call, so if the provider's value changes, the new name is what
    // reaches the module.
    return provideMessageChannelPusherClient(channelNameProvider.get());
  }

  public static MessageChannelPusherClientFactory create(Provider<String> channelNameProvider) {
    return new MessageChannelPusherClientFactory(channelNameProvider);
  }

  public static MessageChannelPusherClient provideMessageChannelPusherClient(String channelName) {
    return Preconditions.checkNotNull(
        AppProvidersModule.provideMessageChannelPusherClient(channelName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
