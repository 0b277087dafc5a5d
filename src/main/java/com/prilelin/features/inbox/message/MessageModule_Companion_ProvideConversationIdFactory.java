/*
 * Produces the conversation id on demand. It takes the current MessageActivity from its provider
 * and asks the held Companion instance to read the id from it. The static proxy lets other code
 * make the same call without a factory object.
 */
package com.prilelin.features.inbox.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModule_Companion_ProvideConversationIdFactory implements Factory<Integer> {
  private final MessageModule.Companion module;

  private final Provider<MessageActivity> messageActivityProvider;

  public MessageModule_Companion_ProvideConversationIdFactory(MessageModule.Companion module,
      Provider<MessageActivity> messageActivityProvider) {
    this.module = module;
    this.messageActivityProvider = messageActivityProvider;
  }

  /**
   * Nothing is cached: each get reads the activity's field again, so a later change to it is seen
   * by the next call.
   */
  @Override
  public Integer get() {
    return proxyProvideConversationId(module, messageActivityProvider.get());
  }

  public static MessageModule_Companion_ProvideConversationIdFactory create(MessageModule.Companion module,
      Provider<MessageActivity> messageActivityProvider) {
    return new MessageModule_Companion_ProvideConversationIdFactory(module, messageActivityProvider);
  }

  /** Proxies {@link MessageModule.Companion#provideConversationId(MessageActivity)}. */
  public static Integer proxyProvideConversationId(MessageModule.Companion instance,
      MessageActivity messageActivity) {
    return instance.provideConversationId(messageActivity);
  }
}
