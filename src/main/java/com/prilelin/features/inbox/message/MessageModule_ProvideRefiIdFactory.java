/*
 * Supplies the refi id by fetching the MessageActivity and calling the static MessageModule
 * method, which passes the activity to the shared Companion to read the field.
 */
package com.prilelin.features.inbox.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModule_ProvideRefiIdFactory implements Factory<Integer> {
  private final Provider<MessageActivity> messageActivityProvider;

  public MessageModule_ProvideRefiIdFactory(
      Provider<MessageActivity> messageActivityProvider) {
    this.messageActivityProvider = messageActivityProvider;
  }

  /**
   * Reads the field anew on every call.
   */
  @Override
  public Integer get() {
    return proxyProvideRefiId(messageActivityProvider.get());
  }

  public static MessageModule_ProvideRefiIdFactory create(Provider<MessageActivity> messageActivityProvider) {
    return new MessageModule_ProvideRefiIdFactory(messageActivityProvider);
  }

  /** Proxies {@link MessageModule#provideRefiId(MessageActivity)}. */
  public static Integer proxyProvideRefiId(MessageActivity messageActivity) {
    return MessageModule.provideRefiId(messageActivity);
  }
}
