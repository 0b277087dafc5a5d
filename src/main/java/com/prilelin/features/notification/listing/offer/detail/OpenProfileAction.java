/*
 * Defines an action that opens a user's public profile screen. As a Kotlin one-argument function
 * object, it receives the active Activity from the runner.
 */
package com.prilelin.features.notification.listing.offer.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.account.publicprofile.PublicProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpenProfileAction extends Lambda implements Function1 {
    final int userId;

    OpenProfileAction(int userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Context context = activity;
        // The profile intent is built with null as its last argument, and the activity is started
        // without an options bundle.
        ActivityCompat.startActivity(context, PublicProfileActivity.Companion.createIntent(context, this.userId, null), null);
    }
}
