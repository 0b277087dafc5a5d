/*
 * Supplies the listing id through the static MessageModule method and needs only a MessageActivity
 * provider; that method hands the activity to the shared Companion, which returns its listing id
 * field.
 */
package com.prilelin.features.inbox.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModule_ProvideListingIdFactory implements Factory<Integer> {
  private final Provider<MessageActivity> messageActivityProvider;

  public MessageModule_ProvideListingIdFactory(
      Provider<MessageActivity> messageActivityProvider) {
    this.messageActivityProvider = messageActivityProvider;
  }

  /**
   * Runs once per request; the id is not cached.
   */
  @Override
  public Integer get() {
    return proxyProvideListingId(messageActivityProvider.get());
  }

  public static MessageModule_ProvideListingIdFactory create(Provider<MessageActivity> messageActivityProvider) {
    return new MessageModule_ProvideListingIdFactory(messageActivityProvider);
  }

  /** Proxies {@link MessageModule#provideListingId(MessageActivity)}. */
  public static Integer proxyProvideListingId(MessageActivity messageActivity) {
    return MessageModule.provideListingId(messageActivity);
  }
}
