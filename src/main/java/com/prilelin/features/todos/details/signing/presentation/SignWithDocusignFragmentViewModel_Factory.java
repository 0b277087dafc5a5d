/*
 * Builds SignWithDocusignFragmentViewModel instances for the dependency injector from a provider
 * of the URL fetcher. get asks the provider for a fetcher on every call and constructs a new view
 * model. create and newSignWithDocusignFragmentViewModel are static ways to make the factory, or a
 * view model directly from an already chosen fetcher.
 */
package com.prilelin.features.todos.details.signing.presentation;

import com.prilelin.mvi.AsyncResult;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class SignWithDocusignFragmentViewModel_Factory implements Factory<SignWithDocusignFragmentViewModel>{
  private final Provider<Function0<Observable<AsyncResult<String>>>> signUpWithDocusignUriFetcherProvider;

  public SignWithDocusignFragmentViewModel_Factory(Provider<Function0<Observable<AsyncResult<String>>>> signUpWithDocusignUriFetcherProvider) {
    // The provider is kept unresolved; get reads it only when a view model is built.
    this.signUpWithDocusignUriFetcherProvider = signUpWithDocusignUriFetcherProvider;
  }

  @Override
  public SignWithDocusignFragmentViewModel get() {
    return new SignWithDocusignFragmentViewModel(signUpWithDocusignUriFetcherProvider.get());
  }

  public static SignWithDocusignFragmentViewModel_Factory create(Provider<Function0<Observable<AsyncResult<String>>>> signUpWithDocusignUriFetcherProvider) {
    return new SignWithDocusignFragmentViewModel_Factory(signUpWithDocusignUriFetcherProvider);
  }

  public static SignWithDocusignFragmentViewModel newSignWithDocusignFragmentViewModel(Function0<Observable<AsyncResult<String>>> signUpWithDocusignUriFetcher) {
    return new SignWithDocusignFragmentViewModel(signUpWithDocusignUriFetcher);
  }
}
