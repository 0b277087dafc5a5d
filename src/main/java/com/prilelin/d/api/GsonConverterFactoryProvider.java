/*
 * Hands Dagger a GsonConverterFactory through a stateless singleton. get(), provide() and create()
 * all end at BlinkerApiModule.provideGsonConverterFactory.
 */
package com.prilelin.d.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  private static final GsonConverterFactoryProvider INSTANCE = new GsonConverterFactoryProvider();
  
  @Override
  public GsonConverterFactory get() {
    return provide();
  }
  
  public GsonConverterFactory provide() {
    return create();
  }
  
  public static GsonConverterFactoryProvider getInstance() {
    return INSTANCE;
  }
  
  public static GsonConverterFactory create() {
    // Nothing is cached here. Each call reaches the module method, which creates a new
    // GsonConverterFactory around BlinkerGson.getGson().
    return Preconditions.checkNotNull(BlinkerApiModule.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
