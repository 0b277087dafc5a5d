package com.prilelin.features.account.paystub;

import arrow.core.d;

import com.prilelin.api.models.Image;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.x;

/**
 * Adds getPayStub to the disposal contract it inherits from ViewModelDisposable.
 */
public interface PayStubViewModel extends ViewModelDisposable {
    x<d<Image>> getPayStub();
}
