/*
 * Builds the ProductsSelectionManager for the injector by resolving the products API and the
 * submit function from providers, then passing them to the module. Each get() asks the module for
 * a new manager. Keeping one per workflow depends on the scope placed on the module method, which
 * the component applies, not on this class. Null results from either path throw.
 */
package com.prilelin.features.products.workflow;

import com.prilelin.api.apis.ProductsApi;
import com.prilelin.features.products.workflow.domain.ProductsSelectionManager;
import com.prilelin.mvi.AsyncResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ProductsModule_ProvideProductsSelectionManagerFactory implements Factory<ProductsSelectionManager> {
  /**
   * Module holding the transaction type that shapes the fetcher.
   */
  private final ProductsModule module;

  private final Provider<ProductsApi> productsApiProvider;

  /**
   * Supplies the function the manager calls with a list of integers to submit a selection.
   */
  private final Provider<Function1<List<Integer>, Observable<AsyncResult<Object>>>> submitSelectedSelectedOptionsProvider;

  /**
   * Stores the providers without resolving them, so the API and submit function are fetched
   * lazily.
   */
  public ProductsModule_ProvideProductsSelectionManagerFactory(ProductsModule module, Provider<ProductsApi> productsApiProvider, Provider<Function1<List<Integer>, Observable<AsyncResult<Object>>>> submitSelectedSelectedOptionsProvider) {
    this.module = module;
    this.productsApiProvider = productsApiProvider;
    this.submitSelectedSelectedOptionsProvider = submitSelectedSelectedOptionsProvider;
  }

  @Override
  public ProductsSelectionManager get() {
    // Resolves the API first and then the submit function; a null manager throws with this
    // message.
    return Preconditions.checkNotNull(
        module.provideProductsSelectionManager(productsApiProvider.get(), submitSelectedSelectedOptionsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor used when wiring the factory into a component.
   */
  public static ProductsModule_ProvideProductsSelectionManagerFactory create(ProductsModule module, Provider<ProductsApi> productsApiProvider, Provider<Function1<List<Integer>, Observable<AsyncResult<Object>>>> submitSelectedSelectedOptionsProvider) {
    return new ProductsModule_ProvideProductsSelectionManagerFactory(module, productsApiProvider, submitSelectedSelectedOptionsProvider);
  }

  /** Proxies {@link ProductsModule#provideProductsSelectionManager(ProductsApi, Function1)}. */
  public static ProductsSelectionManager proxyProvideProductsSelectionManager(ProductsModule instance, ProductsApi productsApi, Function1<List<Integer>, Observable<AsyncResult<Object>>> submitSelectedSelectedOptions) {
    // Direct call with resolved arguments, keeping the same non-null rule.
    return Preconditions.checkNotNull(instance.provideProductsSelectionManager(productsApi, submitSelectedSelectedOptions),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
