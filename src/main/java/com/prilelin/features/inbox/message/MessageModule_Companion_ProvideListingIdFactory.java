/*
 * Yields the listing id for injection by fetching the MessageActivity from its provider and having
 * the stored Companion read the activity's listing id field.
 */
package com.prilelin.features.inbox.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModule_Companion_ProvideListingIdFactory implements Factory<Integer> {
  private final MessageModule.Companion module;

  private final Provider<MessageActivity> messageActivityProvider;

  public MessageModule_Companion_ProvideListingIdFactory(MessageModule.Companion module,
      Provider<MessageActivity> messageActivityProvider) {
    this.module = module;
    this.messageActivityProvider = messageActivityProvider;
  }

  /**
   * Each get repeats the lookup and reads the activity's current listing id rather than a stored
   * copy; the static proxy does the same read for callers with their own Companion.
   */
  @Override
  public Integer get() {
    return proxyProvideListingId(module, messageActivityProvider.get());
  }

  public static MessageModule_Companion_ProvideListingIdFactory create(MessageModule.Companion module,
      Provider<MessageActivity> messageActivityProvider) {
    return new MessageModule_Companion_ProvideListingIdFactory(module, messageActivityProvider);
  }

  /** Proxies {@link MessageModule.Companion#provideListingId(MessageActivity)}. */
  public static Integer proxyProvideListingId(MessageModule.Companion instance,
      MessageActivity messageActivity) {
    return instance.provideListingId(messageActivity);
  }
}
