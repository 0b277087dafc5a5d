/*
 * A shared action that opens MyVerificationsActivity from the Activity it is invoked with, using
 * the intent built by its companion's createIntent.
 */
package com.prilelin.features.account.overview;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenVerificationsAction extends Lambda implements Function1 {
    public static final OpenVerificationsAction INSTANCE = new OpenVerificationsAction();

    OpenVerificationsAction() {
        super(1);
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        // Kotlin's null check throws for a null activity before startActivity is reached, so no
        // navigation starts halfway.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        ActivityCompat.startActivity(activity, MyVerificationsActivity.Companion.createIntent(activity), null);
    }
}
