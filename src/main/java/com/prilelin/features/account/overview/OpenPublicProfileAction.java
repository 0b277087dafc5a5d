/*
 * Opens the public profile for one user id from the Activity it is invoked with. Unlike the other
 * account-overview actions, it carries state, so a new instance is made for each id.
 */
package com.prilelin.features.account.overview;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.account.publicprofile.PublicProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenPublicProfileAction extends Lambda implements Function1 {
    /**
     * Fixed at construction and read on every invoke, so invoking the same action twice opens the
     * same profile.
     */
    final int userId;

    OpenPublicProfileAction(int userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Null is passed as createIntent's third argument, so the target is picked by userId
        // alone.
        ActivityCompat.startActivity(activity, PublicProfileActivity.Companion.createIntent(activity, this.userId, null), null);
    }
}
