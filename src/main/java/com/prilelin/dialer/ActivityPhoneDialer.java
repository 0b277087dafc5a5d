/*
 * Opens the system dialer with a number already filled in, using the Activity it wraps to start
 * the intent.
 */
package com.prilelin.dialer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPhoneDialer implements PhoneDialer {
    private final Activity activity;

    public ActivityPhoneDialer(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void dial(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Activity hostActivity = this.activity;
        // ACTION_DIAL only shows the dialer with the number in place; the user still has to place
        // the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        // The number is joined to the tel: scheme exactly as given, with no formatting or
        // escaping.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // If no installed app handles the dial intent, Android throws ActivityNotFoundException
        // here.
        hostActivity.startActivity(intent);
    }
}
