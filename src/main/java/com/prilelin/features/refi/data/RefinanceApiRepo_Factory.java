/*
 * Dagger factory that builds RefinanceApiRepo instances from a RefinanceApi provider.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.apis.RefinanceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefinanceApiRepo_Factory implements Factory<RefinanceApiRepo> {
   private final Provider<RefinanceApi> apiProvider;

   public RefinanceApiRepo_Factory(Provider<RefinanceApi> apiProvider) {
      this.apiProvider = apiProvider;
   }

   @Override
   public RefinanceApiRepo get() {
      // Each call builds a new repo and asks the provider for the API again.
      return new RefinanceApiRepo(this.apiProvider.get());
   }

   public static RefinanceApiRepo_Factory create(Provider<RefinanceApi> apiProvider) {
      return new RefinanceApiRepo_Factory(apiProvider);
   }

   /**
    * Builds a repo directly from a given API, with no provider involved.
    */
   public static RefinanceApiRepo newRefinanceApiRepo(RefinanceApi api) {
      return new RefinanceApiRepo(api);
   }
}
