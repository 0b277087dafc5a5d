/*
 * Builds the title store for injection. get() takes the title from its provider and passes it to
 * MyCarsGridModule.provideMyCarsDetailsViewModel through the static proxy. The proxy throws, with
 * the message given there, if the module method returns null. Each get() call builds a new store,
 * so nothing is shared between callers.
 */
package com.prilelin.features.main;

import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarsGridModule_ProvideMyCarsDetailsViewModelFactory implements Factory<MviContract.MviViewModel> {
   private final Provider<String> titleProvider;

   public MyCarsGridModule_ProvideMyCarsDetailsViewModelFactory(Provider<String> titleProvider) {
      this.titleProvider = titleProvider;
   }

   public MviContract.MviViewModel get() {
      return proxyProvideMyCarsDetailsViewModel((String)this.titleProvider.get());
   }

   public static MyCarsGridModule_ProvideMyCarsDetailsViewModelFactory create(Provider<String> titleProvider) {
      return new MyCarsGridModule_ProvideMyCarsDetailsViewModelFactory(titleProvider);
   }

   public static MviContract.MviViewModel proxyProvideMyCarsDetailsViewModel(String title) {
      return (MviContract.MviViewModel)Preconditions.checkNotNull(MyCarsGridModule.provideMyCarsDetailsViewModel(title), "Cannot return null from a non-@Nullable @Provides method");
   }
}
