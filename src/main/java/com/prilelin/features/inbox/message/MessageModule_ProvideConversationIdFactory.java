/*
 * Provides the conversation id through MessageModule's static method, which forwards to the shared
 * Companion. Unlike the Companion factory, it holds no module instance, only the activity
 * provider.
 */
package com.prilelin.features.inbox.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModule_ProvideConversationIdFactory implements Factory<Integer> {
  private final Provider<MessageActivity> messageActivityProvider;

  public MessageModule_ProvideConversationIdFactory(
      Provider<MessageActivity> messageActivityProvider) {
    this.messageActivityProvider = messageActivityProvider;
  }

  /**
   * The activity is fetched on each call and its id is read fresh.
   */
  @Override
  public Integer get() {
    return proxyProvideConversationId(messageActivityProvider.get());
  }

  public static MessageModule_ProvideConversationIdFactory create(Provider<MessageActivity> messageActivityProvider) {
    return new MessageModule_ProvideConversationIdFactory(messageActivityProvider);
  }

  /** Proxies {@link MessageModule#provideConversationId(MessageActivity)}. */
  public static Integer proxyProvideConversationId(MessageActivity messageActivity) {
    return MessageModule.provideConversationId(messageActivity);
  }
}
