/*
 * Supplies two injection values for the proof-of-income screen. provideUserId reads the user id
 * from the activity under the ProofOfIncomeUserId qualifier. provideViewModel passes that id,
 * together with a UserRepo, into a new UserImageFragmentViewModel. Each method throws if its
 * activity or repository argument is null; the id itself is passed on unchecked.
 */
package com.prilelin.features.todos.details.income;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.todos.details.userimage.UserImageFragmentViewModel;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProofOfIncomeModule {
    public static final ProofOfIncomeModule INSTANCE;

    @ProofOfIncomeUserId
    public static final Integer provideUserId(ProofOfIncomeActivity proofOfIncomeActivity) {
        Intrinsics.checkParameterIsNotNull(proofOfIncomeActivity, "activity");
        return proofOfIncomeActivity.userId;
    }

    public static final UserImageViewModel provideViewModel(UserRepo userRepo, @ProofOfIncomeUserId Integer userId) {
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepository");
        return new UserImageFragmentViewModel(userRepo, userId);
    }

    private ProofOfIncomeModule() {
    }

    static {
        ProofOfIncomeModule proofOfIncomeModule = new ProofOfIncomeModule();
        INSTANCE = proofOfIncomeModule;
    }
}
