/*
 * A shared action that, given an Activity, starts the onboarding screen with the intent from
 * createSignOutIntent.
 */
package com.prilelin.features.account.overview;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.onboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SignOutAction extends Lambda implements Function1 {
    public static final SignOutAction INSTANCE = new SignOutAction();

    SignOutAction() {
        super(1);
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        // Starting the new screen is all this method does; it does not finish the calling
        // activity.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        ActivityCompat.startActivity(activity, OnBoardingActivity.createSignOutIntent(activity), null);
    }
}
