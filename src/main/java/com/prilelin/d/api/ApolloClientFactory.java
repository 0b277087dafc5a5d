/*
 * Builds an ApolloClient for Dagger from an OkHttpClient and an environment string. Each get()
 * call pulls both from their providers and hands them to BlinkerApiModule.provideApolloClient.
 */
package com.prilelin.d.api;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloClientFactory implements Factory<ApolloClient> {
  private Provider<OkHttpClient> clientProvider;
  
  private Provider<String> environmentProvider;
  
  public ApolloClientFactory(Provider<OkHttpClient> clientProvider, Provider<String> environmentProvider) {
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }
  
  @Override
  public ApolloClient get() {
    return provide();
  }
  
  public ApolloClient provide() {
    return create(clientProvider.get(), environmentProvider.get());
  }
  
  public static ApolloClient create(OkHttpClient client, String environment) {
    // The module method rejects a null client or environment before building anything. A null
    // return from it makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(BlinkerApiModule.provideApolloClient(client, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
