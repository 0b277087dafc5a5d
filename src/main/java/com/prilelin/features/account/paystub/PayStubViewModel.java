/*
 * Contract for a view model that supplies the pay stub image and can be disposed through
 * ViewModelDisposable.
 */
package com.prilelin.features.account.paystub;

import arrow.core.Option;

import com.prilelin.api.models.Image;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Single;

public interface PayStubViewModel extends ViewModelDisposable {
    Single<Option<Image>> getPayStub();
}
