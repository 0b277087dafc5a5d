/*
 * Dagger module for the ownership verification scope. It builds the MVI view model from the
 * session user's name, the support phone number from configuration, the analytics tracker, the
 * RxJava io scheduler, and the navigator given at construction.
 */
package com.prilelin.features.posting.ownership;

import io.reactivex.schedulers.Schedulers;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;

import kotlin.jvm.internal.Intrinsics;

public final class OwnershipVerificationModule {
    private final OwnershipVerificationNavigator ownershipVerificationNavigator;

    /**
     * Scoped, so one view model is shared per component instance. The full name is first name, a
     * space, then last name; for example, Ana and Ruiz give "Ana Ruiz". If getMe returns null on
     * either call, this throws a NullPointerException instead of building the view model.
     */
    @OwnershipVerificationScope
    public final MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> provideViewModel(SessionRepository meRepo, ConfigurationClient configClient, AnalyticsTracker analyticsHub) {
        Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
        Intrinsics.checkParameterIsNotNull(configClient, "configClient");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        StringBuilder builder = new StringBuilder();

        User me = meRepo.getMe();
        if (me == null) {
            Intrinsics.throwNpe();
        }

        String firstName = me.getFirstName();
        me = meRepo.getMe();
        String fullName;

        if (me == null) {
            Intrinsics.throwNpe();
        }

        fullName = builder.append(firstName).append(' ').append(me.getLastName()).toString();
        return (MviContract.MviViewModel) (new OwnershipVerificationViewModel(this.ownershipVerificationNavigator, configClient.support().getSupportPhone(), fullName, Schedulers.io(), analyticsHub));
    }

    public OwnershipVerificationModule(OwnershipVerificationNavigator ownershipVerificationNavigator) {
        Intrinsics.checkParameterIsNotNull(ownershipVerificationNavigator, "ownershipVerificationNavigator");
        this.ownershipVerificationNavigator = ownershipVerificationNavigator;
    }
}
