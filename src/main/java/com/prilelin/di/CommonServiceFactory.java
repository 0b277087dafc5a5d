/*
 * Provides a StringProvider to Dagger by reading a ResourceProvider from the injected provider and
 * passing it to ApplicationModule.provideResourceHelper. Unlike the factories in
 * com.prilelin.d.api, the static create here builds a factory, and provideCommonService is the
 * static method that builds the value.
 */
package com.prilelin.di;

import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.android.common.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonServiceFactory implements Factory<StringProvider> {
  private final Provider<ResourceProvider> provider;
  
  @Override
  public StringProvider get() {
    return provide();
  }
  
  public CommonServiceFactory(Provider<ResourceProvider> provider) {
    this.provider = provider;
  }
  
  public StringProvider provide() {
    return provideCommonService(provider.get());
  }
  
  public static CommonServiceFactory create(Provider<ResourceProvider> provider) {
    return new CommonServiceFactory(provider);
  }
  
  public static StringProvider provideCommonService(ResourceProvider resourceProvider) {
    // A null result throws NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(ApplicationModule.provideResourceHelper(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
