/*
 * Dagger factory that builds RefiApiAchRepo instances from a LedgerableApi provider.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.apis.LedgerableApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefiApiAchRepo_Factory implements Factory<RefiApiAchRepo> {
   private final Provider<LedgerableApi> ledgerableApiProvider;

   public RefiApiAchRepo_Factory(Provider<LedgerableApi> ledgerableApiProvider) {
      this.ledgerableApiProvider = ledgerableApiProvider;
   }

   @Override
   public RefiApiAchRepo get() {
      // Each get call builds a new repo and asks the provider for its API again.
      return new RefiApiAchRepo(this.ledgerableApiProvider.get());
   }

   public static RefiApiAchRepo_Factory create(Provider<LedgerableApi> ledgerableApiProvider) {
      return new RefiApiAchRepo_Factory(ledgerableApiProvider);
   }

   /**
    * Builds a repo from a given API, with no provider involved.
    */
   public static RefiApiAchRepo newRefiApiAchRepo(LedgerableApi api) {
      return new RefiApiAchRepo(api);
   }
}
