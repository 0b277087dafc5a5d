/*
 * A shared, stateless action that starts the support screen from the Activity it is invoked with,
 * without launch options.
 */
package com.prilelin.features.account.overview;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.support.SupportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenSupportAction extends Lambda implements Function1 {
    public static final OpenSupportAction INSTANCE = new OpenSupportAction();

    OpenSupportAction() {
        super(1);
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        ActivityCompat.startActivity(activity, SupportActivity.createIntent(activity), null);
    }
}
