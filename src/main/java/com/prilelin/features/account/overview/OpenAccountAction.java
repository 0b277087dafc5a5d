/*
 * A single shared action that, when invoked with an Activity, starts the account screen from it
 * with no launch options.
 */
package com.prilelin.features.account.overview;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.account.AccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenAccountAction extends Lambda implements Function1 {
    public static final OpenAccountAction INSTANCE = new OpenAccountAction();

    OpenAccountAction() {
        super(1);
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        ActivityCompat.startActivity(activity, AccountActivity.createIntent(activity), null);
    }
}
