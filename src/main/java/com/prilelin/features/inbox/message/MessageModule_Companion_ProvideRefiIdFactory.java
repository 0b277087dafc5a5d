/*
 * Resolves the refi id for injection: get pulls the MessageActivity from its provider and passes
 * it, with the held Companion, to the static proxy, which reads the field.
 */
package com.prilelin.features.inbox.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModule_Companion_ProvideRefiIdFactory implements Factory<Integer> {
  private final MessageModule.Companion module;

  private final Provider<MessageActivity> messageActivityProvider;

  public MessageModule_Companion_ProvideRefiIdFactory(MessageModule.Companion module,
      Provider<MessageActivity> messageActivityProvider) {
    this.module = module;
    this.messageActivityProvider = messageActivityProvider;
  }

  /**
   * No value is kept between calls, so each get returns the activity's refi id at that moment,
   * including null.
   */
  @Override
  public Integer get() {
    return proxyProvideRefiId(module, messageActivityProvider.get());
  }

  public static MessageModule_Companion_ProvideRefiIdFactory create(MessageModule.Companion module,
      Provider<MessageActivity> messageActivityProvider) {
    return new MessageModule_Companion_ProvideRefiIdFactory(module, messageActivityProvider);
  }

  /** Proxies {@link MessageModule.Companion#provideRefiId(MessageActivity)}. */
  public static Integer proxyProvideRefiId(MessageModule.Companion instance,
      MessageActivity messageActivity) {
    return instance.provideRefiId(messageActivity);
  }
}
