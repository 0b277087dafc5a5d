/*
 * Supplies the product reselector by passing a refinance repository and an offer manager, each
 * pulled from its provider, to the module's provider method, and rejects a null result.
 */
package com.prilelin.features.products.reselect;

import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductReselectionModule_ProvideProductReselectorFactory implements Factory<ProductReselector> {
  private final ProductReselectionModule module;

  private final Provider<RefinanceRepo> refiRepoProvider;

  private final Provider<OfferManager> offerManagerProvider;

  public ProductReselectionModule_ProvideProductReselectorFactory(ProductReselectionModule module,
      Provider<RefinanceRepo> refiRepoProvider, Provider<OfferManager> offerManagerProvider) {
    this.module = module;
    this.refiRepoProvider = refiRepoProvider;
    this.offerManagerProvider = offerManagerProvider;
  }

  @Override
  public ProductReselector get() {
    // Both providers are read on every call, even though the module uses only one of them for a
    // given transaction type.
    return proxyProvideProductReselector(module, refiRepoProvider.get(), offerManagerProvider.get());
  }

  public static ProductReselectionModule_ProvideProductReselectorFactory create(
      ProductReselectionModule module, Provider<RefinanceRepo> refiRepoProvider,
      Provider<OfferManager> offerManagerProvider) {
    return new ProductReselectionModule_ProvideProductReselectorFactory(module, refiRepoProvider, offerManagerProvider);
  }

  public static ProductReselector proxyProvideProductReselector(ProductReselectionModule instance,
      RefinanceRepo refiRepo, OfferManager offerManager) {
    // Any exception from the module, such as the one for an unknown transaction type, passes
    // through; a null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductReselector(refiRepo, offerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
