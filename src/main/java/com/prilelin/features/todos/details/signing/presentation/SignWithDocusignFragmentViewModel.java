/*
 * Exposes the signing URL to the screen by passing each fetchDocusignUri call straight to the
 * injected fetcher, so the view model holds no URL or loading state of its own. Which document is
 * fetched depends only on the Function0 the injector supplies.
 */
package com.prilelin.features.todos.details.signing.presentation;

import com.prilelin.common.viewmodel.RxAndroidLifecycleViewModel;
import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SignWithDocusignFragmentViewModel extends RxAndroidLifecycleViewModel implements SignWithDocusignViewModel {

    private final Function0<Observable<AsyncResult<String>>> signUpWithDocusignUriFetcher;

    @Inject
    public SignWithDocusignFragmentViewModel(
            Function0<Observable<AsyncResult<String>>> signUpWithDocusignUriFetcher
    ) {
        Intrinsics.checkParameterIsNotNull(signUpWithDocusignUriFetcher, "signUpWithDocusignUriFetcher");

        this.signUpWithDocusignUriFetcher = signUpWithDocusignUriFetcher;
    }

    @Override
    public Observable<AsyncResult<String>> fetchDocusignUri() {
        // The fetcher is invoked anew on each call; its stream is not cached here.
        return signUpWithDocusignUriFetcher.invoke();
    }
}
