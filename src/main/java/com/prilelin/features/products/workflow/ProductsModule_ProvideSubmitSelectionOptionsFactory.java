/*
 * Builds the selection-submit function for the injector, resolving an offer manager and a
 * refinance repository and letting the module pick one by transaction type. Both dependencies are
 * resolved on every get(), even though the module uses only one of them. Null results fail through
 * the same precondition as the other factories.
 */
package com.prilelin.features.products.workflow;

import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.mvi.AsyncResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ProductsModule_ProvideSubmitSelectionOptionsFactory implements Factory<Function1<List<Integer>, Observable<AsyncResult<Object>>>> {
  private final ProductsModule module;

  private final Provider<OfferManager> offerManagerProvider;

  /**
   * The module expects the StatelessRefiRepo-qualified repository here.
   */
  private final Provider<RefinanceRepo> refiRepoProvider;

  public ProductsModule_ProvideSubmitSelectionOptionsFactory(ProductsModule module, Provider<OfferManager> offerManagerProvider, Provider<RefinanceRepo> refiRepoProvider) {
    this.module = module;
    this.offerManagerProvider = offerManagerProvider;
    this.refiRepoProvider = refiRepoProvider;
  }

  @Override
  public Function1<List<Integer>, Observable<AsyncResult<Object>>> get() {
    // Both providers are resolved before the module runs, so both bindings must exist. An
    // unsupported transaction type throws NoWhenBranchMatchedException from this call.
    return Preconditions.checkNotNull(
        module.provideSubmitSelectionOptions(offerManagerProvider.get(), refiRepoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductsModule_ProvideSubmitSelectionOptionsFactory create(ProductsModule module, Provider<OfferManager> offerManagerProvider, Provider<RefinanceRepo> refiRepoProvider) {
    return new ProductsModule_ProvideSubmitSelectionOptionsFactory(module, offerManagerProvider, refiRepoProvider);
  }

  /** Proxies {@link ProductsModule#provideSubmitSelectionOptions(OfferManager, RefinanceRepo)}. */
  public static Function1<List<Integer>, Observable<AsyncResult<Object>>> proxyProvideSubmitSelectionOptions(ProductsModule instance, OfferManager offerManager, RefinanceRepo refiRepo) {
    // Direct module call with resolved arguments, null-checked the same way.
    return Preconditions.checkNotNull(instance.provideSubmitSelectionOptions(offerManager, refiRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
