/*
 * Starts the sign-in screen for a result from the Activity it is invoked with, so the outcome is
 * delivered back to that activity.
 */
package com.prilelin.features.account.overview;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.login.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenSignUpSignInAction extends Lambda implements Function1 {
    public static final OpenSignUpSignInAction INSTANCE = new OpenSignUpSignInAction();

    OpenSignUpSignInAction() {
        super(1);
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The request code 5 is what the calling activity's onActivityResult receives along with
        // the sign-in result.
        ActivityCompat.startActivityForResult(activity, SignInActivity.createIntent(activity), 5, null);
    }
}
