/*
 * Exposes the user's proof-of-income image to a view by handing the request straight to
 * UserRepo.getImage. It keeps no state beyond the injected repository.
 */
package com.prilelin.features.account.paystub;

import arrow.core.Option;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.data.api.UserRepo;

import io.reactivex.Single;

public class PayStubFragmentViewModel extends BaseViewModel implements PayStubViewModel {

    private final UserRepo userRepo;

    public PayStubFragmentViewModel(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    public Single<Option<Image>> getPayStub() {
        // The image type is fixed here, so callers cannot ask for any other kind of document.
        return userRepo.getImage(ImageType.DOCUMENT_PROOF_OF_INCOME);
    }

}
