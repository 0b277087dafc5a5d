/*
 * Opens the sign-in screen from elsewhere in the app by handing ActivityActionRunner a callback
 * that starts SignInActivity from the Activity it is given.
 */
package com.prilelin.features.login;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.mycars.navigation.SignInNavigator;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignInNavigatorImpl implements SignInNavigator {
    private final ActivityActionRunner activityNavigator;

    @Override
    public void navigateToSignInSignUp() {
        this.activityNavigator.runWhenActive((Function1) (new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                Context context = activity;
                // The boolean overload marks the launch as coming from main, so finishing sign-in
                // also starts MainActivity; it opens on the sign-up tab, with no extra launch
                // options.
                ActivityCompat.startActivity(context, SignInActivity.createIntent(context, true),
                        null);
                return Unit.INSTANCE;
            }
        }));
    }

    @Inject
    public SignInNavigatorImpl(ActivityActionRunner activityNavigator) {
        this.activityNavigator = activityNavigator;
    }
}
