/*
 * Declares the payoff-signing view model contract: submitting an identification number with a
 * multipart signature returns a Completable that either completes or errors.
 */
package com.prilelin.features.todos.details.payoff;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Completable;

import okhttp3.MultipartBody;

public interface SignPayoffAuthorizationViewModel extends ViewModelDisposable {
    Completable submitPayoffAuthorization(String socialSecurityNumber, MultipartBody.Part signature);
}
