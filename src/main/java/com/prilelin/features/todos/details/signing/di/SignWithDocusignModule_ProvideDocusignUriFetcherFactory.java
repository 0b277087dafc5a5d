/*
 * Supplies the signing-URI fetcher function. On each get it resolves five providers (repository,
 * offers API, document type, document id and callback URL) and hands them to
 * SignWithDocusignModule.provideDocusignUriFetcher. Because every provider is resolved on each
 * call and the module constructs a new fetcher, each get yields a fresh fetcher. The static proxy
 * adds a non-null check on the returned function.
 */
package com.prilelin.features.todos.details.signing.di;

import com.prilelin.api.apis.OffersApi;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.details.signing.domain.SignDocumentType;
import com.prilelin.mvi.AsyncResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class SignWithDocusignModule_ProvideDocusignUriFetcherFactory
    implements Factory<Function0<Observable<AsyncResult<String>>>> {
  private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;

  private final Provider<OffersApi> offersApiProvider;

  private final Provider<SignDocumentType> documentTypeProvider;

  /**
   * Yields a boxed id; unboxing it for the int parameter of the proxy would throw
   * NullPointerException if it were null.
   */
  private final Provider<Integer> idProvider;

  private final Provider<String> callbackUrlProvider;

  public SignWithDocusignModule_ProvideDocusignUriFetcherFactory(
      Provider<BuyingPowerRepo> buyingPowerRepoProvider,
      Provider<OffersApi> offersApiProvider,
      Provider<SignDocumentType> documentTypeProvider,
      Provider<Integer> idProvider,
      Provider<String> callbackUrlProvider) {
    this.buyingPowerRepoProvider = buyingPowerRepoProvider;
    this.offersApiProvider = offersApiProvider;
    this.documentTypeProvider = documentTypeProvider;
    this.idProvider = idProvider;
    this.callbackUrlProvider = callbackUrlProvider;
  }

  @Override
  public Function0<Observable<AsyncResult<String>>> get() {
    // All five providers are resolved, even though the chosen fetcher uses only one of the
    // repository and the offers API.
    return proxyProvideDocusignUriFetcher(
        buyingPowerRepoProvider.get(),
        offersApiProvider.get(),
        documentTypeProvider.get(),
        idProvider.get(),
        callbackUrlProvider.get());
  }

  public static SignWithDocusignModule_ProvideDocusignUriFetcherFactory create(
      Provider<BuyingPowerRepo> buyingPowerRepoProvider,
      Provider<OffersApi> offersApiProvider,
      Provider<SignDocumentType> documentTypeProvider,
      Provider<Integer> idProvider,
      Provider<String> callbackUrlProvider) {
    return new SignWithDocusignModule_ProvideDocusignUriFetcherFactory(
        buyingPowerRepoProvider,
        offersApiProvider,
        documentTypeProvider,
        idProvider,
        callbackUrlProvider);
  }

  /**
   * Returns a Function0 that must still be invoked to produce the Observable; nothing is fetched
   * here.
   */
  public static Function0<Observable<AsyncResult<String>>> proxyProvideDocusignUriFetcher(
      BuyingPowerRepo buyingPowerRepo,
      OffersApi offersApi,
      SignDocumentType documentType,
      int id,
      String callbackUrl) {
    return Preconditions.checkNotNull(
        SignWithDocusignModule.provideDocusignUriFetcher(
            buyingPowerRepo, offersApi, documentType, id, callbackUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
