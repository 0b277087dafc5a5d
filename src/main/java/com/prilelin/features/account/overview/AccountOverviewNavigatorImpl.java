/*
 * Turns account-overview navigation requests into activity actions. Each method hands one action
 * object to runWhenActive, and that action starts the target screen from the Activity it is
 * invoked with. The stateless actions are shared singletons, while the public-profile action is
 * built per call to carry its user id.
 */
package com.prilelin.features.account.overview;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountOverviewNavigatorImpl implements AccountOverviewNavigator {

    private final ActivityActionRunner activityNavigator;

    @Inject
    public AccountOverviewNavigatorImpl(ActivityActionRunner activityNavigator) {
        // Kotlin's null check rejects a null runner at construction, so later calls need no null
        // test.
        Intrinsics.checkParameterIsNotNull(activityNavigator, "activityNavigator");
        this.activityNavigator = activityNavigator;
    }

    @Override
    public void openVerifications() {
        activityNavigator.runWhenActive((Function1) OpenVerificationsAction.INSTANCE);
    }

    @Override
    public void openAccount() {
        activityNavigator.runWhenActive((Function1) OpenAccountAction.INSTANCE);
    }

    @Override
    public void openSupport() {
        activityNavigator.runWhenActive((Function1) OpenSupportAction.INSTANCE);
    }

    @Override
    public void openDevSettings() {
        activityNavigator.runWhenActive((Function1) OpenDevSettingsAction.INSTANCE);
    }

    @Override
    public void openSignUpSignIn() {
        activityNavigator.runWhenActive((Function1) OpenSignUpSignInAction.INSTANCE);
    }

    @Override
    public void signOut() {
        activityNavigator.runWhenActive((Function1) SignOutAction.INSTANCE);
    }

    @Override
    public void openPublicProfile(int userId) {
        // A new action is created on each call because the user id is stored inside it.
        activityNavigator.runWhenActive((Function1) new OpenPublicProfileAction(userId));
    }
}
