/*
 * Supplies a ConversationApi to Dagger by reading a BlinkerApi from the provider and returning its
 * getConversationApi() through BlinkerApiModule.provideConversationApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.ConversationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationApiFactory implements Factory<ConversationApi> {
  private Provider<BlinkerApi> provider;
  
  public ConversationApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public ConversationApi get() {
    return provide();
  }
  
  public ConversationApi provide() {
    return create(provider.get());
  }
  
  public static ConversationApi create(BlinkerApi blinkerApi) {
    // A null BlinkerApi fails the module's parameter check, while a null sub-API fails
    // checkNotNull with this message.
    return Preconditions.checkNotNull(BlinkerApiModule.provideConversationApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
