/*
 * Builds Intents for system actions such as app settings, email, sharing and dialing, each from a
 * static factory that returns the Intent without starting it; the caller launches it with its own
 * Context or Activity.
 */
package com.prilelin.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import kotlin.jvm.internal.Intrinsics;

public final class IntentFactory {

    public static final IntentFactory instance = new IntentFactory();

    private IntentFactory() {}

    public static final Intent rateAppIntent() {
        return new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
    }

    public static final Intent appSettingsIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        i.setData(uri);
        // NEW_TASK lets the settings screen be started from a non-Activity Context such as an
        // application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    public static final Intent emailIntent(String emailAddress, String subject) {
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(subject, "subject");

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // ACTION_SENDTO with a mailto: URI limits the choice to apps handling that scheme; the
        // subject travels as an extra.
        emailIntent.setData(Uri.parse("mailto:" + emailAddress));
        return emailIntent;
    }

    public static final Intent shareTextIntent(String text, Uri uri) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(uri, "uri");

        // Replaces the process-wide VM policy with an empty one, dropping any VM checks set
        // earlier, each time this method runs.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // Grants the receiving app read access to uri, which is sent as EXTRA_STREAM alongside the
        // text.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    public static final Intent locationSettingsIntent() {
        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }

    public static final Intent playServicesIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intent intent = GooglePlayServicesClient.getInstance(context).getPlayServicesIntent();
        // Throws IllegalStateException if the client returns null instead of an Intent.
        Intrinsics.checkExpressionValueIsNotNull(intent, "GooglePlayServicesClient\u2026ntext).playServicesIntent");
        return intent;
    }

    public static final Intent dialIntent(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");

        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        return new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));
    }
}
