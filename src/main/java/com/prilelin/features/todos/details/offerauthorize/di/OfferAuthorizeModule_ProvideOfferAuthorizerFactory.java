/*
 * Produces the function that performs the authorize call. It takes OffersApi and ListingsApi from
 * their providers and passes them to the module's provideOfferAuthorizer, which pairs them with
 * the module's offer and seller flag. The result is typed as a Kotlin Function1 from request to
 * Single result, so consumers see only that function shape and not the implementing class.
 */
package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerRequest;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class OfferAuthorizeModule_ProvideOfferAuthorizerFactory implements Factory<Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>>> {
  private final OfferAuthorizeModule module;

  private final Provider<OffersApi> offerApiProvider;

  private final Provider<ListingsApi> listingsApiProvider;

  public OfferAuthorizeModule_ProvideOfferAuthorizerFactory(OfferAuthorizeModule module,
      Provider<OffersApi> offerApiProvider, Provider<ListingsApi> listingsApiProvider) {
    this.module = module;
    this.offerApiProvider = offerApiProvider;
    this.listingsApiProvider = listingsApiProvider;
  }

  /**
   * Each call resolves both APIs and yields a new authorizer, since the module method constructs
   * one every time.
   */
  @Override
  public Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>> get() {
    return proxyProvideOfferAuthorizer(module, offerApiProvider.get(), listingsApiProvider.get());
  }

  public static OfferAuthorizeModule_ProvideOfferAuthorizerFactory create(OfferAuthorizeModule module,
      Provider<OffersApi> offerApiProvider, Provider<ListingsApi> listingsApiProvider) {
    return new OfferAuthorizeModule_ProvideOfferAuthorizerFactory(module, offerApiProvider, listingsApiProvider);
  }

  /**
   * A null from the module fails here with the given message and never reaches the caller.
   */
  public static Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>> proxyProvideOfferAuthorizer(
      OfferAuthorizeModule instance, OffersApi offerApi, ListingsApi listingsApi) {
    return Preconditions.checkNotNull(
        instance.provideOfferAuthorizer(offerApi, listingsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
