/*
 * Contract through which the signing screen obtains the signing URL; it also inherits
 * ViewModelDisposable's members.
 */
package com.prilelin.features.todos.details.signing.presentation;

import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

public interface SignWithDocusignViewModel extends ViewModelDisposable {

    /** Fetches the Docusign signing uri. */
    public Observable<AsyncResult<String>> fetchDocusignUri();
}
