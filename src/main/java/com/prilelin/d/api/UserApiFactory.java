/*
 * Supplies a UserApi to Dagger. A BlinkerApi from the provider goes to
 * BlinkerApiModule.provideUserApi, which returns its getUserApi().
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserApiFactory implements Factory<UserApi> {
  private Provider<BlinkerApi> provider;
  
  public UserApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public UserApi get() {
    return provide();
  }
  
  public UserApi provide() {
    // Nothing is cached here. Each call asks the provider again and passes the result straight
    // through.
    return create(provider.get());
  }
  
  public static UserApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideUserApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
